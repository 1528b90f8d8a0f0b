/*
 * Callbacks from a recipe row: onRecipeClick for the row, onRecipeAction for its favorite button.
 */
package app.recipe;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeItemListener {
    void onRecipeAction(RecipeDto recipeDto);

    void onRecipeClick(RecipeDto recipeDto);
}
