package notificationsettings;

import tv.every.delishkitchen.R;

/** View ids of the notification settings screen. */
public final class IdRes {
    public static final int container = R.id.container;

    private IdRes() {
    }
}
