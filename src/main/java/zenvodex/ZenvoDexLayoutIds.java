/*
 * Collects the food creator screen's layout resource ids as constants under one class. They cover
 * the activity, its fragment, and the header, profile and recipe item layouts.
 */
package zenvodex;

import tv.every.delishkitchen.R;

/**
 * Layout resource ids of the food creator screen.
 */
public abstract class ZenvoDexLayoutIds {
    public static final int ACTIVITY_FOOD_CREATOR = R.layout.activity_food_creator;
    public static final int FRAGMENT_FOOD_CREATOR = R.layout.fragment_food_creator;
    public static final int LAYOUT_FOOD_CREATOR_HEADER_ITEM = R.layout.layout_food_creator_header_item;
    public static final int LAYOUT_FOOD_CREATOR_PROFILE_ITEM = R.layout.layout_food_creator_profile_item;
    public static final int LAYOUT_FOOD_CREATOR_RECIPE_ITEM = R.layout.layout_food_creator_recipe_item;
}
