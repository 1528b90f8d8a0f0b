/*
 * Holds one Koin module, built once at class load from ModuleDeclaration, and returns it through
 * getModule.
 */
package app.recipe.search;

import org.koin.core.module.Module;

public abstract class SearchModules {

    private static final Module module = org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
