/*
 * Gives typed access to the top screen layout under a ConstraintLayout root. It holds a bottom
 * navigation bar, two frame containers, a search toolbar, a search view, a progress bar and a
 * non-swiping view pager. inflate builds the view from activity_top and passes its root to bind.
 * bind takes the root as snackbarContainer, looks up the seven children by id in a fixed order,
 * and passes everything to the constructor, which stores each argument in its matching field. Any
 * child not found ends the lookup with a NullPointerException naming its id.
 */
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
import tv.every.delishkitchen.core.widget.NoSwipeViewPager;
import tv.every.delishkitchen.ui.widget.SearchViewToolbar;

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
  public final SearchViewToolbar toolbar;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ConstraintLayout snackbarContainer;

  /**
   * The lookups assign to SearchViewToolbar and NoSwipeViewPager exactly, so a layout that
   * declares a plain Toolbar or another pager under those ids fails at bind with a
   * ClassCastException.
   */
  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * snackbarContainer comes second here but is stored after progressView. It and rootView are both
   * ConstraintLayouts, so swapping them compiles silently.
   */
  private TopActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout snackbarContainer, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout containerKeywordLayout, @NonNull FrameLayout containerSuggestionLayout,
      @NonNull SearchViewToolbar toolbar, @NonNull LinearLayout searchView,
      @NonNull ProgressBar progressView, @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.containerKeywordLayout = containerKeywordLayout;
    this.containerSuggestionLayout = containerSuggestionLayout;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.progressView = progressView;
    this.snackbarContainer = snackbarContainer;
    this.viewPager = viewPager;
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

  /**
   * The parent only shapes layout params during inflation. addView attaches the root when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static TopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the layout lacks search_view, the first four lookups succeed and id is left at
   * R.id.search_view when the block breaks, so the message names that id. progress_view and
   * view_pager are then never searched.
   */
  @NonNull
  public static TopActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // snackbarContainer is rootView itself, not a looked-up child, so it is the same object getRoot
      // returns. The cast throws before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout snackbarContainer = (ConstraintLayout) rootView;

      id = R.id.bottom_navigation;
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

      // R.id.toolbar is also the toolbar id in the thanks-page binding, but here it is looked up
      // only below this root.
      id = R.id.toolbar;
      SearchViewToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TopActivityBinding((ConstraintLayout) rootView, snackbarContainer, bottomNavigation,
          containerKeywordLayout, containerSuggestionLayout, toolbar, searchView,
          progressView, viewPager);
    }
    // When this line is reached, id holds whichever lookup failed. It is never the
    // snackbarContainer step, because that step does no lookup and runs before the first id
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
