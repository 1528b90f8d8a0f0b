package app.res;

import tv.every.delishkitchen.R;

/** Texts named as their callers use them, valued from the app's R. */
public abstract class StringRes {
    public static final int messageFormat = R.string.messageFormat;
}
