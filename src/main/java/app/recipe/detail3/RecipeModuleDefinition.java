package app.recipe.detail3;

import bg.u_2;

import gi.a_2;

import ii.c_2;

import og.c0_2;

import java.util.List;

/**
 * Registers how RecipeDetailViewModel is built; the registration runs once, when RecipeModuleKt is
 * initialised.
 */
final class RecipeModuleDefinition extends og.o_2 implements ng.l_2 {

    public static final RecipeModuleDefinition INSTANCE = new RecipeModuleDefinition();

    RecipeModuleDefinition() {
        super(1);
    }

    public final void defineModule(a_2 module) {
        og.n_2.i(module, "$this$module");
        RecipeViewModelCreator recipeViewModelCreator = RecipeViewModelCreator.INSTANCE;
        c_2 qualifier = ji.c_2.e.a();
        di.d_2 kind = di.d_2.Factory;
        List secondaryTypes = cg.m_2.g();
        // Binds RecipeDetailViewModel to RecipeViewModelCreator with kind Factory and no extra
        // qualifier-specific arguments.
        di.a_2 definition = new di.a_2(qualifier, c0_2.b(RecipeDetailViewModel.class), null, recipeViewModelCreator, kind, secondaryTypes);
        ei.a_2 holder = new ei.a_2(definition);
        module.f(holder);
        new di.e_2(module, holder);
    }

    /**
     * Applies the registrations to the given module and returns u_2.a.
     */
    @Override
    public Object invoke(Object obj) {
        defineModule((a_2) obj);
        return u_2.a;
    }
}
