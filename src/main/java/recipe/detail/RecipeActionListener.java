/*
 * Callback contract for a recipe's tap, detail tap and long press, each receiving the affected
 * RecipeDto.
 */
package recipe.detail;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeActionListener {
    void onRecipeClick(RecipeDto data);

    void onRecipeDetailClick(RecipeDto data);

    void onRecipeLongClick(RecipeDto data);
}
