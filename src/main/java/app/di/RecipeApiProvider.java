package app.di;

import app.api.RecipeApi;

public abstract class RecipeApiProvider implements ag.a_2 {
    public static RecipeApi provideRecipeApi(ApiServiceFactory factory, retrofit2.Retrofit apiClient) {
        // The cast throws ClassCastException if provideRecipeApi returns another type.
        return (RecipeApi) fe.b_2.d(factory.provideRecipeApi(apiClient));
    }
}
