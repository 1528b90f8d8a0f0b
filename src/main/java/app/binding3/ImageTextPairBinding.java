/*
 * Binds a ConstraintLayout row holding an icon, a FrameLayout container and label and value text
 * views. bind looks up four ids in order and throws an exception that names the first id with no
 * matching child. The ids, types and lookup order are identical to ImageTextItemBinding, so one
 * inflated layout can back either binding.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Argument order matches bind: icon, container, label, value. The two text views share a type,
   * so a swap between them would still compile.
   */
  private ImageTextPairBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView icon, @NonNull final FrameLayout container,
      @NonNull final AppCompatTextView label, @NonNull final AppCompatTextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextPairBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before searching, so on a break id reflects exactly the view that
      // returned null.
      id = ViewIds.imageTextIcon;
      final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.imageTextContainer;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.imageTextLabel;
      final AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Passing this last check means every required child exists.
      id = ViewIds.imageTextValue;
      final AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast is deferred until all lookups pass, so a missing child is reported in preference
      // to a wrong root type.
      return new ImageTextPairBinding((ConstraintLayout) rootView, icon, container, label, value
      );
    }
    // Only reachable via break. The message carries the resource name of the id that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
