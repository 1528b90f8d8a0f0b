package receipt;

import tv.every.delishkitchen.R;

/** The title of the receipt camera screens, valued from the app's R. */
public abstract class StringRes {
    public static final int plus_app_name = R.string.receipt_camera_title;
}
