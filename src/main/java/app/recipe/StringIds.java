package app.recipe;

import tv.every.delishkitchen.R;

/** The recipe card's sponsored label, valued from R. */
public abstract class StringIds {
    public static final int prLabel = R.string.pr_mark;
}
