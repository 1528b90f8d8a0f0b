package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ResourceStrings {
    public static final int searchHint = R.string.searchHint;
    public static final int maintenance = R.string.maintenance;
}
