package app.res;

import tv.every.delishkitchen.R;

/** Drawables named as their callers use them, valued from the app's R. */
public abstract class Drawables {
    public static final int image_placeholder = R.drawable.image_placeholder;
}
