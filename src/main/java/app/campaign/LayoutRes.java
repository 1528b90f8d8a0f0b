package app.campaign;

import tv.every.delishkitchen.R;

/**
 * Layouts of the present campaign list: the screen, the list and a banner row.
 */
public abstract class LayoutRes {
    public static final int listLayoutId = R.layout.activity_present_campaign_banners;
    public static final int carouselLayoutId = R.layout.fragment_present_campaign;
    public static final int itemLayoutId = R.layout.item_present_campaign;
}
