/*
 * Holds one process-wide AnalyticsTracker, created when the class loads and returned by
 * Companion.getInstance. It keeps a single flag, set through setLocationPermissionGranted.
 */
package tv.every.delishkitchen.features.checkin_campaign.setting;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The app-wide record of whether the location permission that beacon check-ins need was granted.
 */
public final class AnalyticsTracker {
    public static final Companion Companion = new Companion(null);
    private static final AnalyticsTracker instance = new AnalyticsTracker();

    /**
     * Stays false until it is set.
     */
    private boolean locationPermissionGranted;

    public final void setLocationPermissionGranted(boolean granted) {
        this.locationPermissionGranted = granted;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This overload only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AnalyticsTracker getInstance() {
            return instance;
        }
    }
}
