/*
 * Forwards context, RecipeApi, CommonPrefs and AppRouter to
 * ServiceFactory.provideRecipeRepository. That call builds a new AppLifecycleTracker, which is
 * returned after Dagger's null check.
 */
package app.di;

import android.content.Context;

import app.api.RecipeApi;
import app.config.AppLifecycleTracker;
import app.history2.CommonPrefs;
import navigation.AppRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryProvider implements Factory {
    public static AppLifecycleTracker provideRecipeRepository(ServiceFactory factory, Context context, RecipeApi recipeApi, CommonPrefs commonPreference, AppRouter router) {
        return Preconditions.checkNotNullFromProvides(factory.provideRecipeRepository(context, recipeApi, commonPreference, router));
    }
}
