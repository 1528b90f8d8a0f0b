package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class MenuResources {
    public static final int LIVE_LIST = R.menu.live_list;
}
