/*
 * Koin module body, run as a Function1 on the Module being built: invoke casts its argument and
 * calls defineModule, which registers one factory for PremiumPortalViewModel whose instances
 * ViewModelInitializer builds.
 */
package app.portal2;

import java.util.List;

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
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    // Registers PremiumPortalViewModel as a factory definition in the root scope.
    public final void defineModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ViewModelInitializer definition = ViewModelInitializer.INSTANCE;
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // With no secondary types and a null qualifier, the definition resolves only by the
        // PremiumPortalViewModel type itself.
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PremiumPortalViewModel.class), null, definition, kind, secondaryTypes);
        // A factory instance factory runs the definition on every resolution rather than caching
        // one object.
        FactoryInstanceFactory factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        // The KoinDefinition wrapper is not kept; indexPrimaryType above already did the
        // registration.
        new KoinDefinition(module, factory);
    }

    @Override
    public Object invoke(Object o) {
        defineModule((Module) o);
        return Unit.INSTANCE;
    }
}
