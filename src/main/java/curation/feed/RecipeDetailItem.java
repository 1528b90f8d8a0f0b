/*
 * Feed item wrapping one recipe and its position for a recipe card row. equals is identity and
 * hashCode is the class hash, so distinct instances share a hash but are unequal;
 * CurationDiffCallback matches these rows by recipe id instead.
 */
package curation.feed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeDetailItem implements Feedable {

    private final int position;

    @NotNull
    private final RecipeDto recipe;

    public RecipeDetailItem(int position, @NotNull RecipeDto data) {
        this.position = position;
        this.recipe = data;
    }

    @NotNull
    public final RecipeDto getRecipe() {
        return this.recipe;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        int rtn = RecipeDetailItem.class.hashCode();
        return rtn;
    }
}
