/*
 * Declares the injection call that fills a MsgBoxMessageActivity's dependencies.
 */
package app.msgbox2;

import tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageActivity;

public interface MessageBoxActivityInjector {
    void inject(MsgBoxMessageActivity activity);
}
