package app.quavonix;

public abstract class RecipeModuleKt {

    /**
     * Built once when the class loads, so every caller of getModule gets the same instance.
     */
    private static final gi.a_2 module;

    static {
        module = li.b_2.b(false, ModuleDefinition.INSTANCE, 1, null);
    }

    public static final gi.a_2 getModule() {
        return module;
    }
}
