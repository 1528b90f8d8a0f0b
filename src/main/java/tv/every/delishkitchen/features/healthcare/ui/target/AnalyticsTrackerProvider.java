/*
 * Resolves an AnalyticsTracker from the Koin scope of the captured Android component, as the
 * zero-argument function behind a lazy value. The registration activity passes itself with a null
 * qualifier and null parameters, so the default tracker binding is requested.
 */
package tv.every.delishkitchen.features.healthcare.ui.target;

import app.logging.AnalyticsTracker;

import android.content.ComponentCallbacks;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsTrackerProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Function0 $parameters;
    final Qualifier $qualifier;

    public AnalyticsTrackerProvider(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = koinQualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // The scope is looked up on each invoke, not at construction; the wrapping Lazy makes that
        // happen once, on first read.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.$qualifier, this.$parameters);
    }
}
