package app.search;

import app.data.RecipeRepository;
import app.history2.SettingsStore;
import app.menu.RecipeListSource;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import app.recipe.search.RecipeAnnotationsViewModel;

/**
 * Builds RecipeAnnotationsViewModel, not a history view model, from three positional parameters.
 */
final class SearchHistoryViewModelFactory extends og.o_2 implements Function2 {
    public static final SearchHistoryViewModelFactory INSTANCE = new SearchHistoryViewModelFactory();

    SearchHistoryViewModelFactory() {
        super(2);
    }

    public final RecipeAnnotationsViewModel create(ki.a_2 $this$viewModel, hi.a_2 parameters) {
        // Callers must pass two Strings, then a RecipeListSource, in exactly this order; indexes
        // 0, 1 and 2 are read by position.
        String firstArgument = (String) parameters.b(0, Reflection.getOrCreateKotlinClass(String.class));
        String secondArgument = (String) parameters.b(1, Reflection.getOrCreateKotlinClass(String.class));
        RecipeListSource source = (RecipeListSource) parameters.b(2, Reflection.getOrCreateKotlinClass(RecipeListSource.class));
        return new RecipeAnnotationsViewModel((RecipeRepository) $this$viewModel.f(Reflection.getOrCreateKotlinClass(RecipeRepository.class), null, null), firstArgument, secondArgument, source, (SettingsStore) $this$viewModel.f(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((ki.a_2) obj, (hi.a_2) obj2);
    }
}
