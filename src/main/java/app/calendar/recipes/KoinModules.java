package app.calendar.recipes;

public abstract class KoinModules {
    /**
     * Built once at class load from ModuleDefinition, which registers RecommendViewModel.
     */
    private static final gi.a_2 koinModule = li.b_2.b(false, ModuleDefinition.INSTANCE, 1, (Object)null);

    public static final gi.a_2 getKoinModule() {
        return koinModule;
    }
}
