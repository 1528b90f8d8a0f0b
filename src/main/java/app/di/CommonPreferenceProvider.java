/*
 * Makes a new AbTestPreferencesWrapper over the given Context on each call and returns it as a
 * SettingsStore. A null context throws.
 */
package app.di;

import android.content.Context;

import app.abtest.AbTestPreferencesWrapper;
import app.history2.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

public final class CommonPreferenceProvider {
    public final SettingsStore provideCommonPreference(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new AbTestPreferencesWrapper(context);
    }
}
