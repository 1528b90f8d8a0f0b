package login;

import bg.u_2;

import collections.m_2;

import injection.definition.d_2;
import injection.definition.e_2;

import gi.a_2;

import java.util.List;

import ng.l_2;

import og.c0_2;
import og.o_2;

final class LoginModuleInit extends o_2 implements l_2 {

    public static final LoginModuleInit INSTANCE = new LoginModuleInit();

    LoginModuleInit() {
        super(1);
    }

    /**
     * Binds ChangeEmailViewModel to LoginViewModelFactory under the ji.c_2 scope qualifier. The
     * factory is added to the module before the e_2 wrapper is created around it.
     */
    public final void configure(a_2 $this$module) {
        LoginViewModelFactory factory = LoginViewModelFactory.INSTANCE;
        ii.c_2 scopeQualifier = ji.c_2.e.a();
        d_2 kind = d_2.Factory;
        List secondaryTypes = m_2.g();
        di.a_2 definition = new di.a_2(scopeQualifier, c0_2.b(ChangeEmailViewModel.class), null, factory, kind, secondaryTypes);
        ei.a_2 instanceFactory = new ei.a_2(definition);
        $this$module.f(instanceFactory);
        new e_2($this$module, instanceFactory);
    }

    @Override
    public Object invoke(Object p1) {
        this.configure((a_2) p1);
        return u_2.a;
    }
}
