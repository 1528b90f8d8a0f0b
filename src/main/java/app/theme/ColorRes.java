package app.theme;

import tv.every.delishkitchen.R;

/** Text colours of the survey's submit button, named as the survey uses them, valued from the app's R. */
public abstract class ColorRes {
    public static final int enabledText = R.color.button_enabled_text;
    public static final int disabledText = R.color.others_primary;
}
