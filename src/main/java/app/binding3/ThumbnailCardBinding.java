/*
 * Binds a FrameLayout thumbnail card: a title, a media container, a thumbnail image, an icon, a
 * nested CardView and a label. bind looks up six ids in a fixed order and throws an exception
 * naming the first missing one, so all fields are non-null on any returned binding. Several ids
 * are shared with other bindings: mediaContainer with CardContainerBinding, and cardImage,
 * imageCard and cardLabel with FrameCardBinding.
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

public final class ThumbnailCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments come in bind's order (title, container, image, icon, card, label). image and icon
   * are both AppCompatImageView, and title and label are both AppCompatTextView, so swaps inside
   * either pair would compile.
   */
  private ThumbnailCardBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView title, @NonNull final FrameLayout container,
      @NonNull final AppCompatImageView image, @NonNull final AppCompatImageView icon,
      @NonNull final CardView card, @NonNull final AppCompatTextView label) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailCardBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.thumbnailTitle;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Same id as the container in CardContainerBinding.
      id = ViewIds.mediaContainer;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.thumbnailImage;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The icon field is filled from the cardImage id, which FrameCardBinding stores in its image
      // field.
      id = ViewIds.cardImage;
      final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // card and label use the same ids FrameCardBinding reads, with the same view types.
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

      // The FrameLayout cast runs only after all six lookups succeed.
      return new ThumbnailCardBinding((FrameLayout) rootView, title, container, image, icon, card,
          label);
    }
    // Reached via break. id is the last id assigned, which is the one with no matching child.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
