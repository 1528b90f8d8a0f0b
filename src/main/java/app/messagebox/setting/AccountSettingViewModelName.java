/*
 * Returns a fixed, fully qualified class name string for the account setting view model.
 */
package app.messagebox.setting;

public abstract class AccountSettingViewModelName {
    public static String getViewModelClassName() {
        return "tv.every.delishkitchen.feature_message_box.setting.MsgBoxAccountSettingViewModel";
    }
}
