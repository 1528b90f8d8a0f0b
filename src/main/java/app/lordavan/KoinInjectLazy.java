package app.lordavan;

import android.content.ComponentCallbacks;

import app.param.AppConfig;

/**
 * Looks up AppConfig for the given component on every invoke. The fragment passes null for the
 * qualifier and the parameters.
 */
public final class KoinInjectLazy extends og.o_2 implements ng.a_2 {
    final ComponentCallbacks componentCallbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final ng.a_2 parameters;

    public KoinInjectLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, ng.a_2 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.componentCallbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        ng.a_2 parameters = this.parameters;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).f(og.c0_2.b(AppConfig.class), qualifier, parameters);
    }
}
