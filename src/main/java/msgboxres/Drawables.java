package msgboxres;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Drawables {
    public static final int ic_account_menu = R.drawable.ic_account_menu;
}
