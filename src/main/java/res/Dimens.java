package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Dimens {
    public static final int bottomSheetCornerRadius = R.dimen.bottomSheetCornerRadius;
    public static final int action_bar_elevation = R.dimen.action_bar_elevation;
}
