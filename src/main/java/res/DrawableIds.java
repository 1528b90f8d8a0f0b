package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class DrawableIds {
    public static final int defaultImage = R.drawable.default_image;
    public static final int placeholder = R.drawable.placeholder;
}
