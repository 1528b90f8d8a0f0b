/*
 * Builds a Koin module that lets the meal menu screens obtain two view models by type:
 * PremiumMealMenuViewModel and RecipeSearchViewModel. ModuleDeclaration runs once while MODULE is
 * initialized and registers both as factory definitions at the root scope; each request then runs
 * the matching creator lambda. The premium creator resolves four collaborators from the requesting
 * scope and takes one String from the caller's parameters. The search creator needs neither
 * dependencies nor parameters.
 */
package app.mealmenu;

import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;
import app.menu.search.RecipeSearchViewModel;
import app.repository.MealMenuRepository;

import custommenu.CustomMenuService;

import java.util.List;

public abstract class MealMenuModule {
    /**
     * false is Koin's createdAtStart flag, left off, so no instance is built when Koin starts.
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
            PremiumMealMenuViewModelCreator premiumMealMenuViewModelCreator = PremiumMealMenuViewModelCreator.INSTANCE;
            // Both definitions share the root scope qualifier and the Factory kind below, so each
            // lookup by class yields a new instance.
            org.koin.core.registry.ScopeRegistry.Companion registry = org.koin.core.registry.ScopeRegistry.Companion;
            org.koin.core.qualifier.StringQualifier qualifier = registry.getRootScopeQualifier();
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            // The empty list gives no secondary types, so this definition is found only by its
            // exact class, never by a supertype or interface.
            List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
            // Registers each view model as a factory definition of the module
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PremiumMealMenuViewModel.class), null, premiumMealMenuViewModelCreator, kind, secondaryTypes);
            org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory(definition);
            // Adds the factory to the module's index, keyed by class and root scope, which a
            // lookup by type uses.
            module.indexPrimaryType(factory);
            new org.koin.core.definition.KoinDefinition(module, factory);
            EmptyViewModelCreator emptyViewModelCreator = EmptyViewModelCreator.INSTANCE;
            // The search definition repeats the pattern with its own qualifier and type list but
            // reuses the Factory kind; its null named qualifier means lookups match on class
            // alone.
            org.koin.core.qualifier.StringQualifier searchQualifier = registry.getRootScopeQualifier();
            List searchSecondaryTypes = kotlin.collections.CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition searchDefinition = new org.koin.core.definition.BeanDefinition(searchQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecipeSearchViewModel.class), null, emptyViewModelCreator, kind, searchSecondaryTypes);
            org.koin.core.instance.FactoryInstanceFactory searchFactory = new org.koin.core.instance.FactoryInstanceFactory(searchDefinition);
            module.indexPrimaryType(searchFactory);
            new org.koin.core.definition.KoinDefinition(module, searchFactory);
        }

        /**
         * Builds a RecipeSearchViewModel with no constructor arguments and ignores any parameters
         * the caller passes, so every request yields a new, independent instance.
         */
        static final class EmptyViewModelCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public static final EmptyViewModelCreator INSTANCE = new EmptyViewModelCreator();

            EmptyViewModelCreator() {
                super(2);
            }

            public final RecipeSearchViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
                return new RecipeSearchViewModel();
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return invoke((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
            }
        }

        static final class PremiumMealMenuViewModelCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public static final PremiumMealMenuViewModelCreator INSTANCE = new PremiumMealMenuViewModelCreator();

            PremiumMealMenuViewModelCreator() {
                super(2);
            }

            /**
             * The caller must pass a String as parameter 0 when requesting this view model. The
             * repository, custom menu service, prefs and tracker must each be defined in a loaded
             * module, or resolution fails at request time.
             */
            public final PremiumMealMenuViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
                String argument = (String) parameters.elementAt(0, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class));
                return new PremiumMealMenuViewModel((MealMenuRepository) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MealMenuRepository.class), null, null), (CustomMenuService) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomMenuService.class), null, null), (CommonPrefs) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null), (AnalyticsTracker) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), argument);
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return invoke((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
            }
        }
    }

    /**
     * Returns the same module instance on every call; load it into Koin before requesting either
     * view model.
     */
    public static final org.koin.core.module.Module getModule() {
        return MODULE;
    }
}
