package design;

import tv.every.delishkitchen.R;

/** The follow button's outline width, named as its callers use it, valued from R. */
public abstract class DimensionResources {
    public static final int stroke_width = R.dimen.live_follow_stroke_width;
}
