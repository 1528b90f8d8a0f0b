package app.category;

import org.koin.core.module.Module;

import module.util.ModuleBuilderKt;

public abstract class SearchKoinModule {
    /**
     * Built once when the class loads. Every call returns that same module.
     */
    private static final Module searchModule = ModuleBuilderKt.b(false, SearchModuleConfig.INSTANCE, 1, null);

    public static final Module getSearchModule() {
        return searchModule;
    }
}
