package app.category;

import gi.KoinModule;

import module.util.ModuleBuilderKt;

public abstract class SearchKoinModule {
    /**
     * Built once when the class loads. Every call returns that same module.
     */
    private static final KoinModule searchModule = ModuleBuilderKt.b(false, SearchModuleConfig.INSTANCE, 1, null);

    public static final KoinModule getSearchModule() {
        return searchModule;
    }
}
