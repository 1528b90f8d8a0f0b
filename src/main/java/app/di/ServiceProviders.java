package app.di;

import android.content.Context;
import app.history2.CommonPrefs;
import app.history2.LoggingPrefs;
import app.history2.SearchHistoryStore;
import app.history2.SignagePreferences;
import app.history2.VideoPrefs;
import app.param.AppConfig;
import og.Intrinsics;

/**
 * Each method builds a new preferences object per call, so any sharing is up to the caller. Only
 * CommonPrefs also needs the AppConfig.
 */
public final class ServiceProviders {
    public final CommonPrefs provideConfigStore(Context context, AppConfig configInterface) {
        Intrinsics.i(context, "context");
        Intrinsics.i(configInterface, "configInterface");
        return new CommonPrefs(context, configInterface);
    }

    public final SearchHistoryStore provideDownloader(Context context) {
        Intrinsics.i(context, "context");
        return new SearchHistoryStore(context);
    }

    public final VideoPrefs provideUploader(Context context) {
        Intrinsics.i(context, "context");
        return new VideoPrefs(context);
    }

    public final LoggingPrefs provideSyncer(Context context) {
        Intrinsics.i(context, "context");
        return new LoggingPrefs(context);
    }

    public final SignagePreferences provideCache(Context context) {
        Intrinsics.i(context, "context");
        return new SignagePreferences(context);
    }
}
