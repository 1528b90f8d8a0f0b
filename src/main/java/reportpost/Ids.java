package reportpost;

import tv.every.delishkitchen.R;

/**
 * View ids of the cooking report post screen.
 */
public abstract class Ids {
    public static final int toolbar = R.id.toolbar;
}
