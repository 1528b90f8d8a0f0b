package app.category;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

/**
 * Produces the value keyed by AnalyticsTracker.class for the given component. CategoryTopFragment
 * passes null for the qualifier and parameters and wraps this in a SYNCHRONIZED initializer.
 */
public final class ServiceResolver extends og.o_2 implements ng.a_2 {
    final ComponentCallbacks callbacks;
    final ii.a_2 qualifier;
    final ng.a_2 parameters;

    public ServiceResolver(ComponentCallbacks componentCallbacks, ii.a_2 qualifier, ng.a_2 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        ii.a_2 qualifier = this.qualifier;
        ng.a_2 parameters = this.parameters;
        return vh.a_2.a(componentCallbacks).f(og.c0_2.b(AnalyticsTracker.class), qualifier, parameters);
    }
}
