package app.point;

import android.content.ComponentCallbacks;

import ii.Qualifier;

import app.logging.AnalyticsTracker;

import ng.Function0;

import og.Lambda;
import og.Reflection;

/**
 * Supplies AnalyticsTracker to a lazy. Every invoke resolves it again, so the surrounding lazy is
 * what keeps a single instance.
 */
public final class KoinInjectInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;

    final Qualifier qualifier;

    final Function0 parameters;
    public KoinInjectInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return vh.a_2.a(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }
}
