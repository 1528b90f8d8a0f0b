package app.transform;

import tv.every.delishkitchen.R;

/** The image that loads fall back to while none is given, valued from the app's R. */
public abstract class ImageTransforms {
    public static final int fallback = R.drawable.image_fallback;
}
