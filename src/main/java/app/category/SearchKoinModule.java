/*
 * Builds the search Koin module once, when the class loads, and hands out that same Module on
 * every call.
 */
package app.category;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public abstract class SearchKoinModule {
    private static final Module searchModule = ModuleDSLKt.module(false, SearchModuleConfig.INSTANCE);

    public static final Module getSearchModule() {
        return searchModule;
    }
}
