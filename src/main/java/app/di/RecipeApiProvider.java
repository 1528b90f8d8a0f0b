/*
 * Dagger factory entry returning the RecipeApi that ApiServiceFactory makes from the given
 * Retrofit, rejecting null.
 */
package app.di;

import app.api.RecipeApi;

public abstract class RecipeApiProvider implements dagger.internal.Factory {
    public static RecipeApi provideRecipeApi(ApiServiceFactory factory, retrofit2.Retrofit apiClient) {
        return (RecipeApi) dagger.internal.Preconditions.checkNotNullFromProvides(factory.provideRecipeApi(apiClient));
    }
}
