package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class AppColors {
    public static final int refreshIndicator = R.color.refreshIndicator;
}
