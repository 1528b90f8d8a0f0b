/*
 * Supplies the tablet product activity's AnalyticsTracker on demand. When invoked, it finds the
 * Koin scope of the captured component and resolves an AnalyticsTracker there, passing on the
 * stored qualifier and parameter function, either of which may be null.
 */
package tv.every.delishkitchen.ui.flyer.product;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ZenveraProductTabletActivity$Tracker extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Function0 $parameters;
    final org.koin.core.qualifier.Qualifier $qualifier;

    public ZenveraProductTabletActivity$Tracker(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = koinQualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        // Each invoke does a fresh scope lookup; the activity wraps this function in a
        // synchronized Lazy, so the lookup runs once.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.$qualifier, this.$parameters);
    }
}
