/*
 * Zero-argument function used as a lazy initializer that resolves an AppRouter from the Koin scope
 * of the captured component.
 */
package app.healthcare.ui;

import android.content.ComponentCallbacks;

import navigation.AppRouter;

public final class HealthcareUseCaseLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentCallbacks callbacks;
    /**
     * Null from the settings fragment for both, meaning the unqualified definition with no
     * parameters.
     */
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    public HealthcareUseCaseLazy(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        final ComponentCallbacks callbacks = this.callbacks;
        final org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        final kotlin.jvm.functions.Function0 parameters = this.parameters;
        // Each invoke performs a fresh Koin lookup; repeat calls are avoided only because the
        // synchronized Lazy stores the first result.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier, parameters);
    }
}
