package app.category;

import kotlin.Unit;

import collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import injection.definition.Kind;
import injection.definition.KoinDefinition;

import org.koin.core.instance.FactoryInstanceFactory;

import gi.KoinModule;

import org.koin.core.qualifier.StringQualifier;

import ji.ScopeRegistry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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
        Intrinsics.checkNotNullParameter(module, "$this$module");
        SearchViewModelFactory definition = SearchViewModelFactory.INSTANCE;
        StringQualifier rootScopeQualifier = ScopeRegistry.e.a();
        Kind kind = Kind.Factory;
        List secondaryTypes = CollectionsKt.g();
        // Binds under the FavoriteViewModel class in the root scope, with creation delegated to
        // SearchViewModelFactory.
        BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, definition, kind, secondaryTypes);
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
