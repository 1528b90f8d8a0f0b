package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ColorRes {
    public static final int iconTint = R.color.iconTint;
    public static final int primary = R.color.primary;
    public static final int linkDefault = R.color.linkDefault;
    public static final int linkHighlight = R.color.linkHighlight;
    public static final int rateInactive = R.color.rateInactive;
    public static final int rateActive = R.color.rateActive;
}
