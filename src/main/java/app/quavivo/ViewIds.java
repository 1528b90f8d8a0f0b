package app.quavivo;

import tv.every.delishkitchen.R;

/**
 * View ids of the cooking report post screen's layout.
 */
public abstract class ViewIds {
    public static final int container = R.id.container;
}
