/*
 * A mutable pair of a recipe and the string time it was viewed, both set after construction. Each
 * getter throws UninitializedPropertyAccessException if its setter was never called. Each setter
 * rejects null through checkNotNullParameter, so a value once set stays non-null.
 */
package tv.every.delishkitchen.core.model.history;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeViewHistory {
    public RecipeDto recipe;
    public String viewedAt;

    public final RecipeDto getRecipe() {
        RecipeDto recipeDto = this.recipe;
        if (recipeDto != null) {
            return recipeDto;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recipe");
        return null;
    }

    public final void setRecipe(RecipeDto recipeDto) {
        Intrinsics.checkNotNullParameter(recipeDto, "<set-?>");
        this.recipe = recipeDto;
    }

    public final String getViewedAt() {
        String viewedAt = this.viewedAt;
        if (viewedAt != null) {
            return viewedAt;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewedAt");
        return null;
    }

    public final void setViewedAt(String viewedAt) {
        Intrinsics.checkNotNullParameter(viewedAt, "<set-?>");
        this.viewedAt = viewedAt;
    }
}
