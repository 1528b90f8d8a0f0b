/*
 * Writes each injected dependency straight into a HealthcareExplanationFragment field, one setter
 * per field, which needs those fields to be visible within app.healthcare2.
 */
package app.healthcare2;

import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.logging.AnalyticsTracker;
import navigation.AppRouter;

/**
 * Static setters that write HealthcareExplanationFragment's injected members.
 */
public abstract class HealthcareExplanationFragmentFields {
    public static void setAnalyticsTracker(HealthcareExplanationFragment instance, AnalyticsTracker logger) {
        instance.logger = logger;
    }

    public static void setCommonPrefs(HealthcareExplanationFragment instance, CommonPrefs commonPreference) {
        instance.commonPreference = commonPreference;
    }

    /**
     * The SettingsStore goes into the field named abTestPreference; setter and field names differ
     * here, as with setAnalyticsTracker writing logger.
     */
    public static void setSettingsStore(HealthcareExplanationFragment instance, SettingsStore abTestPreference) {
        instance.abTestPreference = abTestPreference;
    }

    public static void setAppRouter(HealthcareExplanationFragment instance, AppRouter router) {
        instance.router = router;
    }
}
