package app.recipe.detail3;

import kotlin.Unit;

import gi.a_2;

import org.koin.core.qualifier.StringQualifier;

import kotlin.jvm.internal.Reflection;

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
        StringQualifier qualifier = ji.c_2.e.a();
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        // Binds RecipeDetailViewModel to RecipeViewModelCreator with kind Factory and no extra
        // qualifier-specific arguments.
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RecipeDetailViewModel.class), null, recipeViewModelCreator, kind, secondaryTypes);
        ei.a_2 holder = new ei.a_2(definition);
        module.f(holder);
        new di.e_2(module, holder);
    }

    /**
     * Applies the registrations to the given module and returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj) {
        defineModule((a_2) obj);
        return Unit.INSTANCE;
    }
}
