/*
 * Writes the analytics tracker into the fragment's public logger field during injection.
 */
package app.messagebox.setting;

import app.logging.AnalyticsTracker;

public abstract class LoggerInjector {
    public static void setLogger(MsgBoxAccountSettingFragment instance, AnalyticsTracker logger) {
        instance.logger = logger;
    }
}
