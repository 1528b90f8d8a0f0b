package app.res;

import tv.every.delishkitchen.R;

/** Drawables named as their callers use them, valued from the app's R. */
public abstract class DrawableResIds {
    public static final int placeholderImage = R.drawable.placeholder_image;
}
