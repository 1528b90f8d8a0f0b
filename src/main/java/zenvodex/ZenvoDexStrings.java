package zenvodex;

import tv.every.delishkitchen.R;

/**
 * String resource ids of the food creator screen.
 */
public abstract class ZenvoDexStrings {
    public static final int TITLE = R.string.food_creator_title;
}
