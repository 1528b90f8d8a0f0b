package app.homevideo;

import app.logging.AnalyticsTracker;
import es.HomeVideoFragment;
import es.HomeVideoPagerManager;

/**
 * Sets the fields of a home video page that the component injects. No null check is made.
 */
public final class HomeVideoFragmentFields {
    private HomeVideoFragmentFields() {
    }

    public static void setHomeVideoPagerManager(HomeVideoFragment instance, HomeVideoPagerManager homeVideoPagerManager) {
        instance.homeVideoPagerManager = homeVideoPagerManager;
    }

    public static void setAnalyticsTracker(HomeVideoFragment instance, AnalyticsTracker logger) {
        instance.logger = logger;
    }
}
