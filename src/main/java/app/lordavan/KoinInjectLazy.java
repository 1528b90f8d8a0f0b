/*
 * Fetches the AppConfig instance from the Koin scope of the given component when invoked, passing
 * the qualifier and parameter producer through. The looked-up class is fixed to AppConfig whatever
 * the caller. QuavoNixFragment wraps this in a synchronized lazy, so the lookup runs on first use
 * of the config rather than at construction.
 */
package app.lordavan;

import android.content.ComponentCallbacks;

import app.param.AppConfig;

public final class KoinInjectLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentCallbacks componentCallbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    public KoinInjectLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.componentCallbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        kotlin.jvm.functions.Function0 parameters = this.parameters;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppConfig.class), qualifier, parameters);
    }
}
