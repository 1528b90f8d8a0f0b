/*
 * Static setters that write injected objects into fields of a MainApplication. Each method stores
 * its second argument in the one field named in its body, which may differ from the method name:
 * setTokenStore fills analyticsLogger and setSessionHolder fills logger. None of them checks for
 * null, and each call replaces any earlier value.
 */
package app.config;

import app.di2.BeaconSignageManager;
import app.history2.CommonPrefs;
import app.history2.VideoPrefs;
import app.logging.Tracker;
import app.logging.AnalyticsTracker;
import tv.every.delishkitchen.MainApplication;

public abstract class MainApplicationInjector {
    /**
     * Stores the AppLifecycleTracker in activityCallbacks.
     */
    public static void setUserRepository(MainApplication instance, AppLifecycleTracker callbacks) {
        instance.activityCallbacks = callbacks;
    }

    public static void setTokenStore(MainApplication instance, Tracker logger) {
        instance.analyticsLogger = logger;
    }

    public static void setAppInitializer(MainApplication instance, AppInitializer callbacks) {
        instance.appLifecycleCallbacks = callbacks;
    }

    public static void setCommonPreference(MainApplication instance, CommonPrefs commonPrefs) {
        instance.commonPreference = commonPrefs;
    }

    public static void setSessionHolder(MainApplication instance, AnalyticsTracker tracker) {
        instance.logger = tracker;
    }

    public static void setPlayerPreference(MainApplication instance, VideoPrefs prefs) {
        instance.playerPreference = prefs;
    }

    public static void setNotifier(MainApplication instance, BeaconSignageManager manager) {
        instance.signageNotificationManager = manager;
    }
}
