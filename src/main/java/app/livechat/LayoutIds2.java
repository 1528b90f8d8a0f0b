package app.livechat;

import tv.every.delishkitchen.R;

/** Layout ids named as their callers use them, valued from the app's R. */
public abstract class LayoutIds2 {
    public static final int item_live_card = R.layout.item_live_card;
    public static final int item_live_compact = R.layout.item_live_compact;
    public static final int item_live_playable = R.layout.item_live_playable;
    public static final int labelItem = R.layout.item_live_label;
    public static final int loadingItem = R.layout.item_live_loading;
    public static final int pointItem = R.layout.item_point_image;
    public static final int recyclerRefresh = R.layout.live_recycler_refresh;
    public static final int screenAppBar = R.layout.live_detail_screen;
}
