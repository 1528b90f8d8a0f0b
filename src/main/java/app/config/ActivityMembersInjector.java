/*
 * Writes the three public injection fields of a BaseActivity one at a time, so an injector can set
 * each member directly. Each setter only assigns its field and checks nothing, so a null value is
 * stored as given.
 */
package app.config;

import app.history2.CommonPrefs;
import app.history2.LoggingPrefs;
import app.logging.AnalyticsTracker;

/**
 * Static setters that write the fields every BaseActivity holds.
 */
public abstract class ActivityMembersInjector {
    public static void setCommonPreference(BaseActivity instance, CommonPrefs commonPreference) {
        instance.commonPreference = commonPreference;
    }

    public static void setSessionPreference(BaseActivity instance, LoggingPrefs sessionPreference) {
        instance.sessionPreference = sessionPreference;
    }

    public static void setLogger(BaseActivity instance, AnalyticsTracker logger) {
        instance.logger = logger;
    }
}
