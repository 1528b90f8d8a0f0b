/*
 * Builds a Koin module with two root-scope factory definitions, LoginMethodViewModel and
 * LoginAppealViewModel. Each view model has its own factory, and both factories resolve a
 * UserRepository from the calling scope. A new view model is built on each request. The module is
 * created once, at class initialisation, and is exposed through getModule.
 */
package app.listing;

import app.repository.UserRepository;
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

public abstract class LocationModuleKt {
    /**
     * Passing false sets Koin's createdAtStart flag off for this module.
     */
    private static final Module module = ModuleDSLKt.module(false, LocationModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }

    // Registers both view models as factory definitions in the root scope.
    static final class LocationModuleDefinition extends Lambda implements Function1 {
        public static final LocationModuleDefinition INSTANCE = new LocationModuleDefinition();

        LocationModuleDefinition() {
            super(1);
        }

        public final void defineDependencies(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            LocationViewModelFactory factory = LocationViewModelFactory.INSTANCE;
            // The companion and kind are shared by both definitions below. Each definition still
            // gets a fresh qualifier lookup and its own empty secondary-type list.
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            Qualifier qualifier = companion.getRootScopeQualifier();
            Kind kind = Kind.Factory;
            List secondaryTypes = CollectionsKt.emptyList();
            // Keyed only by LoginMethodViewModel's class, with no named qualifier. The
            // KoinDefinition wrapper built after indexing is not kept.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LoginMethodViewModel.class), null, factory, kind, secondaryTypes);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);
            // The second definition follows the same steps for LoginAppealViewModel with its own
            // factory. Order does not matter because the two primary types differ.
            LocationSettingsViewModelFactory settingsFactory = LocationSettingsViewModelFactory.INSTANCE;
            Qualifier qualifier1 = companion.getRootScopeQualifier();
            List secondaryTypes1 = CollectionsKt.emptyList();
            BeanDefinition beanDefinition1 = new BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(LoginAppealViewModel.class), null, settingsFactory, kind, secondaryTypes1);
            FactoryInstanceFactory instanceFactory1 = new FactoryInstanceFactory(beanDefinition1);
            module.indexPrimaryType(instanceFactory1);
            new KoinDefinition(module, instanceFactory1);
        }

        @Override
        public Object invoke(Object module) {
            defineDependencies((Module) module);
            return Unit.INSTANCE;
        }
    }

    static final class LocationViewModelFactory extends Lambda implements Function2 {
        public static final LocationViewModelFactory INSTANCE = new LocationViewModelFactory();

        LocationViewModelFactory() {
            super(2);
        }

        /**
         * Resolves UserRepository with no qualifier or parameters from the scope Koin passes in. A
         * repository definition must be loaded for this to succeed; the ParametersHolder is
         * ignored.
         */
        public final LoginMethodViewModel create(Scope scope, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(it, "it");
            return new LoginMethodViewModel((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return create((Scope) p1, (ParametersHolder) p2);
        }
    }

    static final class LocationSettingsViewModelFactory extends Lambda implements Function2 {
        public static final LocationSettingsViewModelFactory INSTANCE = new LocationSettingsViewModelFactory();

        LocationSettingsViewModelFactory() {
            super(2);
        }

        /**
         * Same resolution as the other factory; each call yields a new LoginAppealViewModel around
         * the resolved repository.
         */
        public final LoginAppealViewModel create(Scope scope, ParametersHolder it) {
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(it, "it");
            return new LoginAppealViewModel((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return create((Scope) p1, (ParametersHolder) p2);
        }
    }
}
