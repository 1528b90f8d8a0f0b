/*
 * Holds one Koin module, built at class load from ProductModuleDefinition, and returns that same
 * instance on every call.
 */
package app.flyer.shop;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public abstract class FlyerProductModules {
    private static final Module module = ModuleDSLKt.module(false, ProductModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
