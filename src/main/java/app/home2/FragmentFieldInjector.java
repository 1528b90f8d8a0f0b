/*
 * Static setters that each write one dependency directly into a field of a HomeFragment, with one
 * method per field. Each assigns whatever value it is given and overwrites the field, with no null
 * check. The fields must therefore be visible to this package, and the setters are meant to run
 * during injection, before the fragment reads its dependencies.
 */
package app.home2;

import es.HomeVideoPagerManager;

import app.api.CategoryApi;
import app.di2.BeaconSignageManager;
import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.history2.VideoPrefs;
import app.logging.AnalyticsTracker;
import navigation.AppRouter;

public abstract class FragmentFieldInjector {
    public static void injectAbTestPreference(HomeFragment injectee, SettingsStore abTestPreference) {
        injectee.abTestPreference = abTestPreference;
    }

    public static void injectCategoryApi(HomeFragment injectee, CategoryApi categoryApi) {
        injectee.categoryApi = categoryApi;
    }

    public static void injectCommonPreference(HomeFragment injectee, CommonPrefs commonPreference) {
        injectee.commonPreference = commonPreference;
    }

    public static void injectHomeVideoPagerManager(HomeFragment injectee, HomeVideoPagerManager homeVideoPagerManager) {
        injectee.homeVideoPagerManager = homeVideoPagerManager;
    }

    public static void injectLogger(HomeFragment injectee, AnalyticsTracker logger) {
        injectee.logger = logger;
    }

    public static void injectPlayerPreference(HomeFragment injectee, VideoPrefs playerPreference) {
        injectee.playerPreference = playerPreference;
    }

    public static void injectRouter(HomeFragment injectee, AppRouter router) {
        injectee.router = router;
    }

    public static void injectSignageNotificationManager(HomeFragment injectee, BeaconSignageManager signageNotificationManager) {
        injectee.signageNotificationManager = signageNotificationManager;
    }
}
