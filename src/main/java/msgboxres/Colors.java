package msgboxres;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Colors {
    public static final int menu_icon_tint = R.color.menu_icon_tint;
}
