/*
 * Wraps one non-null RecipeDto as a recipe row; the adapter's diff compares these rows by recipe
 * id and by recipe equality.
 */
package favorite;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeListItem implements ListItem {

    private final RecipeDto recipe;

    public RecipeListItem(RecipeDto recipeDto) {
        Intrinsics.checkNotNullParameter(recipeDto, "recipe");
        this.recipe = recipeDto;
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }
}
