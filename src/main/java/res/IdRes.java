package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class IdRes {
    public static final int container = R.id.container;
    public static final int tutorialMenu = R.id.tutorialMenu;
}
