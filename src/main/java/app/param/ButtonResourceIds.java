package app.param;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ButtonResourceIds {
    public static final int dialog_image_a = R.drawable.dialog_image_a;
    public static final int dialog_image_b = R.drawable.dialog_image_b;
}
