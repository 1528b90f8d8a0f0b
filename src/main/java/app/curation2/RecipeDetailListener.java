/*
 * Callback reporting a selected RecipeDto together with a FavoriteButtonType.
 */
package app.curation2;

import app.menu.FavoriteButtonType;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeDetailListener {
    void onRecipeSelected(RecipeDto recipe, FavoriteButtonType buttonType);
}
