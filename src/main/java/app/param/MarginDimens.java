package app.param;

import tv.every.delishkitchen.R;

/**
 * The margin a list's top margin row adds.
 */
public abstract class MarginDimens {
    public static final int topMargin = R.dimen.top_margin;
}
