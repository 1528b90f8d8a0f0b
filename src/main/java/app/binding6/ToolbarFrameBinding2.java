/*
 * Gives typed access to the toolbar_frame layout: a coordinator, a frame, a progress bar, a
 * toolbar with title and subtitle texts, all under a ConstraintLayout root. inflate builds the
 * layout and passes its root to bind, and bind also accepts a root inflated elsewhere. bind looks
 * up six views by ID in a fixed order. It builds the instance only if every one is found;
 * otherwise it throws naming the first missing ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.resources.Id;
import resources.Layout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order (frame, titleText, progress, coordinator, subtitleText, toolbar) matches the
   * lookup order in bind, not the field declarations.
   */
  private ToolbarFrameBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout frame, @NonNull final AppCompatTextView titleText,
      @NonNull final ProgressBar progress, @NonNull final CoordinatorLayout coordinator,
      @NonNull final AppCompatTextView subtitleText, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.frame = frame;
    this.titleText = titleText;
    this.progress = progress;
    this.coordinator = coordinator;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFrameBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFrameBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is never delegated to the inflater; the view is added to parent below only when
    // requested, which needs a non-null parent.
    final View root = inflater.inflate(Layout.toolbar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFrameBinding2 bind(@NonNull final View rootView) {
    // titleText is looked up under toolbar_title and subtitleText under caption_text. Id.frame and
    // Id.progress are the same IDs ContentFrameBinding uses, but each bind searches only under the
    // root it is given. For example, a root with every view but toolbar breaks with id equal to
    // Id.toolbar.
    int id = Id.frame;
    missingId: {
      final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = Id.toolbar_title;
      final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.progress;
      final ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = Id.coordinator;
      final CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = Id.caption_text;
      final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Id.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root is cast to
      // ConstraintLayout without a prior check.
      return new ToolbarFrameBinding2((ConstraintLayout) rootView, frame, titleText, progress,
          coordinator, subtitleText, toolbar);
    }

    // Converts the ID left in id by the last assignment into its resource name for the exception
    // message.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
