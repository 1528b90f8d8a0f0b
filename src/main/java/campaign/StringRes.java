package campaign;

import tv.every.delishkitchen.R;

/**
 * Texts of the present campaign list.
 */
public abstract class StringRes {
    public static final int present_campaign = R.string.present_campaign;
}
