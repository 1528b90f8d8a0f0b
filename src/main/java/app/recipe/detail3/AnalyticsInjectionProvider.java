package app.recipe.detail3;

import android.content.ComponentCallbacks;

import navigation.AppRouter;
import ng.Function0;
import og.Lambda;
import og.Reflection;

/**
 * Resolves AppRouter for the given component. The Koin qualifier and parameters are passed through
 * unchanged, and both are null at its call site.
 */
public final class AnalyticsInjectionProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Function0 $parameters;
    final ii.a_2 $qualifier;

    public AnalyticsInjectionProvider(ComponentCallbacks componentCallbacks, ii.a_2 koinQualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = koinQualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return vh.a_2.a(componentCallbacks).f(Reflection.b(AppRouter.class), this.$qualifier, this.$parameters);
    }
}
