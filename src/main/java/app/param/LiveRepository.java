package app.param;

import tv.every.delishkitchen.R;

/**
 * The colour a web page opened in a custom tab is framed with.
 */
public abstract class LiveRepository {
    public static final int COLOR_ID = R.color.primary;
}
