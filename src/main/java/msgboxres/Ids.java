package msgboxres;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int fragment_container = R.id.fragment_container;
    public static final int action_account = R.id.action_account;
}
