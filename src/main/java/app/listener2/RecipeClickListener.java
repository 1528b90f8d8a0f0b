/*
 * Single callback invoked with the data of a clicked recipe.
 */
package app.listener2;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeClickListener {
    void onRecipeClick(RecipeDto recipeDto);
}
