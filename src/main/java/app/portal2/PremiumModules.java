/*
 * Builds the portal Koin module once when the class loads and hands out that same instance.
 */
package app.portal2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class PremiumModules {
    private static final Module module = ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
