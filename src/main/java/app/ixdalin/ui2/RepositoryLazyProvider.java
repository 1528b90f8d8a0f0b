/*
 * Looks up the AnalyticsTracker in the Koin scope tied to the given component each time it is
 * invoked; the fragment wraps it in a synchronized Lazy so the lookup happens once. The qualifier
 * and parameter producer are passed through unchanged, and the fragment supplies null for both.
 */
package app.ixdalin.ui2;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.logging.AnalyticsTracker;

public final class RepositoryLazyProvider extends Lambda implements Function0 {
    public RepositoryLazyProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks owner = this.callbacks;
        org.koin.core.qualifier.Qualifier koinQualifier = this.qualifier;
        Function0 parameterProducer = this.parameters;
        // Koin's get throws when no AnalyticsTracker definition matches the class and qualifier in
        // that scope.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner)
                .get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), koinQualifier, parameterProducer);
    }

    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;
}
