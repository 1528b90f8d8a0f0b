package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ResourceDrawables {
    public static final int placeholder = R.drawable.placeholder;
}
