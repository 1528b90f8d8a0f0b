/*
 * Provider methods that each build one storage object from an Android Context; provideConfigStore
 * also takes an AppConfig, which CommonPrefs receives along with the context. Every method
 * null-checks its arguments and returns a new instance, so the caller decides any reuse.
 */
package app.di;

import android.content.Context;
import app.history2.CommonPrefs;
import app.history2.LoggingPrefs;
import app.history2.SearchHistoryStore;
import app.history2.SignagePreferences;
import app.history2.VideoPrefs;
import app.param.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProviders {
    /**
     * Both arguments are checked before construction, so a null AppConfig fails here rather than
     * inside CommonPrefs.
     */
    public final CommonPrefs provideConfigStore(Context context, AppConfig configInterface) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configInterface, "configInterface");
        return new CommonPrefs(context, configInterface);
    }

    public final SearchHistoryStore provideDownloader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SearchHistoryStore(context);
    }

    public final VideoPrefs provideUploader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new VideoPrefs(context);
    }

    public final LoggingPrefs provideSyncer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LoggingPrefs(context);
    }

    public final SignagePreferences provideCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SignagePreferences(context);
    }
}
