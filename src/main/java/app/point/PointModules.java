/*
 * Holds the Koin Module built once, when the class loads, from PointModuleDefinition, and hands it
 * out through getModule.
 */
package app.point;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public abstract class PointModules {

    private static final Module module = ModuleDSLKt.module(false, PointModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
