package app.res;

import tv.every.delishkitchen.R;

/** Colours named as their callers use them, valued from the app's R. */
public abstract class ColorResIds {
    public static final int chipTextColor = R.color.chipTextColor;
}
