package app.search.menu;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import ng.Function0;

import og.Lambda;
import og.Reflection;

public final class TrackerLazyInitializer extends Lambda implements Function0 {

    final ii.a_2 qualifier;
    final Function0 parameters;
    final ComponentCallbacks callbacks;

    /**
     * The fragment passes null for both the qualifier and the parameters.
     */
    public TrackerLazyInitializer(ComponentCallbacks componentCallbacks,
        ii.a_2 koinQualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        // Resolves AnalyticsTracker from the component reached through callbacks. The qualifier
        // and parameters are passed on unchanged.
        return vh.a_2.a(this.callbacks)
                .f(Reflection.b(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
