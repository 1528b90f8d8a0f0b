package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ColorResources {
    public static final int REFRESH_COLORS = R.color.REFRESH_COLORS;
    public static final int LIKE_HEART_PRIMARY = R.color.LIKE_HEART_PRIMARY;
    public static final int LIKE_HEART_SECONDARY = R.color.LIKE_HEART_SECONDARY;
}
