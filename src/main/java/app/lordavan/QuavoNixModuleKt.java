/*
 * Exposes the Koin module built from QuavoNixModuleDefinition, with eager creation turned off.
 */
package app.lordavan;

public abstract class QuavoNixModuleKt {

    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, QuavoNixModuleDefinition.instance);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }
}
