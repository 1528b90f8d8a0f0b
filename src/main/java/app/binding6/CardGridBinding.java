/*
 * Holds typed references to the ten views of a card grid layout whose root is a ConstraintLayout,
 * so callers can use fields instead of repeated ID lookups. The only factory is bind. It works on
 * a root the caller has already inflated, looks up each view by ID in a fixed order and passes
 * them all to the private constructor. If any lookup returns null, binding stops at that view and
 * throws an exception naming its resource ID. A returned instance therefore has every public field
 * set and final, and getRoot returns the same root that was passed to bind.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardGridBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; gridRoot below is a separate view found
   * under it by ID, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gridRoot;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Filled from the view whose ID is tab_container, so the field name and the resource ID differ;
   * renaming either one means changing the lookup in bind to match.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Space spacer;

  private CardGridBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout gridRoot, @NonNull final AppCompatTextView headerText,
      @NonNull final MaterialCardView firstCard, @NonNull final AppCompatImageView firstIcon,
      @NonNull final AppCompatTextView firstText, @NonNull final MaterialCardView secondCard,
      @NonNull final AppCompatImageView secondIcon, @NonNull final AppCompatTextView secondText,
      @NonNull final LinearLayout footerLayout, @NonNull final Space spacer) {
    this.rootView = rootView;
    this.gridRoot = gridRoot;
    this.headerText = headerText;
    this.firstCard = firstCard;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.secondCard = secondCard;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.footerLayout = footerLayout;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up one view at a time and writes the ID into id before each lookup. When a lookup
   * returns null and control breaks out of the labeled block, id still holds the ID that was not
   * found. For example, if grid_root is found but header_text is not, the second check breaks with
   * id equal to Id.header_text, and the exception names that resource. Each cast assumes the
   * layout declares that widget type; a different type fails with ClassCastException instead.
   */
  @NonNull
  public static CardGridBinding bind(@NonNull final View rootView) {
    int id = Id.grid_root;
    missingId: {
      final ConstraintLayout gridRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridRoot == null) {
        break missingId;
      }

      id = Id.header_text;
      final AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = Id.first_card;
      final MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = Id.first_icon;
      final AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = Id.first_text;
      final AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = Id.second_card;
      final MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = Id.second_icon;
      final AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = Id.second_text;
      final AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = Id.tab_container;
      final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = Id.spacer;
      final Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast here, so a root that is not a
      // ConstraintLayout fails at this point.
      return new CardGridBinding((ConstraintLayout) rootView, gridRoot, headerText, firstCard,
          firstIcon, firstText, secondCard, secondIcon, secondText, footerLayout, spacer);
    }

    // Reached only through a break; converts the numeric ID of the first missing view into its
    // full resource name for the message.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
