/*
 * Fetches the CommonPrefs instance from a component's Koin scope when invoked.
 * ProfileImageFragment runs it once through its synchronized lazy delegate to read the premium
 * flag.
 */
package app.healthcare.profile;

import android.content.ComponentCallbacks;

import app.history2.CommonPrefs;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileCommonPreferenceInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        // The qualifier and parameters go to Koin unchanged; ProfileImageFragment passes null for
        // both.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), qualifier, parameters);
    }

    public ProfileCommonPreferenceInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
