/*
 * Shows one date's records as a RecyclerView list backed by a DateEntryAdapter and fed by a
 * HealthRecordViewModel taken from the host activity's store. The target and today date strings
 * come from arguments written by Factory.newInstance, and reading them fails if the fragment was
 * built another way. In onViewCreated the list is wired up, three LiveData streams are observed on
 * the view lifecycle, and records plus summary are fetched. Selected-record emissions fill the
 * user-data row, chart updates rebuild the today row, and reload emissions refetch the target
 * date's records.
 */
package app.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.RecyclerListBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AddressCombiner;

public final class DateEntryFragment extends Fragment {
    /**
     * Single Factory instance; the public constructor ignores its marker and delegates to the
     * private one.
     */
    public static final Factory factory = new Factory(null);
    private final Lazy viewModel;
    private final Lazy targetDateString;
    private final Lazy todayDateString;
    private final Lazy adapter;
    private RecyclerListBinding binding;

    public DateEntryFragment() {
        super();
        DateActivityProvider activityProvider = new DateActivityProvider(this);
        // Resolved on first use through ViewModelLazyInit with the activity as store owner, so
        // fragments resolving against the same activity share the instance; NONE skips locking, so
        // access must stay on one thread such as the main thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, null, activityProvider, null, null));
        final class TargetDateProvider extends Lambda implements Function0 {
            TargetDateProvider() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Read once and cached; checkNotNull throws if the argument is absent, which
                // happens when the fragment was not created by Factory.newInstance. The value was
                // stored with putSerializable but is a String, so getString returns it.
                String string = DateEntryFragment.this.requireArguments().getString("key_arg_target_date_string");
                Intrinsics.checkNotNull(string);
                return string;
            }
        }
        targetDateString = LazyKt.lazy(new TargetDateProvider());
        final class TodayDateProvider extends Lambda implements Function0 {
            TodayDateProvider() {
                super(0);
            }

            @Override
            public final String invoke() {
                String string = DateEntryFragment.this.requireArguments().getString("key_arg_today_date_string");
                Intrinsics.checkNotNull(string);
                return string;
            }
        }
        todayDateString = LazyKt.lazy(new TodayDateProvider());
        final class AdapterProvider extends Lambda implements Function0 {
            AdapterProvider() {
                super(0);
            }

            @Override
            public final DateEntryAdapter invoke() {
                // The adapter is built once per fragment instance and outlives view destruction,
                // so each onViewCreated re-attaches this same adapter, with its sections, to the
                // new RecyclerView.
                String todayDateString = getTodayDateOf(DateEntryFragment.this);
                return new DateEntryAdapter(todayDateString);
            }
        }
        adapter = LazyKt.lazy(new AdapterProvider());
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final DateEntryFragment newInstance(String targetDateString, String todayDateString) {
            DateEntryFragment fragment = new DateEntryFragment();
            Bundle bundle = new Bundle();
            // These keys must match the ones read by the lazy providers above; both dates are
            // passed through unchanged.
            bundle.putSerializable("key_arg_target_date_string", targetDateString);
            bundle.putSerializable("key_arg_today_date_string", todayDateString);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }
    }

    private final DateEntryAdapter getAdapter() {
        return (DateEntryAdapter) this.adapter.getValue();
    }

    private final RecyclerListBinding getBinding() {
        RecyclerListBinding recyclerListBinding = this.binding;
        // Valid only between onCreateView and onDestroyView, which sets the binding back to null.
        Intrinsics.checkNotNull(recyclerListBinding);
        return recyclerListBinding;
    }

    private final HealthRecordViewModel getViewModel() {
        return (HealthRecordViewModel) this.viewModel.getValue();
    }

    private final String getTargetDateString() {
        return (String) this.targetDateString.getValue();
    }

    private final String getTodayDateString() {
        return (String) this.todayDateString.getValue();
    }

    private final void setupRecyclerView() {
        // Called only from onViewCreated, so getBinding is valid here.
        getBinding().list.setAdapter(getAdapter());
        getBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private final void observeViewModel() {
        LiveData<UserDataItem.UserData> selectedRecordLiveData = getViewModel().getSelectedRecordLiveData();
        // Observers use the view lifecycle owner, so they belong to the current view and are
        // registered again on each onViewCreated instead of piling up on the fragment lifecycle.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class SelectedRecordObserver extends Lambda implements Function1 {
            SelectedRecordObserver() {
                super(1);
            }

            public final void accept(UserDataItem.UserData it) {
                // Each emission replaces the single user-data item with one built from the new
                // value.
                getAdapterOf(DateEntryFragment.this).addUserData(it);
            }

            @Override
            public Object invoke(Object p1) {
                accept((UserDataItem.UserData) p1);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(selectedRecordLiveData, lifecycleOwner, new SelectedRecordObserver());
        LiveData<Unit> chartUpdatesLiveData = getViewModel().getChartUpdatesLiveData();
        LifecycleOwner lifecycleOwner1 = getViewLifecycleOwner();
        final class ChartUpdateObserver extends Lambda implements Function1 {
            ChartUpdateObserver() {
                super(1);
            }

            public final void accept(Unit it) {
                // The payload is a Unit signal, so only its arrival matters; the today item is
                // rebuilt from the fixed today date string.
                getAdapterOf(DateEntryFragment.this).refreshToday();
            }

            @Override
            public Object invoke(Object p1) {
                accept((Unit) p1);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(chartUpdatesLiveData, lifecycleOwner1, new ChartUpdateObserver());
        LiveData<Unit> reloadLiveData = getViewModel().getReloadLiveData();
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        final class ReloadObserver extends Lambda implements Function1 {
            ReloadObserver() {
                super(1);
            }

            public final void accept(Unit it) {
                // Refetches only the records for the target date, unlike onViewCreated, which also
                // asks for the summary with the today date.
                HealthRecordViewModel viewModel = getViewModelOf(DateEntryFragment.this);
                String targetDateString = getTargetDateOf(DateEntryFragment.this);
                viewModel.fetchRecordsForDate(targetDateString);
            }

            @Override
            public Object invoke(Object p1) {
                accept((Unit) p1);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(reloadLiveData, lifecycleOwner2, new ReloadObserver());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup contents, Bundle bundle) {
        // Inflates with the fragment's own layout inflater and no parent; the inflater and
        // container parameters are not used.
        this.binding = RecyclerListBinding.inflate(getLayoutInflater());
        RecyclerView root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after super.onDestroyView makes getBinding fail fast if it is used
        // once the view is gone.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Adapter and observers are set up before the fetch so values produced by it reach a wired
        // list.
        setupRecyclerView();
        observeViewModel();
        HealthRecordViewModel viewModel = getViewModel();
        String targetDateString = getTargetDateString();
        String todayDateString = getTodayDateString();
        viewModel.fetchRecordsAndSummary(targetDateString, todayDateString);
    }

    /**
     * Static accessors let the local observer and provider classes reach the private getters.
     */
    public static final DateEntryAdapter getAdapterOf(DateEntryFragment arg) {
        return arg.getAdapter();
    }

    public static final HealthRecordViewModel getViewModelOf(DateEntryFragment arg) {
        return arg.getViewModel();
    }

    public static final String getTargetDateOf(DateEntryFragment arg) {
        return arg.getTargetDateString();
    }

    public static final String getTodayDateOf(DateEntryFragment arg) {
        return arg.getTodayDateString();
    }
}
