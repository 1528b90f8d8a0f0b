package app.search;

import app.recipe.search.RecipeAnnotationsViewModel;
import app.search.filter.RecipeSearchViewModel;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.ui.top.search.SearchTrendAndHistoryViewModel;

// Registers the search view model factories.
final class SearchModuleDefinition extends og.o_2 implements ng.l_2 {
    /**
     * Registers three view model definitions. Each uses the root qualifier, the Factory kind and
     * an empty secondary-type list.
     */
    public static final SearchModuleDefinition INSTANCE = new SearchModuleDefinition();

    SearchModuleDefinition() {
        super(1);
    }

    public final void define(gi.a_2 $this$module) {
        // Each definition is built, added to the module, then wrapped; keep the same three steps
        // for any new entry.
        SearchTrendAndHistoryViewModelFactory trendFactory = SearchTrendAndHistoryViewModelFactory.INSTANCE;
        ji.c_2.a_2 registry = ji.c_2.e;
        ii.c_2 rootQualifier = registry.a();
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition trendDefinition = new org.koin.core.definition.BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SearchTrendAndHistoryViewModel.class), null, trendFactory, kind, secondaryTypes);
        ei.a_2 trendInstanceFactory = new ei.a_2(trendDefinition);
        $this$module.f(trendInstanceFactory);
        new di.e_2($this$module, trendInstanceFactory);
        // historyFactory must return RecipeAnnotationsViewModel, the class this definition
        // registers, or lookups get a mismatched type.
        SearchHistoryViewModelFactory historyFactory = SearchHistoryViewModelFactory.INSTANCE;
        ii.c_2 rootQualifier2 = registry.a();
        List secondaryTypes2 = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition annotationsDefinition = new org.koin.core.definition.BeanDefinition(rootQualifier2, Reflection.getOrCreateKotlinClass(RecipeAnnotationsViewModel.class), null, historyFactory, kind, secondaryTypes2);
        ei.a_2 annotationsInstanceFactory = new ei.a_2(annotationsDefinition);
        $this$module.f(annotationsInstanceFactory);
        new di.e_2($this$module, annotationsInstanceFactory);
        SearchResultViewModelFactory resultFactory = SearchResultViewModelFactory.INSTANCE;
        ii.c_2 rootQualifier3 = registry.a();
        List secondaryTypes3 = kotlin.collections.CollectionsKt.emptyList();
        // Requests for RecipeSearchViewModel must supply a SearchType parameter, which
        // resultFactory reads.
        org.koin.core.definition.BeanDefinition resultDefinition = new org.koin.core.definition.BeanDefinition(rootQualifier3, Reflection.getOrCreateKotlinClass(RecipeSearchViewModel.class), null, resultFactory, kind, secondaryTypes3);
        ei.a_2 resultInstanceFactory = new ei.a_2(resultDefinition);
        $this$module.f(resultInstanceFactory);
        new di.e_2($this$module, resultInstanceFactory);
    }

    @Override
    public Object invoke(Object obj) {
        define((gi.a_2) obj);
        return Unit.INSTANCE;
    }
}
