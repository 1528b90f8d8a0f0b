/*
 * Wraps an inflated arrow-row layout in typed references: bind looks up the arrow image, the
 * second image and the title below a ConstraintLayout root and hands them to the private
 * constructor. getRoot then returns that root. Callers inflate the layout themselves and pass its
 * root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ArrowRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rowTitle;

  private ArrowRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull ImageView imageView, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.imageView = imageView;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the three children in a fixed order, and the first one not found ends the search with
   * a NullPointerException naming it. The root is cast to ConstraintLayout only after all three
   * are found, so a root of the wrong type fails with a ClassCastException at that point.
   */
  @NonNull
  public static ArrowRowItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      return new ArrowRowItemBinding((ConstraintLayout) rootView, arrowImageView, imageView,
          rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
