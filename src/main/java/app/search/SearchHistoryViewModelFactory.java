package app.search;

import app.data.RecipeRepository;
import app.history2.SettingsStore;
import app.menu.RecipeListSource;

import ng.p_2;

import og.c0_2;

import app.recipe.search.RecipeAnnotationsViewModel;

/**
 * Builds RecipeAnnotationsViewModel, not a history view model, from three positional parameters.
 */
final class SearchHistoryViewModelFactory extends og.o_2 implements p_2 {
    public static final SearchHistoryViewModelFactory INSTANCE = new SearchHistoryViewModelFactory();

    SearchHistoryViewModelFactory() {
        super(2);
    }

    public final RecipeAnnotationsViewModel create(ki.a_2 $this$viewModel, hi.a_2 parameters) {
        // Callers must pass two Strings, then a RecipeListSource, in exactly this order; indexes
        // 0, 1 and 2 are read by position.
        String firstArgument = (String) parameters.b(0, c0_2.b(String.class));
        String secondArgument = (String) parameters.b(1, c0_2.b(String.class));
        RecipeListSource source = (RecipeListSource) parameters.b(2, c0_2.b(RecipeListSource.class));
        return new RecipeAnnotationsViewModel((RecipeRepository) $this$viewModel.f(c0_2.b(RecipeRepository.class), null, null), firstArgument, secondArgument, source, (SettingsStore) $this$viewModel.f(c0_2.b(SettingsStore.class), null, null));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((ki.a_2) obj, (hi.a_2) obj2);
    }
}
