/*
 * Holds one Koin module, built at class initialization from LoginModuleInit.
 */
package login;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public abstract class LoginModule {

    private static final Module module = ModuleDSLKt.module(false, LoginModuleInit.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
