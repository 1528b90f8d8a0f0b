package app.synedex;

import app.logging.AnalyticsTracker;

/**
 * Static setter that writes SyneDexFragment's injected member.
 */
public abstract class SyneDexFragmentFields {
    public static void setAnalyticsTracker(SyneDexFragment instance, AnalyticsTracker logger) {
        instance.logger = logger;
    }
}
