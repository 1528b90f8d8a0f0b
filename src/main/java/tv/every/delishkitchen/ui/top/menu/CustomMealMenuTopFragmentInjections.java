/*
 * Static member-injection helpers. Each assigns one dependency (the shared preferences, the
 * analytics logger or the router) straight to the matching field of a CustomMealMenuTopFragment,
 * so those fields must be reachable from this package.
 */
package tv.every.delishkitchen.ui.top.menu;

import app.history2.CommonPrefs;

import app.logging.AnalyticsTracker;

import navigation.AppRouter;

public abstract class CustomMealMenuTopFragmentInjections {
    public static void injectCommonPreference(
            CustomMealMenuTopFragment instance,
            CommonPrefs commonPreference) {
        instance.commonPreference = commonPreference;
    }

    public static void injectLogger(
            CustomMealMenuTopFragment instance,
            AnalyticsTracker logger) {
        instance.logger = logger;
    }

    public static void injectRouter(
            CustomMealMenuTopFragment instance,
            AppRouter router) {
        instance.router = router;
    }
}
