package app.calendar.recipes;

import app.api.FavoriteApi;
import app.history2.CommonPrefs;
import app.repository.UserLocationRepository;

import kotlin.jvm.internal.Intrinsics;

final class PresenterDefinition extends og.o_2 implements ng.p_2 {
    public static final app.calendar.recipes.PresenterDefinition INSTANCE;

    /**
     * Resolves four dependencies from the scope by class, with null arguments, and builds
     * RecommendViewModel. params is only null-checked.
     */
    public final RecommendViewModel create(ki.a_2 scope, hi.a_2 params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");

        CommonPrefs commonPrefs = (CommonPrefs)scope.f(og.c0_2.b(CommonPrefs.class), null, null);
        RecipeRepository recipeRepository = (RecipeRepository)scope.f(og.c0_2.b(RecipeRepository.class), null, null);
        FavoriteApi favoriteApi = (FavoriteApi)scope.f(og.c0_2.b(FavoriteApi.class), null, null);
        UserLocationRepository userLocationRepository = (UserLocationRepository)scope.f(og.c0_2.b(UserLocationRepository.class), null, null);
        return new RecommendViewModel(commonPrefs, recipeRepository, favoriteApi, userLocationRepository);
    }

    @Override
    public Object invoke(Object first, Object second) {
        ki.a_2 scope = (ki.a_2)first;
        hi.a_2 params = (hi.a_2)second;
        return this.create(scope, params);
    }

    PresenterDefinition() {
        super(2);
    }

    static {
        PresenterDefinition instance = new PresenterDefinition();
        INSTANCE = instance;
    }
}
