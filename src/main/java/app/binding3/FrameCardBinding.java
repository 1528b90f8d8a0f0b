/*
 * Binds a FrameLayout root holding an image, a CardView and a text label. bind resolves the three
 * children in order and throws an exception naming the first missing one. The same three ids are
 * also resolved by ThumbnailCardBinding.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Parameter order matches bind's lookup order: image, card, label.
   */
  private FrameCardBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatImageView image, @NonNull final CardView card,
      @NonNull final AppCompatTextView label) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCardBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.cardImage;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // ThumbnailCardBinding reads the cardImage view into a field named icon, while this class
      // reads it into image. Code that relies on these ids serves both classes.
      id = ViewIds.imageCard;
      final CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.cardLabel;
      final AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast happens only on success, so a root that is not a FrameLayout throws
      // ClassCastException after all three children were found.
      return new FrameCardBinding((FrameLayout) rootView, image, card, label);
    }
    // Reached only through a break, with id naming the child that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
