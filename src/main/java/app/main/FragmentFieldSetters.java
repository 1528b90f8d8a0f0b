package app.main;

import app.api.MessageBoxApi;
import app.history2.CommonPrefs;
import app.api.CategoryApi;
import app.service.Navigator;

/**
 * Static setters that write SplashFragment fields directly, with no null checks.
 */
public abstract class FragmentFieldSetters {
    public static void setRouter(SplashFragment splashFragment, Navigator router) {
        splashFragment.router = router;
    }

    public static void setLogger(SplashFragment splashFragment, CategoryApi navigationTracker) {
        splashFragment.logger = navigationTracker;
    }

    public static void setCommonPreference(SplashFragment splashFragment, MessageBoxApi commonPreference) {
        splashFragment.commonPreference = commonPreference;
    }

    public static void setAbTestPreference(SplashFragment splashFragment, CommonPrefs abTestPreference) {
        splashFragment.abTestPreference = abTestPreference;
    }
}
