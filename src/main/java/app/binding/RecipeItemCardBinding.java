/*
 * Gives typed access to a recipe card layout whose root is a CardView and which holds twelve child
 * views. These include recipe image and text views, a label chip, publisher and premium images, a
 * padlock container, and mask, text and icon views named for the deleted and maintenance states.
 * bind looks up each child by id in a fixed order and returns the binding only when all twelve are
 * found. Otherwise it throws a NullPointerException naming the first missing id. Callers inflate
 * the card and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import tv.every.delishkitchen.R;

public final class RecipeItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The lookup result is assigned to this type, so a plain ImageView under deleted_icon_image_view
   * fails at bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView deletedIconImageView;

  /**
   * Declared as a plain View, so any view type under this id satisfies the lookup; the same holds
   * for maintenanceMaskView.
   */
  @NonNull
  public final View deletedMaskView;

  @NonNull
  public final TextView deletedTextView;

  @NonNull
  public final View maintenanceMaskView;

  @NonNull
  public final TextView maintenanceTextView;

  @NonNull
  public final FrameLayout padlockIconLayout;

  @NonNull
  public final ImageView premiumRibbonImageView;

  @NonNull
  public final ImageView publisherIconImageView;

  /**
   * Chip is a Material Components view, so a different view type under recipe_label_chip fails at
   * bind in the same way.
   */
  @NonNull
  public final Chip recipeLabelChip;

  @NonNull
  public final ImageView recommendItemImageView;

  @NonNull
  public final TextView recommendItemIngredientTextView;

  @NonNull
  public final TextView recommendItemTitleTextView;

  private RecipeItemCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView deletedIconImageView, @NonNull View deletedMaskView,
      @NonNull TextView deletedTextView, @NonNull View maintenanceMaskView,
      @NonNull TextView maintenanceTextView, @NonNull FrameLayout padlockIconLayout,
      @NonNull ImageView premiumRibbonImageView, @NonNull ImageView publisherIconImageView,
      @NonNull Chip recipeLabelChip, @NonNull ImageView recommendItemImageView,
      @NonNull TextView recommendItemIngredientTextView,
      @NonNull TextView recommendItemTitleTextView) {
    this.rootView = rootView;
    this.deletedIconImageView = deletedIconImageView;
    this.deletedMaskView = deletedMaskView;
    this.deletedTextView = deletedTextView;
    this.maintenanceMaskView = maintenanceMaskView;
    this.maintenanceTextView = maintenanceTextView;
    this.padlockIconLayout = padlockIconLayout;
    this.premiumRibbonImageView = premiumRibbonImageView;
    this.publisherIconImageView = publisherIconImageView;
    this.recipeLabelChip = recipeLabelChip;
    this.recommendItemImageView = recommendItemImageView;
    this.recommendItemIngredientTextView = recommendItemIngredientTextView;
    this.recommendItemTitleTextView = recommendItemTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Each lookup writes its id into id before searching. When a break leaves the block, id
   * therefore still holds the one that failed, and the resource name read from it labels the
   * exception. For example, if only padlock_icon_layout is missing, the first five lookups
   * succeed, the sixth breaks out, and the message ends with that id's resource name.
   */
  @NonNull
  public static RecipeItemCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.deleted_icon_image_view;
      AppCompatImageView deletedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (deletedIconImageView == null) {
        break missingId;
      }

      id = R.id.deleted_mask_view;
      View deletedMaskView = ViewBindings.findChildViewById(rootView, id);
      if (deletedMaskView == null) {
        break missingId;
      }

      id = R.id.deleted_text_view;
      TextView deletedTextView = ViewBindings.findChildViewById(rootView, id);
      if (deletedTextView == null) {
        break missingId;
      }

      id = R.id.maintenance_mask_view;
      View maintenanceMaskView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMaskView == null) {
        break missingId;
      }

      id = R.id.maintenance_text_view;
      TextView maintenanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTextView == null) {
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

      id = R.id.publisher_icon_image_view;
      ImageView publisherIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (publisherIconImageView == null) {
        break missingId;
      }

      id = R.id.recipe_label_chip;
      Chip recipeLabelChip = ViewBindings.findChildViewById(rootView, id);
      if (recipeLabelChip == null) {
        break missingId;
      }

      id = R.id.recommend_item_image_view;
      ImageView recommendItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemImageView == null) {
        break missingId;
      }

      id = R.id.recommend_item_ingredient_text_view;
      TextView recommendItemIngredientTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemIngredientTextView == null) {
        break missingId;
      }

      id = R.id.recommend_item_title_text_view;
      TextView recommendItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemTitleTextView == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new RecipeItemCardBinding((CardView) rootView, deletedIconImageView, deletedMaskView,
          deletedTextView, maintenanceMaskView, maintenanceTextView, padlockIconLayout,
          premiumRibbonImageView, publisherIconImageView, recipeLabelChip, recommendItemImageView,
          recommendItemIngredientTextView, recommendItemTitleTextView);
    }
    // getResourceName returns the package:type/entry form of the id, so the message identifies the
    // view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
