/*
 * Resolves an AppRouter on demand: invoke looks up the Koin scope tied to the stored component and
 * requests that type with the stored qualifier and parameter supplier, either of which may be
 * null.
 */
package app.module;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.AppRouter;

public final class PointViewModelInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public PointViewModelInitializer(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Each call resolves the router again; the fragment's Lazy keeps the first result.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier, parameters);
    }
}
