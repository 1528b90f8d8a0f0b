package app.history;

import tv.every.delishkitchen.R;

/** The recipe view history screen's fragment container, valued from the app's R. */
public abstract class RecipeHistoryIds {
    public static final int FRAGMENT_CONTAINER = R.id.container;
}
