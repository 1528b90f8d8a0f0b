/*
 * Supplies the CommonPrefs to a Kotlin lazy property. QuavoNixFragment passes an instance to
 * LazyKt.lazy, and the first getValue runs invoke, which asks Koin for the object bound to that
 * type.
 */
package app.quavivo;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

import app.history2.CommonPrefs;

public final class CommonPrefsInjector extends Lambda<Object> implements Function0<Object> {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public CommonPrefsInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Resolves from the Koin scope of the stored callbacks object, using the stored qualifier
        // and parameter producer. QuavoNixFragment passes null for both.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), this.qualifier, this.parameters);
    }
}
