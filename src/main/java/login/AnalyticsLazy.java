/*
 * Deferred lookup of the AnalyticsTracker from Koin, meant to be handed to a kotlin.Lazy. The
 * constructor captures the component, qualifier and parameter supplier. invoke resolves the
 * tracker from that component's Koin scope each time it runs, so any caching is left to the Lazy
 * that wraps it.
 */
package login;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsLazy extends Lambda implements Function0 {

    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public AnalyticsLazy(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }
}
