/*
 * Builds a Koin module that registers PremiumRegisterViewModel as a factory in the root scope. The
 * module is built once, when the class initialises, by running LegacyLocationModuleDefinition
 * against a new Module. That definition wires in LegacyViewModelFactory, which Koin calls with the
 * resolving scope and parameters each time the view model is requested. Callers reach the module
 * only through getModule.
 */
package app.listing;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

public abstract class LegacyLocationModuleKt {
    /**
     * The false argument is Koin's createdAtStart flag for the module.
     */
    private static final Module module = ModuleDSLKt.module(false, LegacyLocationModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }

    // Registers the view model as a factory definition in the root scope.
    static final class LegacyLocationModuleDefinition extends Lambda implements Function1 {
        public static final LegacyLocationModuleDefinition INSTANCE = new LegacyLocationModuleDefinition();

        LegacyLocationModuleDefinition() {
            super(1);
        }

        public final void defineDependencies(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            LegacyViewModelFactory factory = LegacyViewModelFactory.INSTANCE;
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind = Kind.Factory;
            List secondaryTypes = CollectionsKt.emptyList();
            // The null is the definition's own qualifier, so lookups are unqualified. Empty
            // secondary types mean the definition resolves only by PremiumRegisterViewModel's own
            // class.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PremiumRegisterViewModel.class), null, factory, kind, secondaryTypes);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            // Indexing under the primary type is what makes the definition resolvable. The
            // KoinDefinition built on the next line is not kept.
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }

        @Override
        public Object invoke(Object module) {
            defineDependencies((Module) module);
            return Unit.INSTANCE;
        }
    }

    static final class LegacyViewModelFactory extends Lambda implements Function2 {
        public static final LegacyViewModelFactory INSTANCE = new LegacyViewModelFactory();

        LegacyViewModelFactory() {
            super(2);
        }

        /**
         * Ignores the scope and the parameters and returns a new instance on every call, as the
         * Factory kind expects.
         */
        public final PremiumRegisterViewModel create(Scope scope, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(it, "it");
            return new PremiumRegisterViewModel();
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return create((Scope) p1, (ParametersHolder) p2);
        }
    }
}
