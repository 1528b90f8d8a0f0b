package campaignres;

import tv.every.delishkitchen.R;

/** The colours of the receipt campaign rows, named as the rows use them, valued from the app's R. */
public abstract class ColorRes {
    public static final int campaignStatusText = R.color.receipt_campaign_status_text;
    public static final int entryStatusText = R.color.receipt_entry_status_text;
}
