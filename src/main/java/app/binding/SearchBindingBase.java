/*
 * Abstract data-binding base that holds ten final references into the search results layout, from
 * the collapsing toolbar and search view to the chip row, tabs and pager. Subclasses find the
 * views, pass them in already cast, and add the variables and binding logic. This class keeps no
 * state of its own beyond these fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import tv.every.delishkitchen.core.widget.NoSwipeViewPager;
import tv.every.delishkitchen.core.widget.SearchFilterViewToolbar;

/** Binding of activity_search_result_toolbar: the search results' toolbar, annotation chips, tabs and pager. */
public abstract class SearchBindingBase extends ViewDataBinding {
    @NonNull
    public final HorizontalScrollView annotationWrap;

    @NonNull
    public final ChipGroup annotationChips;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final FrameLayout suggestionContainer;

    @NonNull
    public final SearchFilterViewToolbar searchView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NoSwipeViewPager pager;

    /**
     * Arguments are stored in the order given, so each subclass must pass its views in exactly
     * this order; all are kept final for the binding's lifetime.
     */
    protected SearchBindingBase(Object bindingComponent, View root, int localFieldCount,
            HorizontalScrollView annotationWrap, ChipGroup annotationChips,
            CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout containerLayout,
            FrameLayout suggestionContainer, SearchFilterViewToolbar searchView,
            ProgressBar loadingProgress, CoordinatorLayout coordinatorLayout, TabLayout tabLayout,
            NoSwipeViewPager pager) {
        // The component, root and localFieldCount go to ViewDataBinding, which sizes its table of
        // watched observable fields from the count.
        super(bindingComponent, root, localFieldCount);
        this.annotationWrap = annotationWrap;
        this.annotationChips = annotationChips;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.containerLayout = containerLayout;
        this.suggestionContainer = suggestionContainer;
        this.searchView = searchView;
        this.loadingProgress = loadingProgress;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}
