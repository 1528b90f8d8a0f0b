/*
 * Fragment that lists pace options and a target date, backed by a HealthcareWeightViewModel shared
 * with the hosting activity. onCreateView inflates the binding; onViewCreated then sets up the
 * RecyclerView and observes the view model's item list and target-date string. onResume asks the
 * view model to fetch weight changes again. Row taps go through the listener to selectPace,
 * PaceListAdapter rebuilds each observed list into rows, and the view binding is valid only
 * between onCreateView and onDestroyView.
 */
package app.healthcare.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.ListHeaderBinding;
import app.core.DateUtils;
import app.resources.TextIds;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import app.util.AddressCombiner;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public final class PaceFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only while the view exists; reads go through getBinding, which throws outside that
     * window.
     */
    private ListHeaderBinding binding;
    /**
     * Resolved on first access from the activity's ViewModelStore, so every fragment in the same
     * activity gets the same instance.
     */
    private final Lazy viewModel;
    private final Lazy listAdapter;
    private final PaceItem.PaceItemListener listener;

    public PaceFragment() {
        // This owner producer scopes the view model to the activity rather than to this fragment.
        ActivityOwnerProducer ownerProducer = new ActivityOwnerProducer(this);
        // LazyThreadSafetyMode.NONE skips locking, so the first read must happen on a single
        // thread, as it does in the main-thread lifecycle callbacks that use it here.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SharedViewModelProducer(this, null, ownerProducer, null, null));

        final class AdapterInitializer extends Lambda implements Function0 {
            AdapterInitializer() {
                super(0);
            }

            @Override
            public final PaceListAdapter invoke() {
                return new PaceListAdapter(PaceFragment.this.listener);
            }
        }
        // The adapter is lazy because listener is assigned only after this line; creating it
        // eagerly would pass a null listener, which PaceListAdapter rejects. The first read comes
        // in onViewCreated, after the constructor has finished.
        this.listAdapter = LazyKt.lazy(new AdapterInitializer());
        // Row taps carry the row index set by PaceListAdapter, and the view model receives it
        // unchanged; for example, tapping the third row calls selectPace(2).
        this.listener = new PaceItem.PaceItemListener() {
            @Override
            public void onPositionClick(int position) {
                getViewModel().selectPace(position);
            }
        };
    }


    /**
     * Throws while binding is null, which is before onCreateView and after onDestroyView clears it.
     */
    private final ListHeaderBinding getBinding() {
        ListHeaderBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }


    private final PaceListAdapter getListAdapter() {
        return (PaceListAdapter)this.listAdapter.getValue();
    }


    private final HealthcareWeightViewModel getViewModel() {
        return (HealthcareWeightViewModel)this.viewModel.getValue();
    }


    private final void setupRecycler() {
        RecyclerView recyclerView = this.getBinding().recyclerView;
        // Removing the item animator stops rows from animating when the list is replaced, for
        // example after the selection changes.
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator)null);
        recyclerView.setAdapter((RecyclerView.Adapter)this.getListAdapter());
        // The layout manager uses its default vertical orientation.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.requireContext())));
    }


    /**
     * Both observers are given the view lifecycle owner rather than the fragment, which ties them
     * to the lifetime of the current view and its binding.
     */
    private final void observePaceData() {
        LiveData weightChangeItems = this.getViewModel().getWeightChangeItems();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");

        final class PaceDataObserver extends Lambda implements Function1 {
            PaceDataObserver() {
                super(1);
            }

            public final void onChanged(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Each new list replaces all of the adapter's rows through submitDataList.
                PaceFragment.this.getListAdapter().submitDataList(it);
            }

            @Override
            public Object invoke(Object value) {
                onChanged((List) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(weightChangeItems, owner, new PaceDataObserver());

        LiveData paceTitle = this.getViewModel().getPaceTitle();
        LifecycleOwner titleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(titleOwner, "viewLifecycleOwner");

        final class TargetDateObserver extends Lambda implements Function1 {
            TargetDateObserver() {
                super(1);
            }

            public final void onChanged(String date) {
                Intrinsics.checkNotNullParameter(date, "date");
                Calendar cal = Calendar.getInstance();
                Date parsed = DateUtils.instance.parseIso8601(date);
                // When parseIso8601 returns null, the calendar keeps the current time, so today's
                // date is shown instead.
                if (parsed != null) {
                    cal.setTime(parsed);
                }
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from
                // zero, so one is added: a date in March gives 2 and is shown as 3.
                PaceFragment.this.getBinding().titleText.setText(PaceFragment.this.requireContext().getString(TextIds.targetDateFormat, new Object[]{Integer.valueOf(cal.get(1)), Integer.valueOf(cal.get(2) + 1), Integer.valueOf(cal.get(5))}));
            }

            @Override
            public Object invoke(Object value) {
                onChanged((String) value);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(paceTitle, titleOwner, new TargetDateObserver());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding lives from here until onDestroyView sets it back to null.
        this.binding = ListHeaderBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View)root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the old views be collected while the fragment outlives its
        // view, and makes any later getBinding call throw.
        this.binding = (ListHeaderBinding)null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the data that the observers
        // then display.
        this.getViewModel().fetchWeightChanges();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupRecycler();
        this.observePaceData();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments; all of its state comes from the shared view
         * model.
         */
        public final PaceFragment newInstance() {
            return new PaceFragment();
        }

        private Companion() {}
    }

    // Supplies the hosting activity as the owner of the shared view model store.
    private static final class ActivityOwnerProducer extends Lambda implements Function0 {
        private final Fragment fragment;

        ActivityOwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final FragmentActivity invoke() {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return activity;
        }
    }

    /**
     * Resolves HealthcareWeightViewModel through Koin in the store of the owner given by
     * ownerProducer, using the fragment's Koin scope. PaceFragment passes null for the qualifier,
     * extras producer and parameters.
     */
    private static final class SharedViewModelProducer extends Lambda implements Function0 {
        private final Fragment fragment;
        private final org.koin.core.qualifier.Qualifier qualifier;
        private final Function0 ownerProducer;
        private final Function0 extrasProducer;
        private final Function0 parameters;

        SharedViewModelProducer(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 ownerProducer,
                                Function0 extrasProducer, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.qualifier = qualifier;
            this.ownerProducer = ownerProducer;
            this.extrasProducer = extrasProducer;
            this.parameters = parameters;
        }

        @Override
        public final ViewModel invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            CreationExtras extras;
            // Falls back to the fragment's default creation extras when there is no extras
            // producer or it returns null, which is always the case for the instance PaceFragment
            // creates.
            if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
                extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            }
            org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(HealthcareWeightViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters);
        }
    }

}
