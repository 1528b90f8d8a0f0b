/*
 * Names the signage layouts so callers need not reach into the app's R. There are two activity
 * layouts, two fragment layouts and five list item layouts, each a copy of one R.layout id.
 */
package app.signage;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class SignageLayoutIds {
    public static final int ACTIVITY_SIGNAGE = R.layout.activity_signage;
    public static final int ACTIVITY_SIGNAGE_NOTIFICATION_SETTING = R.layout.activity_signage_notification_setting;
    public static final int FRAGMENT_SIGNAGE = R.layout.fragment_signage;
    public static final int FRAGMENT_SIGNAGE_NOTIFICATION_SETTING = R.layout.fragment_signage_notification_setting;
    /**
     * The flyer, flyer product, header and horizontal list layouts are the ones the signage
     * binding classes inflate.
     */
    public static final int ITEM_FLYER = R.layout.item_flyer;
    public static final int ITEM_FLYER_PRODUCT = R.layout.item_flyer_product;
    public static final int ITEM_HEADER = R.layout.item_header;
    public static final int ITEM_HORIZONTAL_LIST = R.layout.item_horizontal_list;
    public static final int ITEM_RECIPE = R.layout.item_recipe;
}
