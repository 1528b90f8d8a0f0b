/*
 * Koin module body run by SearchKoinModule. It registers one factory definition in the root scope
 * that answers requests for FavoriteViewModel by calling SearchViewModelFactory. Because it is a
 * factory, each request builds a new view model. It declares no secondary types, so it is found
 * only by that class.
 */
package app.category;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.FactoryInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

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

    public final void configure(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        SearchViewModelFactory definition = SearchViewModelFactory.INSTANCE;
        StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        List secondaryTypes = CollectionsKt.emptyList();
        // The qualifier argument is null, so the definition is matched by type alone.
        BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, definition, kind, secondaryTypes);
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
        // Indexing under the primary type is what makes the definition resolvable; the
        // KoinDefinition built next is not kept.
        module.indexPrimaryType(instanceFactory);
        new KoinDefinition(module, instanceFactory);
    }

    @Override
    public Object invoke(Object module) {
        // Bridge from the untyped Function1 call that Koin makes; the result is always Unit.
        this.configure((Module)module);
        return Unit.INSTANCE;
    }
}
