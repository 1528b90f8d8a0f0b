/*
 * Shows the reviewed recipes of a detail screen in a RecyclerView and must be hosted inside a
 * parent fragment, whose ViewModelStore and Koin scope supply the IxdaLinDetailViewModel.
 * onCreateView inflates the binding. onViewCreated builds an adapter whose row clicks go straight
 * to the view model, then observes the detail LiveData with the view lifecycle so each new value
 * refills the list and toggles the empty view. onDestroyView drops the binding, and onResume logs
 * a screen view through an AnalyticsTracker resolved lazily from Koin.
 */
package app.ixdalin.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.IxdaLinFragmentBinding;

import app.ixdalin.viewmodel.IxdaLinDetailViewModel;
import app.ixdalin.viewmodel.DividerItemDecoration;
import app.ixdalin.viewmodel.ReviewStatus;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import app.res.DrawableIds;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinDetailIxdaLinDto;
import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public final class IxdaLinFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * Non-null only between onCreateView and onDestroyView, and requireBinding fails outside that
     * window.
     */
    private IxdaLinFragmentBinding binding;
    // The view model is shared with the parent fragment.
    private final Lazy viewModelLazy = LazyKt.lazy(
        () -> {
            // requireParentFragment throws if this fragment has no parent fragment, so the first
            // access to the view model must happen while attached to one.
            Fragment fragmentOwner = requireParentFragment();
            Function0<Fragment> ownerProducer = () -> fragmentOwner;

            // Because the store belongs to the parent, the view model outlives this fragment's
            // view and survives its recreation.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();

            CreationExtras creationExtras = fragmentOwner.getDefaultViewModelCreationExtras();

            org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragmentOwner);

            KClass viewModelClass = Reflection.getOrCreateKotlinClass(IxdaLinDetailViewModel.class);

            // Resolution uses the parent's store, creation extras and Koin scope together, so
            // every lookup made through the same parent returns the same stored instance.
            Object viewModel = org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(
                viewModelClass,
                viewModelStore,
                null,
                creationExtras,
                null,
                scope,
                null);

            return (IxdaLinDetailViewModel) viewModel;
        }
    );
    /**
     * Built on the first getTracker call from this fragment's own Koin scope. SYNCHRONIZED mode
     * means concurrent first calls still produce one value.
     */
    private final Lazy trackerLazy = LazyKt.lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        () -> {
            org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(IxdaLinFragment.this);
            return (AnalyticsTracker) scope.f(
                Reflection.getOrCreateKotlinClass(AnalyticsTracker.class),
                (org.koin.core.qualifier.Qualifier) null,
                (Function0) null
            );
        }
    );

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, since binding is
     * null then.
     */
    private final IxdaLinFragmentBinding requireBinding() {
        return Objects.requireNonNull(binding);
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) trackerLazy.getValue();
    }

    private final IxdaLinDetailViewModel requireViewModel() {
        return (IxdaLinDetailViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(
        LayoutInflater layoutInflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = IxdaLinFragmentBinding.inflate(getLayoutInflater(), container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it stops the fragment from holding the destroyed view hierarchy, and any later
        // view access fails fast in requireBinding.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment logs another screen view.
        getTracker().trackScreenView(AppScreen.CUSTOM_MEAL_MENU_COOKED_RECIPE_LIST, ReviewStatus.Reviewed.getLabel());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks are passed on unchanged, and the view model decides what detail and report clicks
        // do.
        RecipeActionListener actionListener = new RecipeActionListener() {
            @Override
            public void onDetailClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto) {
                requireViewModel().onDetailClick(ixdaLinRecipeWithReportDto);
            }

            @Override
            public void onReportClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto) {
                requireViewModel().onReportClick(ixdaLinRecipeWithReportDto);
            }
        };

        // A fresh adapter is made for each view, so after the view is recreated the rows come from
        // the next LiveData delivery.
        IxdaLinAdapter adapter = new IxdaLinAdapter(actionListener);

        RecyclerView recyclerView = requireBinding().recyclerView;
        Context context = recyclerView.getContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // The divider is added only when the drawable resolves; otherwise the list has no divider.
        Drawable dividerDrawable = ContextCompat.getDrawable(
            recyclerView.getContext(),
            DrawableIds.divider
        );

        if (dividerDrawable != null) {
            recyclerView.h(new DividerItemDecoration(dividerDrawable));
        }

        LiveData liveData = requireViewModel().getDetailLiveData();
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so the
        // callback never runs while binding is null.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        Function1<IxdaLinDetailIxdaLinDto, Unit> onDetailLoaded = ixdaLinDetailIxdaLinDto -> {
            // A null value leaves both the rows and the empty view as they were.
            if (ixdaLinDetailIxdaLinDto == null) {
                return Unit.INSTANCE;
            }

            // The empty view follows the raw reviewed list, not the rows built from it. For
            // example, three records give a hidden empty view even if none of them has a state
            // that produces a row.
            adapter.submitItems(ixdaLinDetailIxdaLinDto.getReviewed());
            View emptyView = requireBinding().emptyView;

            if (ixdaLinDetailIxdaLinDto.getReviewed().isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        };

        // LiveData delivers its latest value to a new active observer, so a recreated view is
        // filled without waiting for a fresh load.
        liveData.observe(lifecycleOwner, (Observer) value -> onDetailLoaded.invoke((IxdaLinDetailIxdaLinDto) value));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes no arguments, since everything the fragment shows comes from the parent's view
         * model.
         */
        public final IxdaLinFragment newInstance() {
            return new IxdaLinFragment();
        }
    }
}
