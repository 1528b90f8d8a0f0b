/*
 * Resolves the list's ServiceViewModel on demand: invoke fetches the Koin scope of the stored
 * component and requests that type with the stored qualifier and parameter supplier, either of
 * which may be null.
 */
package app.module;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ExchangeViewModelInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public ExchangeViewModelInitializer(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Every call resolves again, so callers wrap this in a Lazy to keep a single instance.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(ServiceViewModel.class), qualifier, parameters);
    }
}
