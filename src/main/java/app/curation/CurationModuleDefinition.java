/*
 * Supplies the body of the curation Koin module. When Koin invokes it with a Module, it registers
 * CurationViewModel as a factory whose instances come from CurationViewModelDefinition.
 */
package app.curation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

final class CurationModuleDefinition extends Lambda implements Function1 {
    public static final CurationModuleDefinition INSTANCE = new CurationModuleDefinition();

    CurationModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        CurationViewModelDefinition curationViewModelDefinition = CurationViewModelDefinition.INSTANCE;
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind factory = Kind.Factory;
        // Root scope, no qualifier, Factory kind and no secondary types: each request for
        // CurationViewModel runs CurationViewModelDefinition again instead of sharing one
        // instance.
        BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CurationViewModel.class), null, curationViewModelDefinition, factory, CollectionsKt.emptyList());
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
        // Indexes the factory under CurationViewModel's class, so lookups by that type find it.
        $this$module.indexPrimaryType(instanceFactory);
        new KoinDefinition($this$module, instanceFactory);
    }

    @Override
    public Object invoke(Object p1) {
        defineModule((Module) p1);
        return Unit.INSTANCE;
    }
}
