/*
 * Feeds the welreZaViewModel lazy in ReceiptCameraFragment, whose value the fragment uses to
 * record a screen view in onResume.
 */
package app.file;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

/**
 * Resolves an AnalyticsTracker, not a view model, through org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope of the given callbacks, using
 * the stored qualifier and parameters.
 */
public final class WelreZaViewModelProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public WelreZaViewModelProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // The fragment's synchronized lazy calls this only once, on the first onResume. Because
        // the fragment passes null qualifier and parameters, Koin returns its default
        // AnalyticsTracker binding.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
