/*
 * Assigns the fragment's public logger and router fields from outside; until each is set,
 * getLogger or getRouter throws.
 */
package app.msgbox2;

import app.logging.AnalyticsTracker;

import navigation.AppRouter;

public abstract class MsgBoxMessageListInjector {

    public static void injectLogger(MsgBoxMessageListFragment instance, AnalyticsTracker logger) {
        instance.logger = logger;
    }

    public static void injectRouter(MsgBoxMessageListFragment instance, AppRouter router) {
        instance.router = router;
    }
}
