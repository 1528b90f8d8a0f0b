package tv.every.delishkitchen.features.healthcare.ui.target;

import android.content.ComponentCallbacks;

import ii.KoinQualifier;

import ng.Function0;

import og.Lambda;
import og.Reflection;

import app.history2.CommonPrefs;

import app.koin3.KoinExtKt;

/**
 * Deferred lookup of CommonPrefs in the Koin scope of the given component. Every invoke asks the
 * scope again, so the activity wraps it in a lazy to resolve it once.
 */
public final class TargetRepositoryProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final KoinQualifier $qualifier;
    final Function0 $parameters;

    public TargetRepositoryProvider(ComponentCallbacks componentCallbacks, KoinQualifier koinQualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = koinQualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        KoinQualifier koinQualifier = this.$qualifier;
        Function0 function0 = this.$parameters;
        // The activity passes null for both the qualifier and the parameters.
        return KoinExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), koinQualifier, function0);
    }
}
