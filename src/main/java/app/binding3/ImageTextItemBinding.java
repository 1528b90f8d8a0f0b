/*
 * Binds a ConstraintLayout row with an icon, a FrameLayout container and two AppCompatTextView
 * fields for a label and a value. bind resolves four ids in order and throws an exception naming
 * the first one absent. ImageTextPairBinding uses the same ids with the same view types in the
 * same order, so a layout that satisfies one satisfies the other.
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

public final class ImageTextItemBinding implements ViewBinding {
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
   * Parameters follow lookup order. label and value are both AppCompatTextView, so swapping them
   * would compile silently.
   */
  private ImageTextItemBinding(@NonNull final ConstraintLayout rootView,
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
  public static ImageTextItemBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run icon, container, label, value and stop at the first null.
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

      // value is the last check, so reaching the constructor means all four views were found.
      id = ViewIds.imageTextValue;
      final AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast only on success. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ImageTextItemBinding((ConstraintLayout) rootView, icon, container, label, value
      );
    }
    // id identifies the missing view. getResourceName expands it to its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
