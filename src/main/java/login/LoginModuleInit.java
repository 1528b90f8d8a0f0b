package login;

import kotlin.Unit;

import collections.m_2;

import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import gi.a_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

final class LoginModuleInit extends Lambda implements Function1 {

    public static final LoginModuleInit INSTANCE = new LoginModuleInit();

    LoginModuleInit() {
        super(1);
    }

    /**
     * Binds ChangeEmailViewModel to LoginViewModelFactory under the ji.c_2 scope qualifier. The
     * factory is added to the module before the KoinDefinition wrapper is created around it.
     */
    public final void configure(a_2 $this$module) {
        LoginViewModelFactory factory = LoginViewModelFactory.INSTANCE;
        ii.c_2 scopeQualifier = ji.c_2.e.a();
        Kind kind = Kind.Factory;
        List secondaryTypes = m_2.g();
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(ChangeEmailViewModel.class), null, factory, kind, secondaryTypes);
        ei.a_2 instanceFactory = new ei.a_2(definition);
        $this$module.f(instanceFactory);
        new KoinDefinition($this$module, instanceFactory);
    }

    @Override
    public Object invoke(Object p1) {
        this.configure((a_2) p1);
        return Unit.INSTANCE;
    }
}
