package app.di2;

import android.content.ComponentCallbacks;

import app.param.AppConfig;
import ng.Function0;
import og.Lambda;
import og.Reflection;

/**
 * Deferred lookup behind the fragment's preferences field. Arity 0 because it takes no arguments.
 * The key is AppConfig; the fragment passes a null qualifier and null parameters.
 */
public final class PreferenceLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final ii.a_2 $qualifier;
    final Function0 $parameters;

    public PreferenceLazy(ComponentCallbacks componentCallbacks, ii.a_2 qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return vh.a_2.a(componentCallbacks).f(Reflection.b(AppConfig.class), this.$qualifier, this.$parameters);
    }
}
