/*
 * Callbacks a recipe card fires when the card or its favorite button is tapped.
 */
package app.calendar.recipes;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeClickListener {
    void onRecipeClick(RecipeDto recipe);

    void onFavoriteClick(RecipeDto recipe);
}
