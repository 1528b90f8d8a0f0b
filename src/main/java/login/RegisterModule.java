package login;

import gi.a_2;

import module.util.b_2;

public abstract class RegisterModule {

    /**
     * Built once during static initialisation from RegisterModuleInit and shared by every caller.
     */
    private static final a_2 module = b_2.b(false, RegisterModuleInit.INSTANCE, 1, null);

    public static final a_2 getModule() {
        return module;
    }
}
