/*
 * Screen that lists the entries a view model exposes, shown as a list with dividers. The view
 * model is resolved from the host activity's store, so it is shared with the activity; the
 * analytics tracker comes from Koin. Row taps go to an anonymous listener, which logs some taps
 * and then forwards each one to the view model. The list is refreshed by observing the view
 * model's detail LiveData for the life of the view, and a separate content layout shows when the
 * reviewed list is empty.
 */
package app.ixdalin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding2.ItemListBinding;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import app.menu.ScreenName;

import kotlin.jvm.internal.Intrinsics;

import app.review.IxdaLinViewModel;
import app.review.DividerDecoration;
import app.review.ReviewResourceIds;
import app.review.ReviewStatus;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public final class IxdaLinFragment extends Fragment {
    /**
     * The companion's create returns a fresh fragment with no arguments set.
     */
    public static final Companion Companion = new Companion(null);
    private ItemListBinding binding;
    private final kotlin.Lazy recipeViewModel;
    private final kotlin.Lazy analyticsViewModel;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final IxdaLinFragment create() {
            return new IxdaLinFragment();
        }

        private Companion() {
        }
    }

    public IxdaLinFragment() {
        RequireActivityProvider activityProvider = new RequireActivityProvider(this);
        // Passing RequireActivityProvider as the store producer puts the view model in the
        // activity's store, so it lives as long as the activity rather than this fragment.
        // LazyThreadSafetyMode.NONE adds no locking, so the first access must not race across
        // threads.
        this.recipeViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelLazyCreator(this, null, activityProvider, null, null));
        // SYNCHRONIZED makes the Koin lookup run once, even if threads race on first access.
        this.analyticsViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new InjectLazy(this, null, null));
    }

    /**
     * Static accessors let the anonymous listener and ReviewedObserver reach this fragment's
     * private lazies and its binding.
     */
    public static final AnalyticsTracker accessAnalytics(IxdaLinFragment instance) {
        return (AnalyticsTracker) instance.analyticsViewModel.getValue();
    }

    public static final ItemListBinding accessBinding(IxdaLinFragment instance) {
        return instance.requireBinding();
    }

    public static final IxdaLinViewModel accessRecipeViewModel(IxdaLinFragment instance) {
        return (IxdaLinViewModel) instance.recipeViewModel.getValue();
    }

    /**
     * Throws if no binding is set.
     */
    private final ItemListBinding requireBinding() {
        ItemListBinding itemListBinding = this.binding;
        // Call only while a binding is set: it is assigned in onCreateView and cleared in onDestroyView.
        Intrinsics.checkNotNull(itemListBinding);
        return itemListBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment's own getLayoutInflater is used rather than the inflater parameter.
        // attachToRoot is false because the fragment attaches the returned view itself.
        this.binding = ItemListBinding.inflate(getLayoutInflater(), container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so this fragment keeps no view references after the view is gone. Any
        // later requireBinding call throws until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onResume() {
        // The screen view is tracked on every resume, so returning to this screen logs it again.
        super.onResume();
        ((AnalyticsTracker) this.analyticsViewModel.getValue()).trackScreenView(AppScreen.COOKED_RECIPE_LIST, ReviewStatus.Reviewed.getLabel());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A new adapter and listener are made each time the view is created, so neither is reused
        // across view recreations.
        CookedRecipeListAdapter cookedRecipeListAdapter = new CookedRecipeListAdapter(new CookedRecipeListener() {
            @Override
            public void onRecipeEdit(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto) {
                Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
                // Editing first logs an analytics event with the recipe id, then passes the entry
                // to the view model.
                IxdaLinFragment.accessAnalytics(IxdaLinFragment.this).trackRemovedCookedRecipe(ScreenName.COOKED_RECIPES, ixdaLinRecipeWithReportDto.getRecipeId());
                IxdaLinFragment.accessRecipeViewModel(IxdaLinFragment.this).onRecipeEdit(ixdaLinRecipeWithReportDto);
            }

            @Override
            public void onCommentClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto) {
                Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
                IxdaLinFragment.accessRecipeViewModel(IxdaLinFragment.this).onCommentClick(ixdaLinRecipeWithReportDto);
            }

            @Override
            public void onRecipeClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto) {
                Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
                IxdaLinFragment.accessRecipeViewModel(IxdaLinFragment.this).onRecipeClick(ixdaLinRecipeWithReportDto);
            }

            @Override
            public void onReviewClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto) {
                Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
                // A review tap is logged with null as the second argument before the entry goes to
                // the view model.
                IxdaLinFragment.accessAnalytics(IxdaLinFragment.this).trackTappedReviewedRecipe(ScreenName.COOKED_RECIPES, null, ixdaLinRecipeWithReportDto.getRecipeId());
                IxdaLinFragment.accessRecipeViewModel(IxdaLinFragment.this).onReviewClick(ixdaLinRecipeWithReportDto);
            }
        });
        final RecyclerView recyclerView = requireBinding().recyclerView;
        final Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(cookedRecipeListAdapter);
        // The divider is optional: if the drawable cannot be loaded, the list simply has no
        // dividers.
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), ReviewResourceIds.dividerId);
        if (drawable != null) {
            Intrinsics.checkNotNullExpressionValue(drawable, "it");
            recyclerView.addItemDecoration(new DividerDecoration(drawable));
        }
        ((IxdaLinViewModel) this.recipeViewModel.getValue()).getIxdaLinDetail().observe(getViewLifecycleOwner(), new FunctionObserver(new ReviewedObserver(cookedRecipeListAdapter, this)));
    }
}
