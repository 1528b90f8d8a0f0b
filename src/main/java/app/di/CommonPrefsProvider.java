package app.di;

import android.content.Context;

import app.history2.CommonPrefs;
import app.settings.AppSettings;

public abstract class CommonPrefsProvider implements ag.a_2 {
    public static CommonPrefs provideCommonPrefs(ServiceProviders providers, Context context, AppSettings appSettings) {
        // CommonPrefs comes from provideConfigStore; a result of another type fails this cast.
        return (CommonPrefs) fe.b_2.d(providers.provideConfigStore(context, appSettings));
    }
}
