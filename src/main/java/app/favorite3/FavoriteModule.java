/*
 * Exposes a Koin module, whose definitions ModuleDefinition registers, and the factory method that
 * builds FavoriteViewModel. ViewModelFactory resolves four dependencies from the Koin scope and
 * passes them to createFavoriteTopViewModel, which rejects nulls.
 */
package app.favorite3;

import android.content.Context;

import app.api.FavoriteApi;
import app.api.UserApi;
import app.repository.RecipeRepository;
import util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class FavoriteModule {
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }

    public static final FavoriteViewModel createFavoriteTopViewModel(FavoriteApi favoriteApi, UserApi userApi, RecipeRepository recipeRepository, Context context) {
        Intrinsics.checkNotNullParameter(favoriteApi, "favoriteApi");
        Intrinsics.checkNotNullParameter(userApi, "userApi");
        Intrinsics.checkNotNullParameter(recipeRepository, "recipeRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the tablet flag that ScreenUtils derives from the Context reaches the view model,
        // not the Context itself.
        return new FavoriteViewModel(favoriteApi, userApi, recipeRepository, ScreenUtils.isTablet(context));
    }
}
