package foodcreators;

import tv.every.delishkitchen.R;

/**
 * Layout resource ids of the food creators list screen, as its data binding mapper knows them.
 */
public abstract class LayoutIds {
    public static final int LAYOUT_ACTIVITY_FOOD_CREATORS = R.layout.activity_food_creators;
    public static final int LAYOUT_FRAGMENT_FOOD_CREATORS = R.layout.fragment_food_creators;
    public static final int LAYOUT_FOOD_CREATOR_ITEM = R.layout.layout_food_creators_item;
}
