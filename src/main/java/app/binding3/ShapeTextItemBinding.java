/*
 * Binds a ConstraintLayout item made of a ShapeableImageView and an AppCompatTextView label. bind
 * finds the shaped image first and then the label, throwing an exception naming whichever is
 * missing first. The shapeImage id is shared with ShapeImageItemBinding.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ShapeableImageView shapeImage;

  /**
   * Takes shapeImage before label, mirroring bind's lookup order rather than field order.
   */
  private ShapeTextItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShapeableImageView shapeImage, @NonNull final AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
    this.shapeImage = shapeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTextItemBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Checked before the label, so it is the one reported when both views are absent.
      id = ViewIds.shapeImage;
      final ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = ViewIds.shapeTextLabel;
      // Typed as AppCompatTextView, so a plain TextView with this id would fail the cast at this
      // assignment.
      final AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after both children are found.
      return new ShapeTextItemBinding((ConstraintLayout) rootView, shapeImage, label);
    }
    // id names the view whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
