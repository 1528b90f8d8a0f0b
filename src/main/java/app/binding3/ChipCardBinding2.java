/*
 * Binds a ConstraintLayout card with an avatar, name, price, description, thumbnail, three icons,
 * a Chip and a nested CardView to typed fields. bind looks the ten children up in a fixed sequence
 * and stops at the first null, throwing an exception whose message carries that id's resource
 * name. Only after every lookup succeeds is the root cast and handed to the constructor, which
 * stores it both as the private root and as the public constraintLayout field.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final Chip chip;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The arguments arrive in bind's lookup order (avatar, name, card, thumbnail, icon1 to icon3,
   * description, price, chip), not field order. Four of them are AppCompatImageView and three are
   * TextView, so reordering them would compile but bind the wrong views.
   */
  private ChipCardBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView avatar, @NonNull final TextView name,
      @NonNull final CardView card, @NonNull final AppCompatImageView thumbnail,
      @NonNull final AppCompatImageView icon1, @NonNull final AppCompatImageView icon2,
      @NonNull final AppCompatImageView icon3, @NonNull final TextView description,
      @NonNull final TextView price, @NonNull final Chip chip,
      @NonNull final ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chip = chip;
    this.card = card;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.thumbnail = thumbnail;
    this.description = description;
    this.name = name;
    this.price = price;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipCardBinding2 bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Because the sequence stops at the first null, only the earliest missing view is reported.
      // If both name and price are absent, the message names the name id.
      id = ViewIds.chipCardAvatar;
      final AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.chipCardName;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.chipCardCard;
      final CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.chipCardThumbnail;
      final AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.chipCardIcon1;
      final AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ViewIds.chipCardIcon2;
      final AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ViewIds.chipCardIcon3;
      final AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = ViewIds.chipCardDescription;
      final TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.chipCardPrice;
      final TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.chipCardChip;
      // The generic lookup infers Chip here, so a view with this id of another type throws
      // ClassCastException at this assignment rather than returning null.
      final Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new ChipCardBinding2(
         (ConstraintLayout) rootView, avatar, name, card, thumbnail, icon1, icon2, icon3,
          description, price, chip, constraintLayout);
    }
    // id is the last value assigned before the break, which is the view that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
