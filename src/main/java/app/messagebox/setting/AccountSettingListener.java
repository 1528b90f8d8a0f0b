/*
 * A one-method callback that takes the new enabled value of a notification setting.
 */
package app.messagebox.setting;

public interface AccountSettingListener {
    void onNotificationChanged(boolean enabled);
}
