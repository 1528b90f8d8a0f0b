/*
 * Inflates the pager screen layout, or binds one that is already inflated, and exposes fourteen of
 * its child views as typed fields, from a progress bar and action button to a RecyclerView,
 * emptyLayout and a ViewPager. inflate delegates to inflateWithParent, which always finishes in
 * bind. bind looks up each child in a fixed order and calls the private constructor only when all
 * of them are found; the first missing ID ends the search with a NullPointerException naming that
 * ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class PagerScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it, and every public field
   * was found beneath it.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final ProgressBar progressBar;

  public final MaterialButton actionButton;

  public final TextView titleText;

  public final FrameLayout headerContainer;

  public final TextView subtitleText;

  public final AppCompatImageView iconView;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  /**
   * A child found by ID, not the root itself, unlike contentLayout in ChipGroupBinding.
   */
  public final ConstraintLayout contentLayout;

  public final FrameLayout footerContainer;

  public final TextView footerText;

  public final ConstraintLayout emptyLayout;

  public final ViewPager viewPager;

  private PagerScreenBinding(ConstraintLayout rootView, AppCompatImageView imageView,
      ProgressBar progressBar, MaterialButton actionButton, TextView titleText,
      FrameLayout headerContainer, TextView subtitleText, AppCompatImageView iconView,
      CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
      ConstraintLayout contentLayout, FrameLayout footerContainer, TextView footerText,
      ConstraintLayout emptyLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.headerContainer = headerContainer;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
    this.emptyLayout = emptyLayout;
    this.viewPager = viewPager;
  }

  public static PagerScreenBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no parent layout params and is added
    // nowhere; the caller must place getRoot in a container.
    return inflateWithParent(inflater, null, false);
  }

  public static PagerScreenBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root instead of parent,
    // which is the view bind expects.
    View view = inflater.inflate(LayoutIds.pagerScreen, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. The view joins
      // the parent before bind checks it, so a missing child still leaves it attached.
      parent.addView(view);
    }
    return bind(view);
  }

  public static PagerScreenBinding bind(View view) {
    int id;
    missingId:
    {
      id = ViewIds.imageViewId;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }
      id = ViewIds.progressBarId;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.actionButtonId;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }
      id = ViewIds.pagerTitleTextId;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.headerContainerId;
      FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (headerContainer == null) {
        break missingId;
      }
      id = ViewIds.subtitleTextId;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ViewIds.pagerIconViewId;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }
      id = ViewIds.coordinatorLayoutId;
      // The cast applies to whatever is found, so a view of another type under this ID throws
      // ClassCastException before the null check is reached.
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
      if (coordinatorLayout == null) {
        break missingId;
      }
      id = ViewIds.pagerRecyclerViewId;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = ViewIds.pagerContentLayoutId;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = ViewIds.footerContainerId;
      FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (footerContainer == null) {
        break missingId;
      }
      id = ViewIds.pagerFooterTextId;
      TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }
      id = ViewIds.emptyLayoutId;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = ViewIds.viewPagerId;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups returned non-null. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PagerScreenBinding((ConstraintLayout) view, imageView, progressBar, actionButton,
          titleText, headerContainer, subtitleText, iconView, coordinatorLayout, recyclerView,
          contentLayout, footerContainer, footerText, emptyLayout, viewPager);
    }
    String missingId =
        view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
