package app.lordavan;

public abstract class QuavoNixModuleKt {

    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    private static final gi.a_2 module = li.b_2.b(false, QuavoNixModuleDefinition.instance, 1, null);

    public static final gi.a_2 getModule() {
        return module;
    }
}
