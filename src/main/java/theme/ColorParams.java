package theme;

import tv.every.delishkitchen.R;

/** Colours named as their callers use them, valued from the app's R. */
public abstract class ColorParams {
    public static final int linkColor = R.color.linkDefault;
}
