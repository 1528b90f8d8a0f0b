package app.favorite3;

import tv.every.delishkitchen.R;

/** Layouts of the my-recipe tab's rows, named as their callers use them, valued from the app's R. */
public abstract class LayoutIds {
    public static final int favoriteGroup = R.layout.layout_favorite_group_item;
    public static final int favoriteRestrictionItem = R.layout.favorite_restriction_item;
    public static final int favorite_restriction_banner = R.layout.favorite_restriction_banner;
}
