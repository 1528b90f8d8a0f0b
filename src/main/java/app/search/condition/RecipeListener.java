/*
 * Callbacks for a tap on the recipe area and for removing one recipe.
 */
package app.search.condition;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeListener {

    void onRecipeAreaClicked();

    void onRecipeDeleted(RecipeDto recipe);
}
