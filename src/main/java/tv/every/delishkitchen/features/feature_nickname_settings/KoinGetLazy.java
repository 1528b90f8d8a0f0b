/*
 * Function that fetches an AnalyticsTracker from the Koin scope of the component it was built
 * with. The qualifier and parameter supplier given to the constructor are passed unchanged to the
 * scope lookup. Each invoke performs a new lookup, so callers wrap it in a Lazy to resolve only
 * once.
 */
package tv.every.delishkitchen.features.feature_nickname_settings;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.logging.AnalyticsTracker;

/**
 * Resolves the AnalyticsTracker from the Koin scope of the given component.
 */
public final class KoinGetLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public KoinGetLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        Qualifier koinQualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The scope is looked up at call time rather than at construction. This means the
        // component need not be set up when this object is created, only when the value is first
        // read.
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), koinQualifier, parameters);
    }
}
