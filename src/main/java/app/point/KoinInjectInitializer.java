/*
 * Looks up an AnalyticsTracker in the Koin scope of the given component on each invoke, passing
 * the qualifier and parameters producer through. The detail fragment wraps it in a synchronized
 * lazy, so there the lookup runs once.
 */
package app.point;

import android.content.ComponentCallbacks;

import org.koin.core.qualifier.Qualifier;

import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }
}
