package app.res;

import app.api.FavoriteApi;
import app.api.RecipeApi;
import app.api.UserApi;
import app.myrecipe2.RecipeListViewModel;
import app.repository.RecipeRepository;
import app.bundle.ParametersHolder;
import ki.Scope;
import ng.Function2;
import og.Intrinsics;
import og.Lambda;
import og.Reflection;

/**
 * Builds RecipeListViewModel. None of its four dependencies is declared in the menu module, so all
 * must be bound elsewhere before the first request.
 */
final class MenuPageViewModelDefinition extends Lambda implements Function2 {
    public static final MenuPageViewModelDefinition INSTANCE = new MenuPageViewModelDefinition();

    MenuPageViewModelDefinition() {
        super(2);
    }

    public final RecipeListViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.i($this$viewModel, "$this$viewModel");
        Intrinsics.i(it, "it");
        // Arguments follow the constructor order: FavoriteApi, RecipeApi, UserApi, then
        // RecipeRepository.
        return new RecipeListViewModel((FavoriteApi) $this$viewModel.f(Reflection.b(FavoriteApi.class), null, null), (RecipeApi) $this$viewModel.f(Reflection.b(RecipeApi.class), null, null), (UserApi) $this$viewModel.f(Reflection.b(UserApi.class), null, null), (RecipeRepository) $this$viewModel.f(Reflection.b(RecipeRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
