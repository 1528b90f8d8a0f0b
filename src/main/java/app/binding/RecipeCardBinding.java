/*
 * Binds a recipe card whose root is a MaterialCardView with seven required children: the item
 * image, a padlock frame, a premium ribbon, a publisher icon, ingredient and name texts, and a
 * recommend label. bind searches for them in a fixed order and builds the binding only when every
 * lookup succeeds. The first missing view ends construction with a NullPointerException carrying
 * its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tv.every.delishkitchen.R;

public final class RecipeCardBinding implements ViewBinding {
    public final ImageView itemImage;
    public final TextView ingredientText;
    public final FrameLayout padlockIcon;
    public final TextView recipeNameText;
    private final MaterialCardView rootView;
    public final TextView recommendLabel;
    public final ImageView premiumRibbon;
    public final ImageView publisherIcon;

    /**
     * The parameter order here differs from the field declaration order: premiumRibbon and
     * publisherIcon come before the three text views. The call in bind must follow this signature.
     */
    private RecipeCardBinding(MaterialCardView rootView, ImageView itemImage, FrameLayout padlockIcon, ImageView premiumRibbon, ImageView publisherIcon, TextView ingredientText, TextView recipeNameText, TextView recommendLabel) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.padlockIcon = padlockIcon;
        this.premiumRibbon = premiumRibbon;
        this.publisherIcon = publisherIcon;
        this.ingredientText = ingredientText;
        this.recipeNameText = recipeNameText;
        this.recommendLabel = recommendLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static RecipeCardBinding bind(View rootView) {
        // id is updated before each lookup, so on failure it holds the ID that was not found. For
        // example, if the four image and frame views exist but recipe_ingredient_text does not, id
        // is recipe_ingredient_text and the name and label lookups are skipped.
        int id = R.id.item_image;
        ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (itemImage != null) {
            id = R.id.padlock_icon;
            FrameLayout padlockIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (padlockIcon != null) {
                id = R.id.premium_ribbon;
                ImageView premiumRibbon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (premiumRibbon != null) {
                    id = R.id.publisher_icon;
                    ImageView publisherIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (publisherIcon != null) {
                        // The field names differ from their IDs here: recipe_ingredient_text feeds
                        // ingredientText and recommend_item_label feeds recommendLabel.
                        id = R.id.recipe_ingredient_text;
                        TextView ingredientText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (ingredientText != null) {
                            id = R.id.recipe_name_text;
                            TextView recipeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (recipeNameText != null) {
                                id = R.id.recommend_item_label;
                                TextView recommendLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (recommendLabel != null) {
                                    // The root is cast to MaterialCardView only after all seven
                                    // children are found.
                                    return new RecipeCardBinding((MaterialCardView) rootView, itemImage, padlockIcon, premiumRibbon, publisherIcon, ingredientText, recipeNameText, recommendLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. The message uses the resource name of
        // whichever ID id last held.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
