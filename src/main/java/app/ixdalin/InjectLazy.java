package app.ixdalin;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

/**
 * Resolves AnalyticsTracker for the given component, with its qualifier and parameters. Each
 * invoke does a fresh lookup.
 */
public final class InjectLazy extends og.o_2 implements ng.a_2 {
    final ComponentCallbacks componentCallbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final ng.a_2 parameters;

    public InjectLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier koinQualifier, ng.a_2 function0) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        // The qualifier and parameters are passed on unchanged, including when they are null as
        // the fragment passes them.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).f(og.c0_2.b(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
