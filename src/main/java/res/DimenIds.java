package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class DimenIds {
    public static final int dimenTabletMargin = R.dimen.dimenTabletMargin;
    public static final int dimenPhoneMargin = R.dimen.dimenPhoneMargin;
    public static final int dimenTabletWidth = R.dimen.dimenTabletWidth;
    public static final int actionBarElevation = R.dimen.actionBarElevation;
}
