package resources;

import tv.every.delishkitchen.R;

/** Colours of the live screens' follow buttons, named as their callers use them, valued from R. */
public abstract class ColorResources {
    public static final int live_brand_detail_followed_text = R.color.live_brand_detail_followed_text;
    public static final int live_brand_detail_followed_background = R.color.live_brand_detail_followed_background;
    public static final int live_brand_detail_following_text = R.color.live_brand_detail_following_text;
    public static final int live_brand_detail_following_background = R.color.live_brand_detail_following_background;
}
