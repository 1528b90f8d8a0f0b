package latestrecipes;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class LatestRecipesLayoutIds {
    public static final int LAYOUT_LATEST_RECIPES_ACTIVITY = R.layout.latest_recipes_activity;
}
