/*
 * List item that carries one recipe, handed in at construction and read back unchanged through
 * getRecipe.
 */
package app.favorite4;

import favorite.ListItem;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeSelectedAction implements ListItem {
    private final RecipeDto recipe;

    public RecipeSelectedAction(RecipeDto recipe) {
        this.recipe = recipe;
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }
}
