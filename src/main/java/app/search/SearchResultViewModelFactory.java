package app.search;

import app.data.RecipeRepository;
import app.search.filter.RecipeSearchViewModel;
import app.searchresult.SearchType;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

/**
 * Builds RecipeSearchViewModel from the recipe repository and one parameter.
 */
final class SearchResultViewModelFactory extends og.o_2 implements Function2 {
    public static final SearchResultViewModelFactory INSTANCE = new SearchResultViewModelFactory();

    SearchResultViewModelFactory() {
        super(2);
    }

    public final RecipeSearchViewModel create(ki.a_2 $this$viewModel, hi.a_2 parameters) {
        // The SearchType must be the first parameter; nothing else is read.
        SearchType searchType = (SearchType) parameters.b(0, Reflection.getOrCreateKotlinClass(SearchType.class));
        return new RecipeSearchViewModel((RecipeRepository) $this$viewModel.f(Reflection.getOrCreateKotlinClass(RecipeRepository.class), null, null), searchType);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((ki.a_2) obj, (hi.a_2) obj2);
    }
}
