/*
 * Single-method callback invoked when a RecipeDto is clicked.
 */
package app.curation2;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeListener {

    void onRecipeClick(RecipeDto recipe);
}
