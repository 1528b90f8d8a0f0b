package campaignres;

import tv.every.delishkitchen.R;

/** The layouts of the receipt campaign rows, named as the rows use them, valued from the app's R. */
public abstract class ItemViewTypes {
    public static final int itemAdvertiserName = R.layout.item_label_text;
    public static final int itemAttention = R.layout.item_attention;
    public static final int itemEntryExpiry = R.layout.item_entry_expiry;
    public static final int itemImage = R.layout.item_image_campaignbinding;
    public static final int itemLinkBody = R.layout.item_link_body;
    public static final int itemReceiptActions = R.layout.item_detail_sheet;
    public static final int itemRewardPoint = R.layout.item_reward_point;
    public static final int itemSpacer = R.layout.item_spacer;
    public static final int itemTitle = R.layout.item_title;
    public static final int itemWelreZa = R.layout.item_welre_za;
}
