package app.recipe.detail3;

import app.api.FavoriteApi;
import app.api.RecipeApi;
import app.logging.AnalyticsTracker;
import app.recipe4.RecipeViewRecorder;
import app.repository.AdvertiserRepository;
import app.repository.UserLocationRepository;

import ki.a_2;

import ng.p_2;

import og.c0_2;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

final class RecipeViewModelCreator extends og.o_2 implements p_2 {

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
    public final RecipeDetailViewModel create(a_2 viewModel, hi.a_2 params) {
        og.n_2.i(viewModel, "$this$viewModel");
        og.n_2.i(params, "<name for destructuring parameter 0>");
        // The recipe must be the parameter at index 0. Any other type there fails this cast with
        // ClassCastException.
        RecipeDto recipe = (RecipeDto) params.b(0, c0_2.b(RecipeDto.class));
        return new RecipeDetailViewModel(recipe, (RecipeViewRecorder) viewModel.f(c0_2.b(RecipeViewRecorder.class), null, null), (UserLocationRepository) viewModel.f(c0_2.b(UserLocationRepository.class), null, null), (FavoriteApi) viewModel.f(c0_2.b(FavoriteApi.class), null, null), (RecipeApi) viewModel.f(c0_2.b(RecipeApi.class), null, null), (AdvertiserRepository) viewModel.f(c0_2.b(AdvertiserRepository.class), null, null), (AnalyticsTracker) viewModel.f(c0_2.b(AnalyticsTracker.class), null, null));
    }

    /**
     * Casts both arguments and forwards to create, so the argument types must match create's
     * parameters.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((a_2) obj, (hi.a_2) obj2);
    }
}
