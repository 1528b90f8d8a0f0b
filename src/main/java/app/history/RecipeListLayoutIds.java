package app.history;

import tv.every.delishkitchen.R;

/** Layouts of the recipe view history, named as their callers use them, valued from the app's R. */
public abstract class RecipeListLayoutIds {
    public static final int ACTIVITY_RECIPE_VIEW_HISTORY = R.layout.activity_recipe_view_history;
    public static final int FRAGMENT_RECIPE_VIEW_HISTORY = R.layout.fragment_recipe_view_history;
    public static final int history = R.layout.fragment_recipe_view_history;
}
