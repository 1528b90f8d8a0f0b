/*
 * Several names here resolve to one layout: three name the favorite-recipe empty row and two name
 * the favorite group row, so a caller's choice among them never changes what is inflated.
 */
package app.favorite3;

import tv.every.delishkitchen.R;

/** Layouts of the my-recipe tab's rows, named as their callers use them, valued from the app's R. */
public abstract class LayoutIds {
    /**
     * Equal to LAYOUT_FAVORITE_GROUP_ITEM; changing one without the other would make the two names
     * inflate different layouts.
     */
    public static final int favoriteGroup = R.layout.layout_favorite_group_item;
    public static final int favoriteRestrictionItem = R.layout.favorite_restriction_item;
    public static final int favorite_restriction_banner = R.layout.favorite_restriction_banner;
    public static final int favoriteRecipeHeaderItem = R.layout.favorite_recipe_header_item;
    public static final int favoriteRecipeEmptyItem = R.layout.layout_favorite_recipe_empty_item;
    /**
     * simpleText resolves to the same empty-recipe layout as favoriteRecipeEmptyItem and
     * LAYOUT_FAVORITE_RECIPE_EMPTY_ITEM, not to a layout of its own.
     */
    public static final int simpleText = R.layout.layout_favorite_recipe_empty_item;
    public static final int layoutHistoryHeader = R.layout.layout_history_header;
    public static final int layoutRecipeHistory = R.layout.layout_recipe_history;
    public static final int myRecipeCountItem = R.layout.my_recipe_count_item;
    public static final int buttonItemLayout = R.layout.button_item_layout;
    public static final int FRAGMENT_MY_RECIPE = R.layout.fragment_my_recipe;
    public static final int LAYOUT_FAVORITE_GROUP_ITEM = R.layout.layout_favorite_group_item;
    public static final int LAYOUT_FAVORITE_RECIPE_EMPTY_ITEM = R.layout.layout_favorite_recipe_empty_item;
    public static final int favoriteGroupHeader = R.layout.layout_favorite_group_header;
    public static final int cookedRecipeEmpty = R.layout.layout_cooked_recipe_empty;
}
