package resources;

import tv.every.delishkitchen.R;

/** The live screens' panel layouts, named as their callers use them, valued from R. */
public abstract class LayoutIds {
    public static final int layout_live_archive_brand_detail = R.layout.live_archive_brand_detail;
    public static final int layout_live_product_carousel = R.layout.live_product_carousel;
    public static final int layout_live_brand_detail = R.layout.live_brand_detail;
}
