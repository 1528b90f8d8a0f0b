/*
 * Builds a Koin module that registers a factory for IxdaLinViewModel, so each injection gets a new
 * view model built from a UserApi and a RecipeApi resolved from the same scope. The module is
 * created once in a static field by passing the configuration lambda to Koin's module builder, and
 * getModule hands out that same instance. The lambda's invoke casts its argument to Module and
 * runs configure, which assembles the bean definition in the root scope and indexes it under its
 * primary type.
 */
package app.review;

import app.api.RecipeApi;
import app.api.UserApi;

import java.util.List;

public abstract class ReviewModule {
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, ReviewModule.ReviewModuleConfig.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }

    static final class ReviewModuleConfig extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ReviewModuleConfig INSTANCE = new ReviewModuleConfig();

        ReviewModuleConfig() {
            super(1);
        }

        public final void configure(org.koin.core.module.Module $this$module) {
            org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            // Factory kind means a new instance is created on every resolution rather than shared.
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            // Empty secondary types, so the view model is resolvable only by its own class.
            List list = kotlin.collections.CollectionsKt.emptyList();
            // Dependencies are resolved when the factory runs, so UserApi and RecipeApi must be
            // registered in a loaded module before the view model is first requested.
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IxdaLinViewModel.class), null, (scope, parameters) -> new IxdaLinViewModel(
                    (UserApi) ((org.koin.core.scope.Scope) scope).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserApi.class), null, null),
                    (RecipeApi) ((org.koin.core.scope.Scope) scope).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null)
            ), kind, list);
            org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory(definition);
            // Indexing under the primary type is what lets a request for IxdaLinViewModel find
            // this factory.
            $this$module.indexPrimaryType(factory);
            new org.koin.core.definition.KoinDefinition($this$module, factory);
        }

        @Override
        public Object invoke(Object argument) {
            // Any argument that isn't a org.koin.core.module.Module throws ClassCastException.
            this.configure((org.koin.core.module.Module) argument);
            // Function1 must return a value, so Unit is returned after configuring.
            return kotlin.Unit.INSTANCE;
        }
    }
}
