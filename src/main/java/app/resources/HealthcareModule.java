/*
 * Holds the healthcare dependency module, built once when the class loads with eager creation off,
 * and returned unchanged by getModule.
 */
package app.resources;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class HealthcareModule {

    private static final Module module = ModuleDSLKt.module(false, HealthcareModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
