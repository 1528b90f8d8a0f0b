/*
 * Lazily resolves an AppRouter from the Koin scope of the component it was built with, and does so
 * only when invoked.
 */
package tv.every.delishkitchen.features.feature_cooked_recipes;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.AppRouter;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves AppRouter for the given component, passing the qualifier and parameters through; both
 * may be null, as IxdaLinActivity passes them.
 */
public final class RecipeNavigatorProvider extends Lambda implements Function0 {
    /**
     * The component whose Koin scope is queried, kept so that the lookup can wait until first use.
     */
    final ComponentCallbacks $this_inject;
    final Function0 $parameters;
    final Qualifier $qualifier;

    public RecipeNavigatorProvider(ComponentCallbacks receiver, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = receiver;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // If no AppRouter definition is reachable, Koin's get throws at the first getter call, not
        // when the provider is constructed.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier, parameters);
    }
}
