/*
 * Binds a CardView recipe list item to fifteen child views: a video PlayerView, a recipe image,
 * title and ingredient texts, premium ribbon and padlock markers, an advertiser icon, name and
 * layout, the favourite icons, text and wrapper, a label Chip and a ConstraintLayout Barrier. bind
 * takes an inflated view, searches for each id in a fixed order and stops at the first absent one,
 * throwing NullPointerException with its resource name. Every field is final and public, so
 * callers read views straight from the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import tv.every.delishkitchen.R;

public final class RecipeListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Barrier is a ConstraintLayout helper that is positioned from the views it references; it draws
   * nothing, but bind still requires it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Found under list_item_player_view, not player_view, so it keeps a separate id from the
   * PlayerView in the recipe step layout.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout padlockIconLayout;

  @NonNull
  public final ImageView premiumRibbonImageView;

  @NonNull
  public final ImageView advertiserIconImageView;

  @NonNull
  public final LinearLayout advertiserLayout;

  @NonNull
  public final TextView advertiserNameText;

  @NonNull
  public final AppCompatImageView favImageView;

  @NonNull
  public final AppCompatImageView favSelectImageView;

  @NonNull
  public final TextView favText;

  @NonNull
  public final LinearLayout favWrapLayout;

  @NonNull
  public final Chip labelChip;

  /**
   * The search result fields come from ids prefixed search_result_item_, while the advertiser and
   * favourite fields use recipe_ prefixes; the field names drop those prefixes.
   */
  @NonNull
  public final ImageView searchResultImageView;

  @NonNull
  public final TextView searchResultIngredientText;

  @NonNull
  public final TextView searchResultTitleText;

  /**
   * Private and called only from bind once all fifteen children exist, so no argument is null.
   */
  private RecipeListItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull PlayerView playerView, @NonNull FrameLayout padlockIconLayout,
      @NonNull ImageView premiumRibbonImageView, @NonNull ImageView advertiserIconImageView,
      @NonNull LinearLayout advertiserLayout, @NonNull TextView advertiserNameText,
      @NonNull AppCompatImageView favImageView, @NonNull AppCompatImageView favSelectImageView,
      @NonNull TextView favText, @NonNull LinearLayout favWrapLayout, @NonNull Chip labelChip,
      @NonNull ImageView searchResultImageView, @NonNull TextView searchResultIngredientText,
      @NonNull TextView searchResultTitleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.playerView = playerView;
    this.padlockIconLayout = padlockIconLayout;
    this.premiumRibbonImageView = premiumRibbonImageView;
    this.advertiserIconImageView = advertiserIconImageView;
    this.advertiserLayout = advertiserLayout;
    this.advertiserNameText = advertiserNameText;
    this.favImageView = favImageView;
    this.favSelectImageView = favSelectImageView;
    this.favText = favText;
    this.favWrapLayout = favWrapLayout;
    this.labelChip = labelChip;
    this.searchResultImageView = searchResultImageView;
    this.searchResultIngredientText = searchResultIngredientText;
    this.searchResultTitleText = searchResultTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported below.
    int id;
    // Labelled block whose breaks all land on the throw below; the return inside is the only
    // normal exit.
    missingId: {
      // Order matters only for errors: with barrier and recipe_label_chip both absent, the first
      // check breaks with id still set to barrier, so the message names barrier and the chip is
      // never searched for.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.list_item_player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.padlock_icon_layout;
      FrameLayout padlockIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (padlockIconLayout == null) {
        break missingId;
      }

      id = R.id.premium_ribbon_image_view;
      ImageView premiumRibbonImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumRibbonImageView == null) {
        break missingId;
      }

      // The advertiser views are required like every other view, so a layout without an advertiser
      // block cannot be bound.
      id = R.id.recipe_advertiser_icon_image_view;
      ImageView advertiserIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserIconImageView == null) {
        break missingId;
      }

      id = R.id.recipe_advertiser_layout;
      LinearLayout advertiserLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertiserLayout == null) {
        break missingId;
      }

      id = R.id.recipe_advertiser_name_text_view;
      TextView advertiserNameText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserNameText == null) {
        break missingId;
      }

      id = R.id.recipe_item_fav_image_view;
      AppCompatImageView favImageView = ViewBindings.findChildViewById(rootView, id);
      if (favImageView == null) {
        break missingId;
      }

      id = R.id.recipe_item_fav_select_image_view;
      AppCompatImageView favSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (favSelectImageView == null) {
        break missingId;
      }

      id = R.id.recipe_item_fav_text_view;
      TextView favText = ViewBindings.findChildViewById(rootView, id);
      if (favText == null) {
        break missingId;
      }

      id = R.id.recipe_item_fav_wrap_layout;
      LinearLayout favWrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (favWrapLayout == null) {
        break missingId;
      }

      id = R.id.recipe_label_chip;
      Chip labelChip = ViewBindings.findChildViewById(rootView, id);
      if (labelChip == null) {
        break missingId;
      }

      id = R.id.search_result_item_image_view;
      ImageView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageView == null) {
        break missingId;
      }

      id = R.id.search_result_item_ingredient_text_view;
      TextView searchResultIngredientText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultIngredientText == null) {
        break missingId;
      }

      id = R.id.search_result_item_title_text_view;
      TextView searchResultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitleText == null) {
        break missingId;
      }

      // The CardView cast runs after all fifteen lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new RecipeListItemBinding((CardView) rootView, barrier, playerView, padlockIconLayout,
          premiumRibbonImageView, advertiserIconImageView, advertiserLayout, advertiserNameText,
          favImageView, favSelectImageView, favText, favWrapLayout, labelChip, searchResultImageView,
          searchResultIngredientText, searchResultTitleText);
    }
    // Reached only by a break; id is whichever lookup failed, and getResourceName turns it into
    // the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
