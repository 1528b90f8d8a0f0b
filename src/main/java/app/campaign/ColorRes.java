package app.campaign;

import tv.every.delishkitchen.R;

/**
 * The colour of the present campaign list's refresh indicator.
 */
public abstract class ColorRes {
    public static final int colorResId = R.color.present_campaign_refresh;
}
