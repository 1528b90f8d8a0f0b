package login;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import ng.a_2;

import og.c0_2;
import og.o_2;

/**
 * Looks up AnalyticsTracker from the container reached through the given callbacks, passing
 * qualifier and parameters through unchanged.
 */
public final class AnalyticsLazy extends o_2 implements a_2 {

    final ComponentCallbacks callbacks;
    final ii.a_2 qualifier;
    final a_2 parameters;

    public AnalyticsLazy(ComponentCallbacks callbacks, ii.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        ii.a_2 qualifier = this.qualifier;
        a_2 parameters = this.parameters;
        return vh.a_2.a(callbacks).f(c0_2.b(AnalyticsTracker.class), qualifier, parameters);
    }
}
