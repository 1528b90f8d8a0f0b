/*
 * Resolves an AnalyticsTracker from the Koin scope of the given Android component and passes on
 * the optional qualifier and parameters supplier. CategoryTopFragment wraps it in a lazy delegate,
 * so the lookup runs once, on the first read of its analytics.
 */
package app.category;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

public final class ServiceResolver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    public ServiceResolver(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        kotlin.jvm.functions.Function0 parameters = this.parameters;
        // The scope is fetched when invoke runs, not at construction, so the component only needs
        // a ready Koin context when the value is first read.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }
}
