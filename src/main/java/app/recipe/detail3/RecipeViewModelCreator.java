/*
 * Builds a RecipeDetailViewModel for Koin. invoke casts its arguments and calls create, which
 * takes the recipe from the caller's parameters and resolves the other six dependencies from the
 * scope by type.
 */
package app.recipe.detail3;

import app.api.FavoriteApi;
import app.api.RecipeApi;
import app.logging.AnalyticsTracker;
import app.recipe4.RecipeViewRecorder;
import app.repository.AdvertiserRepository;
import app.repository.UserLocationRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

final class RecipeViewModelCreator extends kotlin.jvm.internal.Lambda implements Function2 {

    public static final RecipeViewModelCreator INSTANCE = new RecipeViewModelCreator();

    RecipeViewModelCreator() {
        super(2);
    }

    public final RecipeDetailViewModel create(Scope viewModel, org.koin.core.parameter.ParametersHolder params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The recipe must be the first parameter passed when the view model is requested, because
        // elementAt reads index 0 as a RecipeDto.
        RecipeDto recipe = (RecipeDto) params.elementAt(0, Reflection.getOrCreateKotlinClass(RecipeDto.class));
        // Each dependency is fetched with no qualifier and no parameters, so the scope must
        // already hold a definition for each type. The constructor order is recipe, recorder,
        // location repository, favorite API, recipe API, advertiser repository, tracker.
        return new RecipeDetailViewModel(recipe, (RecipeViewRecorder) viewModel.get(Reflection.getOrCreateKotlinClass(RecipeViewRecorder.class), null, null), (UserLocationRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null), (FavoriteApi) viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null), (RecipeApi) viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null), (AdvertiserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null), (AnalyticsTracker) viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
