/*
 * Holds typed references to the views of a card layout whose root is a CardView. bind looks up
 * four children by id in a fixed order and either returns a complete binding or throws an
 * exception naming the first id it could not find, so every public field is non-null once an
 * instance exists. The root is stored twice: once as the private value returned by getRoot and
 * once as the public cardView field, and both are the same object.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView text;

  /**
   * Parameters follow bind's lookup order, not field order. image and secondImage share a type, so
   * swapping them at a call site would still compile.
   */
  private CardContainerBinding(@NonNull final CardView rootView,
      @NonNull final FrameLayout container, @NonNull final AppCompatImageView image,
      @NonNull final AppCompatImageView secondImage, @NonNull final CardView cardView,
      @NonNull final TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.secondImage = secondImage;
    this.cardView = cardView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContainerBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id pointing at the view
    // that returned null.
    missingId: {
      id = ViewIds.mediaContainer;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.cardContainerImage;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.cardContainerSecondImage;
      final AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is cast after three lookups and before the text lookup, so a root that is not a
      // CardView fails here with ClassCastException instead of the missing-view exception.
      final CardView cardView = (CardView) rootView;

      id = ViewIds.cardContainerText;
      final TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CardContainerBinding((CardView) rootView, container, image, secondImage, cardView,
          text);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
