package app.history;

import tv.every.delishkitchen.R;

/** The recipe view history screen's title, valued from the app's R. */
public abstract class RecipeHistoryStrings {
    public static final int TITLE = R.string.recipe_view_history_title;
}
