package app.category;

import bg.Unit;

import collections.CollectionsKt;

import injection.definition.BeanDefinition;
import injection.definition.Kind;
import injection.definition.KoinDefinition;

import ei.FactoryInstanceFactory;

import gi.KoinModule;

import ii.StringQualifier;

import ji.ScopeRegistry;

import ng.Function1;

import og.Intrinsics;
import og.Lambda;
import og.Reflection;

import java.util.List;

final class SearchModuleConfig extends Lambda implements Function1 {
    public static final SearchModuleConfig INSTANCE = new SearchModuleConfig();

    SearchModuleConfig() {
        super(1);
    }

    /**
     * Registers FavoriteViewModel as a factory definition, so each request builds a new instance.
     * It has no qualifier and no secondary types.
     */
    public final void configure(KoinModule module) {
        Intrinsics.i(module, "$this$module");
        SearchViewModelFactory definition = SearchViewModelFactory.INSTANCE;
        StringQualifier rootScopeQualifier = ScopeRegistry.e.a();
        Kind kind = Kind.Factory;
        List secondaryTypes = CollectionsKt.g();
        // Binds under the FavoriteViewModel class in the root scope, with creation delegated to
        // SearchViewModelFactory.
        BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.b(FavoriteViewModel.class), null, definition, kind, secondaryTypes);
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
        module.f(instanceFactory);
        new KoinDefinition(module, instanceFactory);
    }

    @Override
    public Object invoke(Object module) {
        this.configure((KoinModule)module);
        return Unit.INSTANCE;
    }
}
