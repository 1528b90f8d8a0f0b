/*
 * Assigns the router field of a MainActivity from outside, unchecked.
 */
package app.main;

import navigation.AppRouter;

import tv.every.delishkitchen.ui.main.MainActivity;

public abstract class MainActivityFields {
    public static void setAppRouter(MainActivity activity, AppRouter router) {
        activity.router = router;
    }
}
