/*
 * Module declaration block that registers one view-model definition. configure builds a
 * factory-kind BeanDefinition for EmailSignupViewModel, backed by RegisterViewModelFactory, and
 * indexes it in the supplied Koin module. invoke is the Function1 entry point that runs when
 * RegisterModule builds its module.
 */
package login;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.module.Module;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

final class RegisterModuleInit extends Lambda implements Function1 {

    public static final RegisterModuleInit INSTANCE = new RegisterModuleInit();

    RegisterModuleInit() {
        super(1);
    }

    /**
     * Binds EmailSignupViewModel to RegisterViewModelFactory under the org.koin.core.registry.ScopeRegistry scope qualifier. The
     * factory is added to the module before the KoinDefinition wrapper is created around it.
     */
    public final void configure(Module $this$module) {
        RegisterViewModelFactory factory = RegisterViewModelFactory.INSTANCE;
        org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind: Koin runs RegisterViewModelFactory again for each resolution instead of
        // caching one instance.
        Kind kind = Kind.Factory;
        // With no secondary types, the definition is indexed only under EmailSignupViewModel, with
        // the null qualifier passed below.
        List secondaryTypes = CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(EmailSignupViewModel.class), null, factory, kind, secondaryTypes);
        org.koin.core.instance.FactoryInstanceFactory instanceFactory = new org.koin.core.instance.FactoryInstanceFactory(definition);
        $this$module.indexPrimaryType(instanceFactory);
        new KoinDefinition($this$module, instanceFactory);
    }

    @Override
    public Object invoke(Object p1) {
        this.configure((Module) p1);
        return Unit.INSTANCE;
    }
}
