/*
 * Injects an AnalyticsTracker by writing it into the fragment's logger field.
 */
package app.msgbox;

import app.logging.AnalyticsTracker;

public abstract class CoordinatorInjector {
    public static void injectCoordinator(MsgBoxAccountListFragment $this, AnalyticsTracker instance) {
        $this.logger = instance;
    }
}
