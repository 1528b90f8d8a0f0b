/*
 * Builds typed handles to a view pager screen. inflate creates the tree from
 * R.layout.view_pager_screen, optionally adds it to a parent, and passes it to bind. bind looks up
 * eleven children by id in a fixed order: two FrameLayouts, two nested ConstraintLayouts, a
 * MaterialButton, a ProgressBar, three text views, a CoordinatorLayout and a NoSwipeViewPager. It
 * stores them with the root in final fields. The first missing id aborts the whole bind.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import res.R;
import tv.every.delishkitchen.core.widget.NoSwipeViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * A nested ConstraintLayout found by R.id.content_layout, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Found by R.id.empty_layout; like contentLayout, it is a different view from the root.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The cast in bind throws ClassCastException if the view with R.id.view_pager is not a
   * NoSwipeViewPager.
   */
  @NonNull
  public final NoSwipeViewPager viewPager;

  private ViewPagerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout overlayFrame, @NonNull ConstraintLayout emptyLayout,
      @NonNull MaterialButton retryButton, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView messageText, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.contentLayout = contentLayout;
    this.overlayFrame = overlayFrame;
    this.emptyLayout = emptyLayout;
    this.retryButton = retryButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching it; addView below attaches when asked.
    View root = inflater.inflate(R.layout.view_pager_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerScreenBinding bind(@NonNull View rootView) {
    // Holds the id being searched. For example, if empty_layout is missing, the three lookups
    // before it succeed, the message names empty_layout, and retry_button and the later ids are
    // never searched.
    int id;
    missingId: {
      id = R.id.container_frame;
      FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText is filled from R.id.subtitle_text.
      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoSwipeViewPager viewPager = (NoSwipeViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must follow the constructor. Three arguments are AppCompatTextView, and
      // two each are FrameLayout and ConstraintLayout besides the root, so a swap would compile
      // and bind the wrong view. The root cast throws ClassCastException for any root that is not
      // a ConstraintLayout.
      return new ViewPagerScreenBinding((ConstraintLayout) rootView, containerFrame, contentLayout,
          overlayFrame, emptyLayout, retryButton, progressBar, messageText, coordinatorLayout,
          titleText, subtitleText, viewPager);
    }
    // Reached only by a break. getResourceName converts the failed id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
