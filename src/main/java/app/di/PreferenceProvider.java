/*
 * Static provides hook that forwards to CommonPreferenceProvider, so each call yields a new
 * SettingsStore. It throws if that result is null.
 */
package app.di;

import android.content.Context;

import app.history2.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferenceProvider implements Factory {
    public static SettingsStore provideCommonPreference(CommonPreferenceProvider provider, Context context) {
        return Preconditions.checkNotNullFromProvides(provider.provideCommonPreference(context));
    }
}
