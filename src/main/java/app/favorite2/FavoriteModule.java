package app.favorite2;

import java.util.List;

/**
 * Holds the dependency module for the favorite group screen. It is built once, when the class
 * loads.
 */
public abstract class FavoriteModule {
    private static final gi.a_2 MODULE = li.b_2.b(false, ModuleDeclaration.INSTANCE, 1, null);

    static final class ModuleDeclaration extends og.o_2 implements ng.l_2 {
        public static final ModuleDeclaration INSTANCE = new ModuleDeclaration();

        ModuleDeclaration() {
            super(1);
        }

        /**
         * Untyped entry point. It casts the argument and delegates to the typed overload, so any
         * other argument type throws ClassCastException.
         */
        @Override
        public Object invoke(Object obj) {
            invoke((gi.a_2) obj);
            return bg.u_2.a;
        }

        /**
         * Registers FavoriteGroupViewModel with kind Factory, using FavoriteViewModelCreator to
         * build it.
         */
        public final void invoke(gi.a_2 module) {
            og.n_2.i(module, "$this$module");
            FavoriteViewModelCreator favoriteViewModelCreator = FavoriteViewModelCreator.INSTANCE;
            ii.c_2 qualifier = ji.c_2.e.a();
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
            // Registers the view model as a factory definition of the module
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, og.c0_2.b(FavoriteGroupViewModel.class), null, favoriteViewModelCreator, kind, secondaryTypes);
            ei.a_2 factory = new ei.a_2(definition);
            module.f(factory);
            new di.e_2(module, factory);
        }

        static final class FavoriteViewModelCreator extends og.o_2 implements ng.p_2 {
            public static final FavoriteViewModelCreator INSTANCE = new FavoriteViewModelCreator();

            FavoriteViewModelCreator() {
                super(2);
            }

            /**
             * The parameters are not read. Only the FavoriteGroupRepository resolved from the
             * scope is used.
             */
            public final FavoriteGroupViewModel invoke(ki.a_2 scope, hi.a_2 parameters) {
                og.n_2.i(scope, "$this$viewModel");
                og.n_2.i(parameters, "it");
                return new FavoriteGroupViewModel((FavoriteGroupRepository) scope.f(og.c0_2.b(FavoriteGroupRepository.class), null, null));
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
