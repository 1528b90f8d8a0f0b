/*
 * Supplier used by LicenseFragment's lazy tracker: when invoked, it resolves an AnalyticsTracker
 * from the Koin scope tied to the given component, passing along the stored qualifier and
 * parameters, either of which may be null.
 */
package app.license;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.logging.AnalyticsTracker;

public final class TrackerInitializer extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Function0 $parameters;
    final org.koin.core.qualifier.Qualifier $qualifier;

    public TrackerInitializer(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        // Each invoke does a fresh lookup; LicenseFragment's synchronized lazy makes it run at
        // most once per fragment, and getTracker performs the cast.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.$qualifier, this.$parameters);
    }
}
