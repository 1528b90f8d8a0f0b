/*
 * A lazy initializer that fetches an AnalyticsTracker from Koin, using the scope tied to the given
 * component. The qualifier and parameter function are passed through unchanged, and either may be
 * null.
 */
package app.ixdalin;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

public final class InjectLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentCallbacks componentCallbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    public InjectLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier koinQualifier, kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        // Each invoke does a new Koin lookup. Wrapping this in a Lazy is what makes the lookup run
        // once.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
