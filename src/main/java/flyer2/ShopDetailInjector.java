package flyer2;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import ng.a_2;

import og.c0_2;
import og.o_2;

/**
 * Deferred lookup of AnalyticsTracker for the given component, qualifier and parameters. Nothing
 * is resolved until invoke, which the fragment's lazy field calls once.
 */
public final class ShopDetailInjector extends o_2 implements a_2 {
    final ComponentCallbacks $this_inject;
    final ii.a_2 $qualifier;
    final a_2 $parameters;

    public ShopDetailInjector(ComponentCallbacks componentCallbacks, ii.a_2 qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        ii.a_2 qualifier = this.$qualifier;
        a_2 parameters = this.$parameters;
        return vh.a_2.a(componentCallbacks).f(c0_2.b(AnalyticsTracker.class), qualifier, parameters);
    }
}
