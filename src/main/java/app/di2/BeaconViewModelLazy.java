package app.di2;

import android.content.ComponentCallbacks;

import ng.Function0;
import og.Lambda;
import og.Reflection;

/**
 * Deferred lookup behind the fragment's viewModel field. Arity 0 because it takes no arguments.
 * The key is BeaconSignageManager; the fragment passes a null qualifier and null parameters.
 */
public final class BeaconViewModelLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_viewModel;
    final ii.a_2 $qualifier;
    final Function0 $parameters;

    public BeaconViewModelLazy(ComponentCallbacks componentCallbacks, ii.a_2 qualifier, Function0 function0) {
        super(0);
        this.$this_viewModel = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        return vh.a_2.a(componentCallbacks).f(Reflection.b(BeaconSignageManager.class), this.$qualifier, this.$parameters);
    }
}
