/*
 * Holds the recipe Koin module, built once from RecipeModuleDefinition when the class initialises
 * and returned by getModule.
 */
package app.recipe.detail3;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public abstract class RecipeModuleKt {

    private static final Module module;

    static {
        module = ModuleDSLKt.module(false, RecipeModuleDefinition.INSTANCE);
    }

    public static final Module getModule() {
        return module;
    }
}
