package tv.every.delishkitchen.features.feature_nickname_settings;

import android.content.ComponentCallbacks;

import koinandroid.KoinComponentKt;

import koinqualifier.KoinQualifier;

import kotlinfunctions.Function0;

import kotlinjvm.Lambda;
import kotlinjvm.Reflection;

import app.logging.AnalyticsTracker;

/**
 * Resolves the AnalyticsTracker from the Koin scope of the given component.
 */
public final class KoinGetLazy extends Lambda implements Function0 {
    /**
     * The qualifier and parameters may be null. NicknameSettingsActivity passes null for both.
     */
    final ComponentCallbacks $this_inject;
    final KoinQualifier $qualifier;
    final Function0 $parameters;

    public KoinGetLazy(ComponentCallbacks componentCallbacks, KoinQualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        KoinQualifier koinQualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Each invoke resolves the tracker again. The Lazy that wraps this object keeps the first
        // result.
        return KoinComponentKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), koinQualifier, parameters);
    }
}
