/*
 * Deferred lookup of AnalyticsTracker in the Koin scope of a component. SignageFragment wraps it
 * in a synchronized Lazy, so the lookup runs once, on the first getAnalyticsTracker call.
 */
package app.di2;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class AnalyticsTrackerProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public AnalyticsTrackerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // The scope is fetched only when invoked, not at construction. SignageFragment passes a
        // null qualifier and null parameters, so the unqualified AnalyticsTracker definition is
        // returned.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.$qualifier, this.$parameters);
    }
}
