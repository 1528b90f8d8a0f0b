/*
 * Koin module body that registers one definition: a UserAgentProvider singleton in the root scope,
 * produced by ViewModelBlock. AppModule hands it to the module DSL, which runs it through invoke
 * on the new Module.
 */
package app.di;

import java.util.List;

import app.config.UserAgentProvider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

final class AppModuleBlock extends Lambda implements Function1 {
    public static final AppModuleBlock INSTANCE = new AppModuleBlock();

    AppModuleBlock() {
        super(1);
    }

    // Registers UserAgentProvider as a singleton in the root scope.
    public final void defineModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ViewModelBlock definition = ViewModelBlock.INSTANCE;

        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // With a null qualifier and no secondary types, the definition is keyed by the
        // UserAgentProvider type alone.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, definition, kind, secondaryTypes);
        // Makes the instance on first request and returns that same object on later ones.
        SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        // AppModule builds its module with createdAtStart false, so for that module this branch
        // does not run and creation waits for first use.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
        }
        new KoinDefinition(module, factory);
    }

    @Override
    public Object invoke(Object p1) {
        // Lets the DSL call the block through Function1, which returns Unit.
        defineModule((Module)p1);
        return Unit.INSTANCE;
    }
}
