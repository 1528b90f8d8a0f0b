/*
 * Builds a new object on every call: an AppInitializer with no inputs, or an AppLifecycleTracker
 * from a context, RecipeApi, CommonPrefs and AppRouter. It keeps no state.
 */
package app.di;

import android.content.Context;

import app.api.RecipeApi;
import app.config.AppInitializer;
import app.config.AppLifecycleTracker;
import app.history2.CommonPrefs;
import navigation.AppRouter;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory {
    public final AppInitializer provideUserState() {
        return new AppInitializer();
    }

    public final AppLifecycleTracker provideRecipeRepository(Context context, RecipeApi recipeApi, CommonPrefs commonPreference, AppRouter router) {
        // All four arguments are checked before construction, so a null one throws before any
        // tracker exists.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recipeApi, "recipeApi");
        Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
        Intrinsics.checkNotNullParameter(router, "router");
        return new AppLifecycleTracker(context, recipeApi, commonPreference, router);
    }
}
