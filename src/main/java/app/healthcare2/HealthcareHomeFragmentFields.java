/*
 * Writes each injected dependency straight into a HealthcareHomeFragment field, one setter per
 * field; those fields must be visible within app.healthcare2 for these assignments to compile. The
 * AnalyticsTracker lands in the field named logger.
 */
package app.healthcare2;

import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;
import navigation.AppRouter;

/**
 * Static setters that write HealthcareHomeFragment's injected members.
 */
public abstract class HealthcareHomeFragmentFields {
    public static void setAnalyticsTracker(HealthcareHomeFragment instance, AnalyticsTracker logger) {
        instance.logger = logger;
    }

    public static void setAppRouter(HealthcareHomeFragment instance, AppRouter router) {
        instance.router = router;
    }

    public static void setCommonPrefs(HealthcareHomeFragment instance, CommonPrefs commonPreference) {
        instance.commonPreference = commonPreference;
    }
}
