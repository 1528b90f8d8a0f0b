/*
 * Shows the chart cards for one PeriodRange in a vertical list, using the range and date string
 * stored in the arguments that Factory.create builds. The view model is resolved through Koin from
 * the activity's store. It turns that date and range into card data, which the fragment submits
 * once when the view is created and again whenever the view model's chart refresh signal emits.
 * Each resume also logs a record-detail view event with the premium flag and the range key.
 */
package app.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding6.RecyclerGridBinding;
import app.history2.CommonPrefs;
import app.util.AddressCombiner;
import app.logging.AnalyticsTracker;
import app.model.PeriodRange;

import java.io.Serializable;
import java.util.Objects;

public final class GraphFragment extends Fragment {
    // ViewModel shared through the hosting activity's store
    @NonNull
    private final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
        ViewModelStore store = ((ViewModelStoreOwner) requireActivity()).getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras extras = getDefaultViewModelCreationExtras();
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HealthRecordViewModel.class), store, null, extras, null, scope, null);
    });

    /**
     * Resolved lazily from the fragment's Koin scope, so the first lookup happens in onResume
     * rather than at construction; the repository below works the same way.
     */
    @NonNull
    private final kotlin.Lazy tracker = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
            () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));

    @NonNull
    private final kotlin.Lazy repository = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
            () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));

    /**
     * Read on first use. requireArguments throws if the fragment was not built through
     * Factory.create, and requireNonNull throws if the key is absent. The date is written with
     * putSerializable but read with getString, which works because the object stored under that
     * key is a String.
     */
    @NonNull
    private final kotlin.Lazy todayDate = kotlin.LazyKt.lazy(() -> {
        String date = requireArguments().getString(KEY_ARG_TODAY_DATE);
        return Objects.requireNonNull(date);
    });

    /**
     * Cast from Serializable because create stores the range with putSerializable.
     */
    @NonNull
    private final kotlin.Lazy type = kotlin.LazyKt.lazy(() -> {
        Serializable range = requireArguments().getSerializable(KEY_ARG_TYPE);
        return (PeriodRange) Objects.requireNonNull(range);
    });

    /**
     * One adapter per fragment instance, kept across view recreation; setupRecycler attaches it to
     * each new list view.
     */
    @NonNull
    private final kotlin.Lazy adapter = kotlin.LazyKt.lazy(GraphAdapter::new);

    @Nullable
    private RecyclerGridBinding binding;

    /**
     * Valid only between the assignment in onCreateView and the reset in onDestroyView. Anywhere else it throws
     * NullPointerException.
     */
    @NonNull
    private RecyclerGridBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @NonNull
    private GraphAdapter getAdapter() {
        return (GraphAdapter) adapter.getValue();
    }

    @NonNull
    private HealthRecordViewModel getViewModel() {
        return (HealthRecordViewModel) viewModel.getValue();
    }

    @NonNull
    private CommonPrefs getRepository() {
        return (CommonPrefs) repository.getValue();
    }

    @NonNull
    private AnalyticsTracker getTracker() {
        return (AnalyticsTracker) tracker.getValue();
    }

    @NonNull
    private String getTodayDate() {
        return (String) todayDate.getValue();
    }

    @NonNull
    private PeriodRange getType() {
        return (PeriodRange) type.getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container; the fragment manager attaches the returned root. This
        // must run before any getBinding call.
        binding = RecyclerGridBinding.inflate(getLayoutInflater());

        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy; the adapter outlives it and is reattached when
        // the next view is created.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, not just on first display, so coming back to this screen logs
        // again.
        getTracker().trackViewedPhysicalRecordDetail(getRepository().isPremium(), getType().getKey());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must be attached and seeded before the observer starts, because the observer
        // only replaces its list.
        setupRecycler();
        observeData();
    }

    private void setupRecycler() {
        // RecyclerView
        getBinding().list.setAdapter(getAdapter());
        // Default LinearLayoutManager settings give a vertical list of cards.
        getBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Initial content is built synchronously, so the list is filled without waiting for a
        // refresh emission.
        getAdapter().submitList(getViewModel().buildChartSeries(getTodayDate(), getType()));
    }

    private void observeData() {
        // Bound to the view lifecycle owner rather than the fragment. The emitted value is
        // ignored: an emission only triggers a rebuild from the same date and range. The Unit
        // return satisfies the Kotlin function type.
        AddressCombiner.observe(getViewModel().getChartRefreshLiveData(), getViewLifecycleOwner(), data -> {
            getAdapter().submitList(getViewModel().buildChartSeries(getTodayDate(), getType()));
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The only instance is the static factory field; the private constructor prevents others.
     */
    public static final class Factory {
        private Factory() {
        }

        @NonNull
        public final GraphFragment create(@NonNull PeriodRange range, @NonNull String todayDate) {
            GraphFragment fragment = new GraphFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable(GraphFragment.KEY_ARG_TYPE, range);
            bundle.putSerializable(GraphFragment.KEY_ARG_TODAY_DATE, todayDate);

            fragment.setArguments(bundle);

            return fragment;
        }
    }

    /**
     * Bundle keys shared by create and the lazy readers; both sides must use the same constant.
     */
    private static final String KEY_ARG_TYPE = "key_arg_type";
    private static final String KEY_ARG_TODAY_DATE = "key_arg_today_date_string";

    @NonNull
    public static final Factory factory = new Factory();
}
