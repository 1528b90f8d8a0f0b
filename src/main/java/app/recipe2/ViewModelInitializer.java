/*
 * Supplies the function that ButtonDialogFragment's lazy delegate runs to fetch a SettingsStore by
 * type from the given component's Koin scope, passing along an optional qualifier and parameters
 * function.
 */
package app.recipe2;

import android.content.ComponentCallbacks;

import app.history2.SettingsStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Lazily resolves the SettingsStore from the scope of the given component
public final class ViewModelInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public ViewModelInitializer(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // Arity 0, matching Function0.
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Each call does a fresh scope lookup; the result is cached only by the Lazy that wraps
        // this object.
        ComponentCallbacks componentCallbacks = this.callbacks;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(
                Reflection.getOrCreateKotlinClass(SettingsStore.class),
                this.qualifier, this.parameters);
    }
}
