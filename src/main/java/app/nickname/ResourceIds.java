package app.nickname;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ResourceIds {
    public static final int toolbar = R.id.toolbar;
}
