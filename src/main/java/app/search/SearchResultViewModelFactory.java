package app.search;

import app.data.RecipeRepository;
import app.search.filter.RecipeSearchViewModel;
import app.searchresult.SearchType;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

/**
 * Builds RecipeSearchViewModel from the recipe repository and one parameter.
 */
final class SearchResultViewModelFactory extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final SearchResultViewModelFactory INSTANCE = new SearchResultViewModelFactory();

    SearchResultViewModelFactory() {
        super(2);
    }

    public final RecipeSearchViewModel create(org.koin.core.scope.Scope $this$viewModel, org.koin.core.parameter.ParametersHolder parameters) {
        // The SearchType must be the first parameter; nothing else is read.
        SearchType searchType = (SearchType) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(SearchType.class));
        return new RecipeSearchViewModel((RecipeRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeRepository.class), null, null), searchType);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((org.koin.core.scope.Scope) obj, (org.koin.core.parameter.ParametersHolder) obj2);
    }
}
