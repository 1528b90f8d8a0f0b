package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Ids {
    public static final int menu_tutorial = R.id.menu_tutorial;
}
