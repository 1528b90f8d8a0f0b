/*
 * Static helper that sets the AppRouter directly into a MsgBoxMessageActivity's appRouter field.
 */
package app.msgbox2;

import navigation.AppRouter;

import tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageActivity;

public abstract class MsgBoxInjections {

    public static void injectHandler(MsgBoxMessageActivity activity, AppRouter appRouter) {
        activity.appRouter = appRouter;
    }
}
