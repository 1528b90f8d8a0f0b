package app.campaign;

import tv.every.delishkitchen.R;

/**
 * View ids of the present campaign list: the screen's frame and toolbar, the list and its rows.
 */
public abstract class CarouselViewIds {
    public static final int carousel = R.id.carousel_frame;
    public static final int frame = R.id.carousel_frame;
    public static final int toolbar = R.id.toolbar;
    public static final int group = R.id.empty_group;
    public static final int image = R.id.empty_image;
    public static final int text = R.id.empty_text;
    public static final int progressBar = R.id.progress_bar;
    public static final int recyclerView = R.id.recycler_view;
    public static final int swipeRefresh = R.id.swipe_refresh;
    public static final int imageLeft = R.id.image_left;
    public static final int imageRight = R.id.image_right;
}
