/*
 * Fills a Koin module with three factory definitions, for SearchTrendAndHistoryViewModel,
 * RecipeAnnotationsViewModel and RecipeSearchViewModel. Each is backed by the singleton lambda of
 * the matching factory class. SearchModules passes INSTANCE to the module DSL, which calls invoke
 * and so define on the new Module. Every definition uses the root scope qualifier, no name
 * qualifier and no secondary types, so each view model is found only by its own class.
 */
package app.search;

import app.recipe.search.RecipeAnnotationsViewModel;
import app.search.filter.RecipeSearchViewModel;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.ui.top.search.SearchTrendAndHistoryViewModel;

// Registers the search view model factories.
final class SearchModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SearchModuleDefinition INSTANCE = new SearchModuleDefinition();

    SearchModuleDefinition() {
        super(1);
    }

    public final void define(org.koin.core.module.Module $this$module) {
        // Each of the three registrations takes the same four steps: build a BeanDefinition, wrap
        // it in a FactoryInstanceFactory, index it under its primary type, then create the
        // KoinDefinition handle.
        SearchTrendAndHistoryViewModelFactory trendFactory = SearchTrendAndHistoryViewModelFactory.INSTANCE;
        org.koin.core.registry.ScopeRegistry.Companion registry = org.koin.core.registry.ScopeRegistry.Companion;
        org.koin.core.qualifier.StringQualifier rootQualifier = registry.getRootScopeQualifier();
        // Kind.Factory, shared by all three definitions, makes Koin call the lambda on every
        // request instead of caching one instance.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        // Arguments in order: scope qualifier, primary type, name qualifier (none), factory
        // lambda, kind, secondary types.
        org.koin.core.definition.BeanDefinition trendDefinition = new org.koin.core.definition.BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SearchTrendAndHistoryViewModel.class), null, trendFactory, kind, secondaryTypes);
        org.koin.core.instance.FactoryInstanceFactory trendInstanceFactory = new org.koin.core.instance.FactoryInstanceFactory(trendDefinition);
        // Indexing under the primary type is what lets a request for
        // SearchTrendAndHistoryViewModel find this factory.
        $this$module.indexPrimaryType(trendInstanceFactory);
        // The handle is discarded because no further DSL options, such as extra bindings, are
        // applied.
        new org.koin.core.definition.KoinDefinition($this$module, trendInstanceFactory);
        SearchHistoryViewModelFactory historyFactory = SearchHistoryViewModelFactory.INSTANCE;
        org.koin.core.qualifier.StringQualifier rootQualifier2 = registry.getRootScopeQualifier();
        List secondaryTypes2 = kotlin.collections.CollectionsKt.emptyList();
        // Requests for RecipeAnnotationsViewModel must supply the two Strings and the SearchSource
        // that historyFactory reads by position.
        org.koin.core.definition.BeanDefinition annotationsDefinition = new org.koin.core.definition.BeanDefinition(rootQualifier2, Reflection.getOrCreateKotlinClass(RecipeAnnotationsViewModel.class), null, historyFactory, kind, secondaryTypes2);
        org.koin.core.instance.FactoryInstanceFactory annotationsInstanceFactory = new org.koin.core.instance.FactoryInstanceFactory(annotationsDefinition);
        $this$module.indexPrimaryType(annotationsInstanceFactory);
        new org.koin.core.definition.KoinDefinition($this$module, annotationsInstanceFactory);
        SearchResultViewModelFactory resultFactory = SearchResultViewModelFactory.INSTANCE;
        org.koin.core.qualifier.StringQualifier rootQualifier3 = registry.getRootScopeQualifier();
        List secondaryTypes3 = kotlin.collections.CollectionsKt.emptyList();
        // Requests for RecipeSearchViewModel must supply a SearchParams parameter, which
        // resultFactory reads.
        org.koin.core.definition.BeanDefinition resultDefinition = new org.koin.core.definition.BeanDefinition(rootQualifier3, Reflection.getOrCreateKotlinClass(RecipeSearchViewModel.class), null, resultFactory, kind, secondaryTypes3);
        org.koin.core.instance.FactoryInstanceFactory resultInstanceFactory = new org.koin.core.instance.FactoryInstanceFactory(resultDefinition);
        $this$module.indexPrimaryType(resultInstanceFactory);
        new org.koin.core.definition.KoinDefinition($this$module, resultInstanceFactory);
    }

    @Override
    public Object invoke(Object module) {
        define((org.koin.core.module.Module) module);
        return Unit.INSTANCE;
    }
}
