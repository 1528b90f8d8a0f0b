/*
 * Holds the recipe Koin module, built once when the class loads, and the function its definition
 * uses to build RecipeListViewModel. createViewModel turns the Context into a tablet flag, so the
 * view model receives a boolean instead of the Context.
 */
package app.recipe;

import android.content.Context;

import app.api.FavoriteApi;
import app.api.RecipeApi;
import app.history2.CommonPrefs;
import app.repository.UserLocationRepository;
import util.ScreenUtils;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class RecipeModuleKt {
    /**
     * The false argument means definitions in this module are not created eagerly at start.
     */
    private static final Module recipeModule = ModuleDSLKt.module(false, RecipeModuleDefinition.INSTANCE);

    public static final RecipeListViewModel createRecipeItemViewModel(RecipeApi recipeApi, FavoriteApi favoriteApi, UserLocationRepository userLocationRepository, Context context, CommonPrefs commonPrefs) {
        return createViewModel(recipeApi, favoriteApi, userLocationRepository, context, commonPrefs);
    }

    public static final Module getRecipeModule() {
        return recipeModule;
    }

    private static final RecipeListViewModel createViewModel(RecipeApi recipeApi, FavoriteApi favoriteApi, UserLocationRepository userLocationRepository, Context context, CommonPrefs commonPrefs) {
        return new RecipeListViewModel(recipeApi, favoriteApi, userLocationRepository, ScreenUtils.isTablet(context), commonPrefs);
    }
}
