package app.mealmenu;

import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;
import app.menu.search.RecipeSearchViewModel;
import app.repository.MealMenuRepository;

import custommenu.CustomMenuService;

import java.util.List;

/**
 * Holds the dependency module for the meal menu screens. It is built once, when the class loads.
 */
public abstract class MealMenuModule {
    private static final gi.a_2 MODULE = li.b_2.b(false, ModuleDeclaration.INSTANCE, 1, null);

    static final class ModuleDeclaration extends og.o_2 implements ng.l_2 {
        public static final ModuleDeclaration INSTANCE = new ModuleDeclaration();

        ModuleDeclaration() {
            super(1);
        }

        /**
         * Untyped entry point. It casts and delegates to the typed overload, so any other argument
         * type throws ClassCastException.
         */
        @Override
        public Object invoke(Object obj) {
            invoke((gi.a_2) obj);
            return bg.u_2.a;
        }

        /**
         * Both view models are registered with kind Factory and each gets its own definition. They
         * share the same registry and kind but use separate qualifier and secondary-type values.
         */
        public final void invoke(gi.a_2 module) {
            og.n_2.i(module, "$this$module");
            PremiumMealMenuViewModelCreator premiumMealMenuViewModelCreator = PremiumMealMenuViewModelCreator.INSTANCE;
            ji.c_2.a_2 registry = ji.c_2.e;
            ii.c_2 qualifier = registry.a();
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
            // Registers each view model as a factory definition of the module
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, og.c0_2.b(PremiumMealMenuViewModel.class), null, premiumMealMenuViewModelCreator, kind, secondaryTypes);
            ei.a_2 factory = new ei.a_2(definition);
            module.f(factory);
            new di.e_2(module, factory);
            EmptyViewModelCreator emptyViewModelCreator = EmptyViewModelCreator.INSTANCE;
            ii.c_2 searchQualifier = registry.a();
            List searchSecondaryTypes = kotlin.collections.CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition searchDefinition = new org.koin.core.definition.BeanDefinition(searchQualifier, og.c0_2.b(RecipeSearchViewModel.class), null, emptyViewModelCreator, kind, searchSecondaryTypes);
            ei.a_2 searchFactory = new ei.a_2(searchDefinition);
            module.f(searchFactory);
            new di.e_2(module, searchFactory);
        }

        static final class EmptyViewModelCreator extends og.o_2 implements ng.p_2 {
            public static final EmptyViewModelCreator INSTANCE = new EmptyViewModelCreator();

            EmptyViewModelCreator() {
                super(2);
            }

            /**
             * RecipeSearchViewModel takes no dependencies, so both the scope and the parameters go
             * unused.
             */
            public final RecipeSearchViewModel invoke(ki.a_2 scope, hi.a_2 parameters) {
                og.n_2.i(scope, "$this$viewModel");
                og.n_2.i(parameters, "it");
                return new RecipeSearchViewModel();
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return invoke((ki.a_2) scope, (hi.a_2) parameters);
            }
        }

        static final class PremiumMealMenuViewModelCreator extends og.o_2 implements ng.p_2 {
            public static final PremiumMealMenuViewModelCreator INSTANCE = new PremiumMealMenuViewModelCreator();

            PremiumMealMenuViewModelCreator() {
                super(2);
            }

            /**
             * Callers must pass a String as parameter 0, and it becomes the last constructor
             * argument. The other four dependencies are resolved from the scope by class alone.
             */
            public final PremiumMealMenuViewModel invoke(ki.a_2 scope, hi.a_2 parameters) {
                og.n_2.i(scope, "$this$viewModel");
                og.n_2.i(parameters, "<name for destructuring parameter 0>");
                String argument = (String) parameters.b(0, og.c0_2.b(String.class));
                return new PremiumMealMenuViewModel((MealMenuRepository) scope.f(og.c0_2.b(MealMenuRepository.class), null, null), (CustomMenuService) scope.f(og.c0_2.b(CustomMenuService.class), null, null), (CommonPrefs) scope.f(og.c0_2.b(CommonPrefs.class), null, null), (AnalyticsTracker) scope.f(og.c0_2.b(AnalyticsTracker.class), null, null), argument);
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return invoke((ki.a_2) scope, (hi.a_2) parameters);
            }
        }
    }

    public static final gi.a_2 getModule() {
        return MODULE;
    }
}
