package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Drawables {
    public static final int premium_tab_icon = R.drawable.premium_tab_icon;
}
