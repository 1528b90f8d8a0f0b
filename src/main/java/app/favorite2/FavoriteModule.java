/*
 * Builds a Koin module, once per class load, that lets the app obtain a FavoriteGroupViewModel by
 * type. The module lambda ModuleDeclaration registers one factory definition at the root scope.
 * Its nested FavoriteViewModelCreator builds each view model from a FavoriteGroupRepository
 * resolved from the requesting scope. Code elsewhere must load getModule() into Koin before asking
 * for the view model.
 */
package app.favorite2;

import java.util.List;

public abstract class FavoriteModule {
    /**
     * Created during static initialization; false is Koin's createdAtStart flag, so nothing is
     * instantiated when Koin starts.
     */
    private static final org.koin.core.module.Module MODULE = org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.INSTANCE);

    static final class ModuleDeclaration extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ModuleDeclaration INSTANCE = new ModuleDeclaration();

        ModuleDeclaration() {
            super(1);
        }

        @Override
        public Object invoke(Object module) {
            invoke((org.koin.core.module.Module) module);
            return kotlin.Unit.INSTANCE;
        }

        public final void invoke(org.koin.core.module.Module module) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            FavoriteViewModelCreator favoriteViewModelCreator = FavoriteViewModelCreator.INSTANCE;
            org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            // With the Factory kind, Koin runs the creator on every request, so no two requests
            // share a view model.
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
            // Registers the view model as a factory definition of the module
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoriteGroupViewModel.class), null, favoriteViewModelCreator, kind, secondaryTypes);
            org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory(definition);
            // Indexes the factory under the view model's class and the root scope, which is what
            // lets a lookup by type find it.
            module.indexPrimaryType(factory);
            new org.koin.core.definition.KoinDefinition(module, factory);
        }

        static final class FavoriteViewModelCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public static final FavoriteViewModelCreator INSTANCE = new FavoriteViewModelCreator();

            FavoriteViewModelCreator() {
                super(2);
            }

            /**
             * Ignores the parameters; the repository must itself be defined in some loaded module,
             * or this resolution fails.
             */
            public final FavoriteGroupViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
                return new FavoriteGroupViewModel((FavoriteGroupRepository) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoriteGroupRepository.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return invoke((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
            }
        }
    }

    public static final org.koin.core.module.Module getModule() {
        return MODULE;
    }
}
