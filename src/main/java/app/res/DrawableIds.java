/*
 * Gives drawable resource ids the names their callers use. Every field holds an R.drawable id,
 * which callers load through resources and do not use as a drawable.
 */
package app.res;

import tv.every.delishkitchen.R;

/** Drawables named as their callers use them, valued from the app's R. */
public abstract class DrawableIds {
    /**
     * The page images are listed from the third down to the first; only the names, not the order,
     * tie each field to its page.
     */
    public static final int pageImage3 = R.drawable.page_image3;
    public static final int pageImage2 = R.drawable.page_image2;
    public static final int pageImage1 = R.drawable.page_image1;
    public static final int placeholder = R.drawable.placeholder;
    public static final int divider = R.drawable.divider;
    public static final int defaultImage = R.drawable.default_image;
    public static final int stapleMainDishIcon = R.drawable.staple_main_dish_icon;
    public static final int sideDishIcon = R.drawable.side_dish_icon;
    public static final int soupIcon = R.drawable.soup_icon;
}
