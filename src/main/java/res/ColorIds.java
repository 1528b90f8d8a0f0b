package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ColorIds {
    public static final int colorSunday = R.color.colorSunday;
    public static final int colorSaturday = R.color.colorSaturday;
    public static final int colorWeekday = R.color.colorWeekday;
    public static final int colorInactive = R.color.colorInactive;
    public static final int colorActive = R.color.colorActive;
}
