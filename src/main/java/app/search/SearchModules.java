package app.search;

/**
 * Built once when the class loads, so every caller shares the same module.
 */
public abstract class SearchModules {
    private static final gi.a_2 module = li.b_2.b(false, SearchModuleDefinition.INSTANCE, 1, null);

    public static final gi.a_2 getModule() {
        return module;
    }
}
