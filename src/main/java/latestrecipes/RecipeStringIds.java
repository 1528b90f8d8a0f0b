package latestrecipes;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class RecipeStringIds {
    public static final int STRING_LATEST_RECIPES_TITLE = R.string.latest_recipes_title;
}
