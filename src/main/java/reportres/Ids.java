package reportres;

import tv.every.delishkitchen.R;

/**
 * View ids of the cooking report list and violation screens.
 */
public abstract class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int container = R.id.container;
}
