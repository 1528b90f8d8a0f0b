package tv.every.delishkitchen.features.healthcare.ui.target;

import android.content.ComponentCallbacks;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.logging.AnalyticsTracker;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Deferred lookup of AnalyticsTracker in the Koin scope of the given component. Every invoke asks
 * the scope again, so the activity wraps it in a lazy to resolve it once.
 */
public final class AnalyticsTrackerProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public AnalyticsTrackerProvider(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = koinQualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        Qualifier koinQualifier = this.$qualifier;
        Function0 function0 = this.$parameters;
        // The activity passes null for both the qualifier and the parameters.
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), koinQualifier, function0);
    }
}
