/*
 * Builds the Koin module once at class load from ModuleDefinition and returns that same instance.
 */
package app.calendar.recipes;

public abstract class KoinModules {
    private static final org.koin.core.module.Module koinModule = org.koin.dsl.ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getKoinModule() {
        return koinModule;
    }
}
