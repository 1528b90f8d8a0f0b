package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class DrawableResources {
    public static final int HEART_OWN = R.drawable.heart_own;
    public static final int HEART_OWN_OUTLINE = R.drawable.heart_own_outline;
    public static final int HEART_FILL = R.drawable.heart_fill;
    public static final int HEART_OUTLINE = R.drawable.heart_outline;
}
