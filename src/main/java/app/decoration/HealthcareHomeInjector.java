/*
 * Four static setters, each writing one dependency (common preferences, app config, analytics
 * tracker or router) straight into a field of the given HealthcareHomeFragment, with no null check
 * and no other logic.
 */
package app.decoration;

import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;
import app.param.AppConfig;

import navigation.AppRouter;

public abstract class HealthcareHomeInjector {

    public static void injectCommonPreference(HealthcareHomeFragment target, CommonPrefs value) {
        target.commonPreference = value;
    }

    public static void injectConfig(HealthcareHomeFragment target, AppConfig value) {
        target.config = value;
    }

    public static void injectLogger(HealthcareHomeFragment target, AnalyticsTracker value) {
        target.logger = value;
    }

    public static void injectRouter(HealthcareHomeFragment target, AppRouter value) {
        target.router = value;
    }
}
