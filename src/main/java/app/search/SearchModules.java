/*
 * Builds the search Koin module once, at class load, and returns that same instance from every
 * getModule call.
 */
package app.search;

public abstract class SearchModules {
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, SearchModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }
}
