/*
 * Lazily fetches the FeatureFlags object from the Koin scope of the given component on first
 * invoke. MealMenusFragment passes a null qualifier and null parameters, and wraps this in a
 * synchronized lazy so the lookup happens once.
 */
package tv.every.delishkitchen.features.menu.ui.premium.menus;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

import settings.FeatureFlags;

public final class MealMenusFragment$SettingsFactory extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public MealMenusFragment$SettingsFactory(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final FeatureFlags invoke() {
        // Because this runs lazily, a missing definition only fails when the fragment first reads
        // its settings in onViewCreated.
        return AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), this.$qualifier, this.$parameters);
    }
}
