package campaignres;

import tv.every.delishkitchen.R;

/** The images of the receipt campaign rows, named as the rows use them, valued from the app's R. */
public abstract class DrawableRes {
    public static final int defaultImage = R.drawable.default_image;
    public static final int campaignStatusBackground = R.drawable.receipt_campaign_status_background;
    public static final int entryStatusBackground = R.drawable.receipt_entry_status_background;
}
