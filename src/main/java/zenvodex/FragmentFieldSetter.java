/*
 * Writes the logger and router straight into ZenvoDexFragment's public fields. Until both are set,
 * the fragment's getLogger and getRouter throw.
 */
package zenvodex;

import app.logging.AnalyticsTracker;
import navigation.AppRouter;

public abstract class FragmentFieldSetter {

    public static void setLogger(ZenvoDexFragment zenvoDexFragment, AnalyticsTracker logger) {
        zenvoDexFragment.logger = logger;
    }

    public static void setRouter(ZenvoDexFragment zenvoDexFragment, AppRouter router) {
        zenvoDexFragment.router = router;
    }
}
