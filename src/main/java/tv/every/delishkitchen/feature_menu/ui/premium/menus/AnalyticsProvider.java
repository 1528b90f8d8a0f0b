/*
 * Resolves the AnalyticsTracker from the Koin scope of the given ComponentCallbacks each time it
 * is invoked, passing on an optional qualifier and parameter producer. MealMenusFragment wraps it
 * in a synchronized lazy, so the lookup runs on first access to the tracker rather than when the
 * fragment is constructed.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.menus;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The scope is looked up at call time. A null qualifier and null parameters, which
        // MealMenusFragment passes, ask Koin for the unqualified definition with no arguments.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }

    public AnalyticsProvider(ComponentCallbacks $this$inject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = $this$inject;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
