package app.res2;

import tv.every.delishkitchen.R;

/** Layout ids named as their callers use them, valued from the app's R. */
public abstract class LayoutIds {
    public static final int layoutRecycler = R.layout.fragment_point_exchange_list;
    public static final int pointItem = R.layout.item_point_total;
    public static final int item_point_detail = R.layout.item_point_detail;
    public static final int item_point_header = R.layout.item_point_header;
    public static final int item_point_section = R.layout.item_point_section;
    public static final int item_point_product = R.layout.item_point_product;
    public static final int item_point_footer = R.layout.item_point_footer;
}
