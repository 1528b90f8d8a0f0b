/*
 * Declares the injection entry point that fills in an account setting activity's dependencies.
 */
package app.messagebox.setting;

import tv.every.delishkitchen.feature_message_box.setting.MsgBoxAccountSettingActivity;

public interface MsgBoxAccountSettingActivityInjector {
    void inject(MsgBoxAccountSettingActivity activity);
}
