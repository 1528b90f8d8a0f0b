/*
 * Resolves an AnalyticsTracker from the Koin scope of the given ComponentCallbacks on each invoke,
 * passing on the stored qualifier and parameter supplier. ProductDetailFragment holds it in a
 * synchronized Lazy and reads it to record referrers and product views.
 */
package app.flyer.shop;

import android.content.ComponentCallbacks;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.logging.AnalyticsTracker;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class AnalyticsViewModelProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public AnalyticsViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        // Koin throws a resolution error if no AnalyticsTracker definition is reachable from that
        // scope.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
