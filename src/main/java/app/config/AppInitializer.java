/*
 * Runs one-time application setup. On Android 8.0 (API 26) and later it registers the default
 * notification channel; it then plants a CrashlyticsTree in Timber and configures Firebase Remote
 * Config. The three Remote Config calls start asynchronous tasks, and this code neither awaits nor
 * checks their results, so initialize returns before any fetched values are active.
 */
package app.config;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.history2.CommonPrefs;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import tv.every.delishkitchen.R;

public final class AppInitializer {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void initialize(Application application, CommonPrefs commonPreference) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
        // Notification channels exist only from API 26, so on older versions this whole block is
        // skipped. Creating a channel whose id already exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = application.getString(R.string.default_notification_channel_id);
            Intrinsics.checkNotNullExpressionValue(channelId, "application.getString(R.\u2026_notification_channel_id)");
            String channelName = application.getString(R.string.default_notification_channel_name);
            Intrinsics.checkNotNullExpressionValue(channelName, "application.getString(R.\u2026otification_channel_name)");
            NotificationManager notificationManager = application.getSystemService(NotificationManager.class);
            // If the system service is unavailable, no channel is created and no error is raised.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH));
            }
        }
        timber.log.Timber.Forest.plant(new CrashlyticsTree());
        // The settings block sets a minimum fetch interval of 1800 seconds, which is 30 minutes.
        FirebaseRemoteConfigSettings settings = RemoteConfigKt.remoteConfigSettings(RemoteConfigSettingsBlock.INSTANCE);
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        remoteConfig.setConfigSettingsAsync(settings);
        // Defaults from the XML resource apply until a fetched config is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate();
    }
}
