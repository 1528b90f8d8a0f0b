/*
 * Resolves an AppRouter from the Koin scope of the captured component, passing along the optional
 * qualifier and parameter producer. RecipeTabletFragment wraps it in a synchronized Lazy and uses
 * the result as its navigator.
 */
package app.recipe.detail3;

import android.content.ComponentCallbacks;

import navigation.AppRouter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsInjectionProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Function0 $parameters;
    final org.koin.core.qualifier.Qualifier $qualifier;

    public AnalyticsInjectionProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = koinQualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // Each invoke performs a fresh scope lookup. Reuse of the result comes only from the Lazy
        // that wraps this function.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppRouter.class), this.$qualifier, this.$parameters);
    }
}
