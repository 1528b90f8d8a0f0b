/*
 * Supplies the CommonPrefs instance for ReceiptCameraFragment's preferences field by asking the
 * Koin scope of the stored callbacks for that class.
 */
package app.file;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import app.history2.CommonPrefs;

public final class PreferencesProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public PreferencesProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // ReceiptCameraFragment passes null for both qualifier and parameters, so the default
        // CommonPrefs binding is returned.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), this.qualifier, this.parameters);
    }
}
