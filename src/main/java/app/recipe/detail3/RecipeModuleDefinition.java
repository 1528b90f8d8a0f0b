/*
 * Supplies the body of the recipe Koin module. invoke receives the module being built and
 * registers a factory for RecipeDetailViewModel whose instances come from RecipeViewModelCreator.
 */
package app.recipe.detail3;

import kotlin.Unit;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

import kotlin.jvm.internal.Reflection;

import java.util.List;

final class RecipeModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final RecipeModuleDefinition INSTANCE = new RecipeModuleDefinition();

    RecipeModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module module) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
        RecipeViewModelCreator recipeViewModelCreator = RecipeViewModelCreator.INSTANCE;
        // The definition belongs to the root scope and, with null as its qualifier, is resolved by
        // type alone.
        StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind means each request for the view model runs the creator again instead of
        // reusing one instance.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RecipeDetailViewModel.class), null, recipeViewModelCreator, kind, secondaryTypes);
        org.koin.core.instance.FactoryInstanceFactory holder = new org.koin.core.instance.FactoryInstanceFactory(definition);
        // Indexing the holder under its primary type is what makes it resolvable. The
        // KoinDefinition built next is not kept.
        module.indexPrimaryType(holder);
        new org.koin.core.definition.KoinDefinition(module, holder);
    }

    /**
     * Applies the registrations to the given module and returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object module) {
        defineModule((Module) module);
        return Unit.INSTANCE;
    }
}
