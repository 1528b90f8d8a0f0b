/*
 * Receives taps on the premium top screen's more button and recipes.
 */
package app.portal;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface TopPremiumEventListener {

    void onMoreClick();

    void onRecipeClick(RecipeDto recipeDto);

}
