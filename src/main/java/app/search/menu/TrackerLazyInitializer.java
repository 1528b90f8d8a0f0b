/*
 * Resolves an AnalyticsTracker from the Koin scope tied to the given ComponentCallbacks, using the
 * stored qualifier and parameters. SearchMenuFragment wraps it in a Lazy, so resolution happens
 * once, on first access.
 */
package app.search.menu;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TrackerLazyInitializer extends Lambda implements Function0 {

    /**
     * SearchMenuFragment passes null for both qualifier and parameters, which selects the
     * unqualified definition with no parameters.
     */
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;
    final ComponentCallbacks callbacks;

    public TrackerLazyInitializer(ComponentCallbacks componentCallbacks,
        org.koin.core.qualifier.Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        // Each call performs a fresh lookup; caching is left to the wrapping Lazy.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.callbacks)
                .get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
