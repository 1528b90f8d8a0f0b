/*
 * Resolves an AnalyticsTracker from the captured component's Koin scope with the given qualifier
 * and parameter producer. RecipeTabletFragment keeps it behind a synchronized Lazy as its
 * analytics field, so the lookup runs on first use.
 */
package app.recipe.detail3;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ComponentInjectionProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Function0 $parameters;
    final org.koin.core.qualifier.Qualifier $qualifier;

    public ComponentInjectionProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = koinQualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // A null qualifier and null parameters, as the fragment passes them, select the
        // unqualified AnalyticsTracker definition.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.$qualifier, this.$parameters);
    }
}
