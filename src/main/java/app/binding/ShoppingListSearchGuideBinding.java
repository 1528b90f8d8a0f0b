/*
 * Binds a layout with a ConstraintLayout root to one image and two text views found by id. There
 * is no inflate method, so the caller inflates the layout and passes its root to bind. bind throws
 * with the resource name of the first required view it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShoppingListSearchGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three fields are required, and a binding exists only if bind found each of them.
   */
  @NonNull
  public final AppCompatImageView icShoplistImageView;

  @NonNull
  public final TextView shoppingListSearchRecipeGuide1TextView;

  @NonNull
  public final TextView shoppingListSearchRecipeGuide2TextView;

  private ShoppingListSearchGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icShoplistImageView,
      @NonNull TextView shoppingListSearchRecipeGuide1TextView,
      @NonNull TextView shoppingListSearchRecipeGuide2TextView) {
    this.rootView = rootView;
    this.icShoplistImageView = icShoplistImageView;
    this.shoppingListSearchRecipeGuide1TextView = shoppingListSearchRecipeGuide1TextView;
    this.shoppingListSearchRecipeGuide2TextView = shoppingListSearchRecipeGuide2TextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListSearchGuideBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run image first, then guide 1, then guide 2. With guide 1 and guide 2 both absent,
    // the error names shopping_list_search_recipe_guide_1_text_view.
    missingId: {
      id = R.id.ic_shoplist_image_view;
      AppCompatImageView icShoplistImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icShoplistImageView == null) {
        break missingId;
      }

      id = R.id.shopping_list_search_recipe_guide_1_text_view;
      TextView shoppingListSearchRecipeGuide1TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSearchRecipeGuide1TextView == null) {
        break missingId;
      }

      id = R.id.shopping_list_search_recipe_guide_2_text_view;
      TextView shoppingListSearchRecipeGuide2TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSearchRecipeGuide2TextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout, after
      // all three children were found.
      return new ShoppingListSearchGuideBinding((ConstraintLayout) rootView, icShoplistImageView,
          shoppingListSearchRecipeGuide1TextView, shoppingListSearchRecipeGuide2TextView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
