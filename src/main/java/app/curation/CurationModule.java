/*
 * Builds the Koin module for curation and the factory method that creates CurationViewModel;
 * CurationViewModelDefinition calls createViewModel with dependencies resolved from Koin.
 */
package app.curation;

import android.content.Context;

import app.api.CurationApi;
import app.api.RecipeApi;
import app.history2.CommonPrefs;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import util.ScreenUtils;

public abstract class CurationModule {
    private static final Module curationModule = ModuleDSLKt.module(false, CurationModuleDefinition.INSTANCE);

    public static final CurationViewModel createViewModel(CurationApi curationApi, Context context, RecipeApi recipeApi, CommonPrefs commonPrefs) {
        return newViewModel(curationApi, context, recipeApi, commonPrefs);
    }

    public static final Module getModule() {
        return curationModule;
    }

    /**
     * Reduces the Context to a tablet flag through ScreenUtils.isTablet, so the view model
     * receives a boolean and never the Context itself.
     */
    private static final CurationViewModel newViewModel(CurationApi curationApi, Context context, RecipeApi recipeApi, CommonPrefs commonPrefs) {
        return new CurationViewModel(curationApi, ScreenUtils.isTablet(context), recipeApi, commonPrefs);
    }
}
