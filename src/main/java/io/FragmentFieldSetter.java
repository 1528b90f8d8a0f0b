/*
 * Static setters that write RankingFragment's preferences, analytics logger and router fields
 * directly. Each method assigns one field and does nothing else, so a null argument is stored as
 * is.
 */
package io;

import app.logging.AnalyticsTracker;
import app.history2.CommonPrefs;
import navigation.AppRouter;

public abstract class FragmentFieldSetter {

    public static void setFirstDependency(RankingFragment fragment, CommonPrefs commonPrefs) {
        fragment.commonPreference = commonPrefs;
    }

    public static void setSecondDependency(RankingFragment fragment, AnalyticsTracker logger) {
        fragment.logger = logger;
    }

    public static void setThirdDependency(RankingFragment fragment, AppRouter router) {
        fragment.router = router;
    }
}
