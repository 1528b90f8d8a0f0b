package login;

import gi.a_2;

import module.util.b_2;

public abstract class LoginModule {

    /**
     * Built once during static initialisation from LoginModuleInit and shared by every caller.
     */
    private static final a_2 module = b_2.b(false, LoginModuleInit.INSTANCE, 1, null);

    public static final a_2 getModule() {
        return module;
    }
}
