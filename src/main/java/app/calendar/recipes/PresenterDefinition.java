/*
 * Builds a RecommendViewModel from a Koin scope, acting as the two-argument creation function that
 * ModuleDefinition registers. invoke casts its arguments to a Scope and a ParametersHolder and
 * calls create, which fetches four dependencies from the scope by class and passes them to the
 * constructor. The parameters are checked non-null but otherwise unused. A single shared instance
 * is created in the static initializer.
 */
package app.calendar.recipes;

import app.api.FavoriteApi;
import app.history2.CommonPrefs;
import app.repository.UserLocationRepository;

import kotlin.jvm.internal.Intrinsics;

final class PresenterDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final app.calendar.recipes.PresenterDefinition INSTANCE;

    public final RecommendViewModel create(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");

        // Each dependency is looked up by class with no qualifier and no parameters, so each must
        // be registered in the scope under its plain type or the lookup fails.
        CommonPrefs commonPrefs = (CommonPrefs)scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null);
        RecipeRepository recipeRepository = (RecipeRepository)scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecipeRepository.class), null, null);
        FavoriteApi favoriteApi = (FavoriteApi)scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null);
        UserLocationRepository userLocationRepository = (UserLocationRepository)scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null);
        return new RecommendViewModel(commonPrefs, recipeRepository, favoriteApi, userLocationRepository);
    }

    @Override
    public Object invoke(Object first, Object second) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope)first;
        org.koin.core.parameter.ParametersHolder params = (org.koin.core.parameter.ParametersHolder)second;
        return this.create(scope, params);
    }

    PresenterDefinition() {
        // Arity 2 matches the scope and parameters passed to invoke.
        super(2);
    }

    static {
        PresenterDefinition instance = new PresenterDefinition();
        INSTANCE = instance;
    }
}
