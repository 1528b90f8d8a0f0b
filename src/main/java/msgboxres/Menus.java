package msgboxres;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Menus {
    public static final int menu_msgbox_message = R.menu.menu_msgbox_message;
}
