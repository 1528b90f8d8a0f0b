/*
 * Dagger factory entry that returns the CommonPrefs from ServiceProviders.provideConfigStore,
 * throwing NullPointerException if that call returns null.
 */
package app.di;

import android.content.Context;

import app.history2.CommonPrefs;
import app.param.AppConfig;

public abstract class CommonPrefsProvider implements dagger.internal.Factory {
    public static CommonPrefs provideCommonPrefs(ServiceProviders providers, Context context, AppConfig appSettings) {
        return (CommonPrefs) dagger.internal.Preconditions.checkNotNullFromProvides(providers.provideConfigStore(context, appSettings));
    }
}
