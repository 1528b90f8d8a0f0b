package app.campaign;

import tv.every.delishkitchen.R;

/**
 * The image a banner shows until its own has loaded.
 */
public abstract class DrawableRes {
    public static final int drawableResId = R.drawable.present_campaign_placeholder;
}
