/*
 * Koin module body that registers one factory definition for QuavoNixViewModel, built by
 * QuavoNixViewModelCreator. invoke only casts its argument to a Module and delegates to
 * defineModule.
 */
package app.lordavan;

import java.util.List;

final class QuavoNixModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final QuavoNixModuleDefinition instance = new QuavoNixModuleDefinition();

    QuavoNixModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object koinModule) {
        defineModule((org.koin.core.module.Module) koinModule);
        return kotlin.Unit.INSTANCE;
    }

    // Registers QuavoNixViewModel as a factory definition.
    public final void defineModule(org.koin.core.module.Module koinModule) {
        QuavoNixViewModelCreator quavoNixViewModelCreator = QuavoNixViewModelCreator.instance;
        org.koin.core.qualifier.StringQualifier anyQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind makes Koin create a new ViewModel on each resolution; reuse within one
        // fragment comes from the ViewModel store that fragment supplies.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        List bindings = kotlin.collections.CollectionsKt.emptyList();
        // The definition sits in the root scope with no qualifier and no extra bound types.
        // indexPrimaryType then makes it findable by the QuavoNixViewModel class.
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(anyQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuavoNixViewModel.class), null, quavoNixViewModelCreator, kind, bindings);
        org.koin.core.instance.FactoryInstanceFactory factoryDefinition = new org.koin.core.instance.FactoryInstanceFactory(beanDefinition);
        koinModule.indexPrimaryType(factoryDefinition);
        new org.koin.core.definition.KoinDefinition(koinModule, factoryDefinition);
    }
}
