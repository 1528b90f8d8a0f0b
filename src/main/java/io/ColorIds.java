package io;

import tv.every.delishkitchen.R;

/** Colour ids of the ranking screen, valued from R. */
public abstract class ColorIds {
    public static final int Blue = R.color.blue;
}
