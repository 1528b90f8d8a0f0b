package app.res;

import tv.every.delishkitchen.R;

/** Texts named as their callers use them, valued from the app's R. */
public abstract class StringIds {
    public static final int item_count_fmt = R.string.item_count_fmt;
    public static final int newArrival = R.string.newArrival;
}
