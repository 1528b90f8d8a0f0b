package app.category;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

/**
 * Produces the value keyed by AnalyticsTracker.class for the given component. CategoryTopFragment
 * passes null for the qualifier and parameters and wraps this in a SYNCHRONIZED initializer.
 */
public final class ServiceResolver extends og.o_2 implements ng.a_2 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final ng.a_2 parameters;

    public ServiceResolver(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, ng.a_2 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        ng.a_2 parameters = this.parameters;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).f(og.c0_2.b(AnalyticsTracker.class), qualifier, parameters);
    }
}
