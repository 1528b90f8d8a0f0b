package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.widget.NoSwipeViewPager;
import tv.every.delishkitchen.ui.widget.SearchViewToolbar;

/**
 * Binds the top screen layout: the root ConstraintLayout plus seven required descendants.
 */
public final class TopActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout containerKeywordLayout;

  @NonNull
  public final FrameLayout containerSuggestionLayout;

  @NonNull
  public final SearchViewToolbar customToolbar;

  @NonNull
  public final LinearLayout customToolbarLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NoSwipeViewPager noSwipeViewPager;

  /**
   * rootLayout comes second here but is stored after loadingProgressBar. It and rootView are both
   * ConstraintLayouts, so swapping them compiles silently.
   */
  private TopActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout containerKeywordLayout, @NonNull FrameLayout containerSuggestionLayout,
      @NonNull SearchViewToolbar customToolbar, @NonNull LinearLayout customToolbarLayout,
      @NonNull ProgressBar loadingProgressBar, @NonNull NoSwipeViewPager noSwipeViewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.containerKeywordLayout = containerKeywordLayout;
    this.containerSuggestionLayout = containerSuggestionLayout;
    this.customToolbar = customToolbar;
    this.customToolbarLayout = customToolbarLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.rootLayout = rootLayout;
    this.noSwipeViewPager = noSwipeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand lets bind receive the inflated root rather than the parent, and passing
    // parent still applies its layout params. attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // rootLayout is rootView itself, not a looked-up child, so it is the same object getRoot
      // returns. The cast throws before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.bottom_navigation;
      // Lookups stop at the first missing id, and that id is the one the exception names.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container_keyword_layout;
      FrameLayout containerKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerKeywordLayout == null) {
        break missingId;
      }

      id = R.id.container_suggestion_layout;
      FrameLayout containerSuggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerSuggestionLayout == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      // SearchViewToolbar and NoSwipeViewPager are app classes. A layout using a plain toolbar or
      // pager under these ids fails the unchecked cast with ClassCastException.
      SearchViewToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_layout;
      LinearLayout customToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.no_swipe_view_pager;
      NoSwipeViewPager noSwipeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (noSwipeViewPager == null) {
        break missingId;
      }

      return new TopActivityBinding((ConstraintLayout) rootView, rootLayout, bottomNavigation,
          containerKeywordLayout, containerSuggestionLayout, customToolbar, customToolbarLayout,
          loadingProgressBar, noSwipeViewPager);
    }
    // Reached only by break, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
