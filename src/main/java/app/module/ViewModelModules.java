/*
 * Builds a Koin module, once at class load, that registers a single factory for ServiceViewModel.
 * The module lambda creates a root-scope bean definition whose creator resolves PointApi from the
 * requesting scope and passes it to the view model constructor. getModule returns the shared
 * module to be loaded into Koin.
 */
package app.module;

import app.api.PointApi;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ViewModelModules {

    /**
     * The first argument is createdAtStart, false here. ViewModelModuleDefinition.instance is the
     * declaration block run on the module.
     */
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, ViewModelModuleDefinition.instance);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }

    static final class ViewModelModuleDefinition extends Lambda implements kotlin.jvm.functions.Function1 {

        public static final ViewModelModuleDefinition instance = new ViewModelModuleDefinition();

        ViewModelModuleDefinition() {
            super(1);
        }

        public final void defineModule(org.koin.core.module.Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");

            ViewModelCreator creator = ViewModelCreator.instance;
            org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            // Kind.Factory makes Koin call the creator on every request, so each lookup gets a new
            // ServiceViewModel.
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            List types = kotlin.collections.CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ServiceViewModel.class), null, creator, kind, types);
            org.koin.core.instance.FactoryInstanceFactory instanceFactory = new org.koin.core.instance.FactoryInstanceFactory(beanDefinition);
            // Registers the factory in the module under ServiceViewModel's class, the type callers
            // resolve it by.
            module.indexPrimaryType(instanceFactory);
            new org.koin.core.definition.KoinDefinition(module, instanceFactory);
        }

        @Override
        public Object invoke(Object argument) {
            defineModule((org.koin.core.module.Module) argument);
            return Unit.INSTANCE;
        }

        static final class ViewModelCreator extends Lambda implements kotlin.jvm.functions.Function2 {

            public static final ViewModelCreator instance = new ViewModelCreator();

            ViewModelCreator() {
                super(2);
            }

            public final ServiceViewModel create(org.koin.core.scope.Scope $this$viewModel, org.koin.core.parameter.ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // PointApi must itself be defined in a loaded module, or this get fails when the
                // view model is requested.
                return new ServiceViewModel((PointApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PointApi.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
            }
        }
    }
}
