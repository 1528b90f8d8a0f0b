/*
 * Fetches daily recipes by forwarding a query to RecipeApi through a coroutine continuation.
 */
package app.calendar.recipes;

import app.api.RecipeApi;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeRepository {
    private final RecipeApi recipeApi;

    public RecipeRepository(RecipeApi recipeApi) {
        Intrinsics.checkNotNullParameter(recipeApi, "recipeApi");

        this.recipeApi = recipeApi;
    }

    /**
     * Follows the compiled suspend-function form: returns the GetRecipesDto result, or the
     * coroutine suspension marker, from the API call unchanged.
     */
    public final Object fetchRecipe(String query, kotlin.coroutines.Continuation<? super tv.every.delishkitchen.core.model.recipe.GetRecipesDto> continuation) {
        return this.recipeApi.getDailyRecipes(query, continuation);
    }
}
