package app.favorite3;

import tv.every.delishkitchen.R;

/** Texts of the my-recipe tab, named as their callers use them, valued from the app's R. */
public abstract class StringIds {
    public static final int favoriteRemainingCount = R.string.favorite_remaining_count;
    public static final int favoriteOverLimitCount = R.string.favorite_over_limit_count;
    public static final int noGroupTitle = R.string.no_group_title;
    public static final int favoriteRecipeCount = R.string.my_recipe_favorite_count;
    public static final int countFormat = R.string.my_recipe_cooked_count;
}
