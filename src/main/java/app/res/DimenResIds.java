package app.res;

import tv.every.delishkitchen.R;

/** Dimensions named as their callers use them, valued from the app's R. */
public abstract class DimenResIds {
    public static final int chipMarginStart = R.dimen.chipMarginStart;
}
