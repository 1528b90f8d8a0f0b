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

final class RecipeViewModelCreator extends og.o_2 implements Function2 {

    /**
     * Shared stateless instance; RecipeModuleDefinition registers this one object as the creator
     * for RecipeDetailViewModel.
     */
    public static final RecipeViewModelCreator INSTANCE = new RecipeViewModelCreator();

    RecipeViewModelCreator() {
        super(2);
    }

    /**
     * Builds a RecipeDetailViewModel from the recipe passed in params plus six dependencies
     * resolved through viewModel.
     */
    public final RecipeDetailViewModel create(Scope viewModel, hi.a_2 params) {
        og.n_2.i(viewModel, "$this$viewModel");
        og.n_2.i(params, "<name for destructuring parameter 0>");
        // The recipe must be the parameter at index 0. Any other type there fails this cast with
        // ClassCastException.
        RecipeDto recipe = (RecipeDto) params.b(0, Reflection.getOrCreateKotlinClass(RecipeDto.class));
        return new RecipeDetailViewModel(recipe, (RecipeViewRecorder) viewModel.f(Reflection.getOrCreateKotlinClass(RecipeViewRecorder.class), null, null), (UserLocationRepository) viewModel.f(Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null), (FavoriteApi) viewModel.f(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null), (RecipeApi) viewModel.f(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null), (AdvertiserRepository) viewModel.f(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null), (AnalyticsTracker) viewModel.f(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }

    /**
     * Casts both arguments and forwards to create, so the argument types must match create's
     * parameters.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (hi.a_2) obj2);
    }
}
