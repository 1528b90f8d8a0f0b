package app.history;

import tv.every.delishkitchen.R;

/** The colour of the recipe view history's refresh spinner, valued from the app's R. */
public abstract class RecipeItemLayoutId {
    public static final int swipeColor = R.color.colorPrimary;
}
