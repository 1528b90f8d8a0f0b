/*
 * Fragment that lists recipes not yet reviewed. It shares a detail view model with its parent
 * fragment and reads an analytics tracker from Koin; both are created lazily. onCreateView
 * inflates the binding, and onViewCreated wires the adapter, the divider and a LiveData observer
 * that feeds DetailCallback. Row clicks go to the view model. The binding is cleared in
 * onDestroyView, so view access is valid only between those two calls.
 */
package app.ui.ixdalin;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import mealmenu.DrawableIds;

import app.binding3.RecipeListBinding;

import app.ixdalin.viewmodel.IxdaLinDetailViewModel;
import app.ixdalin.viewmodel.DividerItemDecoration;
import app.ixdalin.viewmodel.ReviewStatus;

import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class IxdaLinFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private RecipeListBinding binding;
    /**
     * Resolved from the Koin scope on first use; the lock is held during creation.
     */
    private final Lazy repository$delegate;
    /**
     * Resolved on first access, which needs the fragment to already be attached under a parent
     * fragment.
     */
    private final Lazy viewModel$delegate;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Takes no arguments, so no Bundle is set.
         */
        public final IxdaLinFragment newInstance() {
            return new IxdaLinFragment();
        }
    }

    public IxdaLinFragment() {
        // resolves the view model from the parent fragment's store
        final class ViewModelFactory extends Lambda implements Function0 {
            ViewModelFactory() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final IxdaLinDetailViewModel invoke() {
                // Throws IllegalStateException when this fragment is not a child of another
                // fragment.
                Fragment fragment = IxdaLinFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment()");
                // The parent fragment's store is used, so the parent and its other children get
                // the same view model instance.
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) new FragmentProvider(fragment).invoke()).getViewModelStore();
                final CreationExtras creationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
                Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
                KClass kClass = Reflection.getOrCreateKotlinClass(IxdaLinDetailViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                // No qualifier, key or parameters are given, so the default definition is used and
                // keyed by class in the parent's store.
                return (IxdaLinDetailViewModel) org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, creationExtras, null, scope, null);
            }
        }

        this.viewModel$delegate = LazyKt.lazy(new ViewModelFactory());
        // The fragment itself serves as the ComponentCallbacks whose Koin scope supplies the
        // tracker.
        this.repository$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RepositoryProvider(this, null, null));
    }

    /**
     * Static accessors let DetailCallback and the click listener reach the private getters.
     */
    public static final RecipeListBinding getBindingOf(IxdaLinFragment
            ixdaLinFragment) {
        return ixdaLinFragment.getBinding();
    }

    public static final IxdaLinDetailViewModel getViewModelOf(IxdaLinFragment
            ixdaLinFragment) {
        return ixdaLinFragment.getViewModel();
    }

    /**
     * Fails if called outside the view lifecycle, when the binding is null.
     */
    private final RecipeListBinding getBinding() {
        RecipeListBinding recipeListBinding = this.binding;
        Intrinsics.checkNotNull(recipeListBinding);
        return recipeListBinding;
    }

    private final AnalyticsTracker getRepository() {
        return (AnalyticsTracker) this.repository$delegate.getValue();
    }

    private final IxdaLinDetailViewModel getViewModel() {
        return (IxdaLinDetailViewModel) this.viewModel$delegate.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                   Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses the fragment's own inflater rather than the argument, and passes false because the
        // fragment manager attaches the returned view.
        this.binding = RecipeListBinding.inflate(getLayoutInflater(), viewGroup, false);
        return getBinding().c();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the destroyed view tree from being held while the fragment
        // lives on.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Logs a screen view with the not-reviewed label each time the fragment resumes, not just
        // the first time.
        getRepository().trackScreenView(AppScreen.CUSTOM_MEAL_MENU_COOKED_RECIPE_LIST, ReviewStatus.NotReviewed.getLabel());
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Clicks are routed to the view model, whose lazy lookup runs here on first click.
        OnRecipeClickListener onRecipeClickListener = new OnRecipeClickListener() {
            @Override // app.ui.ixdalin.OnRecipeClickListener
            public void onRecipeClick(IxdaLinRecipeWithReportDto
                                                                           ixdaLinRecipeWithReportDto) {
                Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto,
                        "ixdaLinRecipeWithReportDto");
                getViewModelOf(IxdaLinFragment.this).onRecipeClick(ixdaLinRecipeWithReportDto);
            }
        };
        IxdaLinAdapter ixdaLinAdapter = new IxdaLinAdapter(onRecipeClickListener);
        RecyclerView recyclerView = getBinding().recyclerView;
        // A plain vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(ixdaLinAdapter);
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(),
                DrawableIds.divider);
        // The divider decoration is added only when the drawable resolves.
        if (drawable != null) {
            Intrinsics.checkNotNullExpressionValue(drawable, "it");
            recyclerView.h(new DividerItemDecoration(drawable));
        }
        // Observing with the view lifecycle owner ends the subscription in onDestroyView, so
        // DetailCallback never touches a cleared binding. A new adapter and observer are made for
        // each view.
        getViewModel().getDetailLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new DetailCallback(ixdaLinAdapter, this)));
    }
}
