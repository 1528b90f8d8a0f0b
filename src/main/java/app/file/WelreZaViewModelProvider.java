package app.file;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import ng.a_2;

import og.c0_2;

/**
 * Resolves an AnalyticsTracker, not a view model, through vh.a_2.a of the given callbacks, using
 * the stored qualifier and parameters.
 */
public final class WelreZaViewModelProvider extends og.o_2 implements a_2 {
    final ComponentCallbacks callbacks;
    final ii.a_2 qualifier;
    final a_2 parameters;

    public WelreZaViewModelProvider(ComponentCallbacks componentCallbacks, ii.a_2 koinQualifier, a_2 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return vh.a_2.a(componentCallbacks).f(c0_2.b(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
