/*
 * Creates or wraps the content_frame layout and keeps typed references to its LinearLayout
 * container, frame, progress bar and button under a ConstraintLayout root. Both inflate overloads
 * end in bind, and bind can also be called on a root inflated elsewhere. bind looks up the four
 * views by ID in order and throws an exception naming the first one not found, so an instance is
 * never left half filled.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import resources.Layout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ProgressBar progress;

  private ContentFrameBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout layout, @NonNull final FrameLayout frame,
      @NonNull final ProgressBar progress, @NonNull final MaterialButton button) {
    this.rootView = rootView;
    this.layout = layout;
    this.frame = frame;
    this.progress = progress;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached to
   * anything.
   */
  @NonNull
  public static ContentFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params and
    // the view is added just below. Passing attachToParent as true requires a non-null parent.
    final View root = inflater.inflate(Layout.content_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFrameBinding bind(@NonNull final View rootView) {
    // The field named layout is looked up under the ID content_container. As in the other
    // bindings, id always holds the ID of the current lookup, so the message after the block names
    // the missing view.
    int id = Id.content_container;
    missingId: {
      final LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = Id.frame;
      final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = Id.progress;
      final ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = Id.button;
      final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The constructor lists views in a different order from the field declarations; arguments
      // must follow the constructor's parameters, not the fields.
      return new ContentFrameBinding((ConstraintLayout) rootView, layout, frame, progress, button);
    }

    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
