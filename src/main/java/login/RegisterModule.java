/*
 * Holds one Koin module, built at class initialization from RegisterModuleInit.
 */
package login;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public abstract class RegisterModule {

    private static final Module module = ModuleDSLKt.module(false, RegisterModuleInit.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
