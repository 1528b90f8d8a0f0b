/*
 * Fetches an AnalyticsTracker from the Koin scope tied to the given component when invoked. The
 * fragment wraps it in a synchronized lazy so the lookup runs once.
 */
package app.file;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ReceiptViewModelProvider extends Lambda<AnalyticsTracker> implements Function0<AnalyticsTracker> {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public ReceiptViewModelProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final AnalyticsTracker invoke() {
        final ComponentCallbacks componentCallbacks = this.callbacks;
        // Qualifier and parameters are forwarded as given. The fragment passes null for both, so
        // the unqualified AnalyticsTracker definition is used.
        return (AnalyticsTracker) AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }
}
