package notificationsettings;

import tv.every.delishkitchen.R;

/** Strings of the notification settings screen. */
public final class StringRes {
    public static final int title_notification_setting = R.string.title_notification_setting;

    private StringRes() {
    }
}
