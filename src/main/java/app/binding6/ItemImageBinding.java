/*
 * Binds a row layout rooted at a ConstraintLayout that has a name text, a thumbnail image, an
 * arrow image and two nested LinearLayouts. bind is the sole factory and works on an already
 * inflated root. It looks up five views by ID in a fixed order and throws with the resource name
 * of the first one missing.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout rowLayout;

  /**
   * Parameters run nameText, rowLayout, detailLayout, thumbImage, arrowImage. Two pairs share a
   * type (the LinearLayouts and the image views), so argument order in bind is the only thing
   * keeping them apart.
   */
  private ItemImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView nameText, @NonNull final LinearLayout rowLayout,
      @NonNull final LinearLayout detailLayout,
      @NonNull final AppCompatImageView thumbImage, @NonNull final AppCompatImageView arrowImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.nameText = nameText;
    this.thumbImage = thumbImage;
    this.detailLayout = detailLayout;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull final View rootView) {
    // name_text is checked first and arrow_image last. If both are missing, the exception names
    // name_text, because the first null ends the block.
    int id = Id.name_text;
    missingId: {
      final AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = Id.row_layout;
      final LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = Id.detail_layout;
      final LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = Id.thumb_image;
      final AppCompatImageView thumbImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = Id.arrow_image;
      final AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      return new ItemImageBinding((ConstraintLayout) rootView, nameText, rowLayout, detailLayout,
          thumbImage, arrowImage);
    }

    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
