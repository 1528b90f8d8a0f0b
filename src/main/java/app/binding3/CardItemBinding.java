/*
 * Wraps a ConstraintLayout row layout and exposes its divider, card, image, two text views and a
 * container as non-null fields. bind checks six child ids one after another and stops at the first
 * one that is absent, throwing an exception that names it, so no partial binding is ever returned.
 * The root itself is exposed through getRoot and also through the public constraintLayout field.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FrameLayout container;

  /**
   * Parameter order matches the lookup order in bind. title and subtitle are both TextView, so the
   * compiler cannot catch a swap between them.
   */
  private CardItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout constraintLayout, @NonNull final View divider,
      @NonNull final CardView card, @NonNull final AppCompatImageView image,
      @NonNull final TextView title, @NonNull final TextView subtitle,
      @NonNull final FrameLayout container) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.card = card;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing. The cast result becomes both
      // rootView and constraintLayout.
      final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      id = ViewIds.cardItemDivider;
      // Typed as plain View, so any view carrying this id satisfies the lookup. The other fields
      // would fail with ClassCastException on a type mismatch.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.cardItemCard;
      final CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.cardItemImage;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.cardItemTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.cardItemSubtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.cardItemContainer;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, constraintLayout, divider, card, image, title, subtitle, container
      );
    }
    // id still holds the lookup that failed. For example, with subtitle and container both absent,
    // the loop breaks at subtitle and only its name appears in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
