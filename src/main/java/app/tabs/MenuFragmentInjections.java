/*
 * Static field setters for CustomMealMenuTopFragment2: setMenuViewModel assigns the logger field
 * and setSharedViewModel assigns the router field.
 */
package app.tabs;

import app.logging.AnalyticsTracker;
import navigation.AppRouter;

public abstract class MenuFragmentInjections {

    public static void setMenuViewModel(CustomMealMenuTopFragment2 fragment, AnalyticsTracker logger) {
        fragment.logger = logger;
    }

    public static void setSharedViewModel(CustomMealMenuTopFragment2 fragment, AppRouter router) {
        fragment.router = router;
    }
}
