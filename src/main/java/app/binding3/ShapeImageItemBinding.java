/*
 * Binds a ConstraintLayout item with a plain AppCompatImageView and a ShapeableImageView. bind
 * looks up both ids in order and throws an exception naming the first missing one. The shapeImage
 * id is shared with ShapeTextItemBinding.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ShapeableImageView shapeImage;

  /**
   * Parameter order matches lookup order: image, then shapeImage.
   */
  private ShapeImageItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView image, @NonNull final ShapeableImageView shapeImage) {
    this.rootView = rootView;
    this.image = image;
    this.shapeImage = shapeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageItemBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Checked first, so when both images are absent the message names this id.
      id = ViewIds.shapeItemImage;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.shapeImage;
      // ShapeableImageView is inferred for the lookup, so a view with this id of another type
      // throws ClassCastException here.
      final ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      // The root is cast only on success and must be a ConstraintLayout.
      return new ShapeImageItemBinding((ConstraintLayout) rootView, image, shapeImage);
    }
    // id still holds the id that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
