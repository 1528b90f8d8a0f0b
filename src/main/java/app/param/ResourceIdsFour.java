package app.param;

import tv.every.delishkitchen.R;

/** Colours named as their callers use them, valued from the app's R. */
public abstract class ResourceIdsFour {
    public static final int defaultColor = R.color.colorPrimary;
}
