package app.quavonix;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Stateless single-argument function. INSTANCE is the one shared copy, and it is handed to
 * org.koin.dsl.ModuleDSLKt.module as the module's definition block.
 */
final class ModuleDefinition extends Lambda implements Function1 {

    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    /**
     * Registers QuavoNixViewModel under the Factory kind, built by ViewModelDefinition, with
     * an empty list as the last argument.
     */
    public final void define(org.koin.core.module.Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier root = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(root, Reflection.getOrCreateKotlinClass(QuavoNixViewModel.class), null, viewModelDefinition, org.koin.core.definition.Kind.Factory, CollectionsKt.emptyList());
        org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new org.koin.core.definition.KoinDefinition(module, factory);
    }

    @Override
    public Object invoke(Object o) {
        define((org.koin.core.module.Module) o);
        return Unit.INSTANCE;
    }
}
