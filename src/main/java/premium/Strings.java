package premium;

import tv.every.delishkitchen.R;

/**
 * Texts of the premium status screen.
 */
public abstract class Strings {
    public static final int title = R.string.premium_status_title;
}
