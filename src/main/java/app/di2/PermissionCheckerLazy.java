/*
 * Supplies, when invoked, the BeaconMonitor that Koin resolves from the scope of the given
 * component, passing on the optional qualifier and parameters.
 */
package app.di2;

import android.content.ComponentCallbacks;

import app.beacon.BeaconMonitor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PermissionCheckerLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final org.koin.core.qualifier.Qualifier $qualifier;
    final Function0 $parameters;

    public PermissionCheckerLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(BeaconMonitor.class), this.$qualifier, this.$parameters);
    }
}
