package feed.history;

import tv.every.delishkitchen.R;

/** Colours named as their callers use them, valued from the app's R. */
public abstract class ColorIds {
    public static final int textColorId = R.color.text_primary;
}
