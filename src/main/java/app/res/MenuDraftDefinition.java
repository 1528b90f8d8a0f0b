/*
 * Koin factory lambda that creates a RecipeFeedViewModel around the RecipeRepository resolved from
 * the scope; parameters are ignored.
 */
package app.res;

import recipe.feed.RecipeFeedViewModel;
import app.repository.RecipeRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MenuDraftDefinition extends Lambda implements Function2 {
    public static final MenuDraftDefinition INSTANCE = new MenuDraftDefinition();

    MenuDraftDefinition() {
        super(2);
    }

    public final RecipeFeedViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // RecipeRepository has no definition in this module. The lookup depends on another loaded
        // module and throws at request time if none provides it.
        return new RecipeFeedViewModel((RecipeRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
