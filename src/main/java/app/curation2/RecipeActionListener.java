/*
 * Single-method callback for an action performed on a RecipeDto.
 */
package app.curation2;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeActionListener {

    void onRecipeAction(RecipeDto aRecipe);
}
