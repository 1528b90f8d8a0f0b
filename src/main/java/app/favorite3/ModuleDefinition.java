/*
 * Kotlin lambda that serves as the body of FavoriteModule's Koin module: when invoked with the
 * module, it registers FavoriteViewModel with ViewModelFactory as its creator. The single INSTANCE
 * is passed to ModuleDSLKt.module, and invoke forwards to defineModule and returns Unit.
 */
package app.favorite3;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    // Registers FavoriteViewModel as a factory definition in the given module.
    public final void defineModule(org.koin.core.module.Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ViewModelFactory viewModelFactory = ViewModelFactory.INSTANCE;
        // The definition lives in the root scope, with a null name qualifier and no secondary
        // types, so it is found by FavoriteViewModel's class alone.
        org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind: ViewModelFactory builds a new view model on each request instead of
        // caching one.
        Kind kind = Kind.Factory;
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, viewModelFactory, kind, secondaryTypes);
        org.koin.core.instance.FactoryInstanceFactory instanceFactory = new org.koin.core.instance.FactoryInstanceFactory(beanDefinition);
        // Indexing under the primary type is what makes the definition resolvable; the
        // KoinDefinition created next is not kept.
        module.indexPrimaryType(instanceFactory);
        new KoinDefinition(module, instanceFactory);
    }

    @Override
    public Object invoke(Object module) {
        defineModule((org.koin.core.module.Module) module);
        return Unit.INSTANCE;
    }
}
