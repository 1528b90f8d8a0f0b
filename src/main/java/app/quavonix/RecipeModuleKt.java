/*
 * Holds the Koin module, built once from ModuleDefinition.INSTANCE; getModule returns that
 * instance.
 */
package app.quavonix;

public abstract class RecipeModuleKt {

    private static final org.koin.core.module.Module module;

    static {
        module = org.koin.dsl.ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);
    }

    public static final org.koin.core.module.Module getModule() {
        return module;
    }
}
