/*
 * Declares the component method that injects a MsgBoxAccountListActivity.
 */
package app.msgbox;

import tv.every.delishkitchen.feature_message_box.account.MsgBoxAccountListActivity;

public interface MsgBoxListInjector {
    void inject(MsgBoxAccountListActivity msgBoxAccountListActivity);
}
