package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Menus {
    public static final int premium_meal_menu = R.menu.premium_meal_menu;
}
