/*
 * Static setters that write dependencies into SplashFragment's fields from outside the class, one
 * field each, with no null checks. Some field names differ from their setters: setAnalyticsTracker
 * fills logger and setSettingsStore fills abTestPreference.
 */
package app.main;

import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.logging.AnalyticsTracker;
import navigation.AppRouter;

public abstract class FragmentFieldSetters {
    public static void setAppRouter(SplashFragment splashFragment, AppRouter router) {
        splashFragment.router = router;
    }

    public static void setAnalyticsTracker(SplashFragment splashFragment, AnalyticsTracker navigationTracker) {
        splashFragment.logger = navigationTracker;
    }

    public static void setCommonPrefs(SplashFragment splashFragment, CommonPrefs commonPreference) {
        splashFragment.commonPreference = commonPreference;
    }

    public static void setSettingsStore(SplashFragment splashFragment, SettingsStore abTestPreference) {
        splashFragment.abTestPreference = abTestPreference;
    }
}
