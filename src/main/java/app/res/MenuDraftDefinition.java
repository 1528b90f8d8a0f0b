package app.res;

import recipe.feed.RecipeFeedViewModel;
import app.repository.RecipeRepository;
import app.bundle.ParametersHolder;
import ki.Scope;
import ng.Function2;
import og.Intrinsics;
import og.Lambda;
import og.Reflection;

/**
 * Builds RecipeFeedViewModel from RecipeRepository, the same binding MenuPageViewModelDefinition
 * resolves. Parameters passed by the caller are ignored.
 */
final class MenuDraftDefinition extends Lambda implements Function2 {
    public static final MenuDraftDefinition INSTANCE = new MenuDraftDefinition();

    MenuDraftDefinition() {
        super(2);
    }

    public final RecipeFeedViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.i($this$viewModel, "$this$viewModel");
        Intrinsics.i(it, "it");
        return new RecipeFeedViewModel((RecipeRepository) $this$viewModel.f(Reflection.b(RecipeRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
