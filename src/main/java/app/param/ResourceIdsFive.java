package app.param;

import tv.every.delishkitchen.R;

/** Dimensions named as their callers use them, valued from the app's R. */
public abstract class ResourceIdsFive {
    public static final int notificationIconSize = R.dimen.notification_icon_size;
}
