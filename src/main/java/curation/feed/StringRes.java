/*
 * Snackbar text resource ids for the curation page: a message and its action label for an added
 * recipe, and another pair for an added favourite group.
 */
package curation.feed;

import tv.every.delishkitchen.R;

/**
 * Texts of the curation page's snackbars.
 */
public abstract class StringRes {
    public static final int recipeAddedMessage = R.string.curation_recipe_added_message;
    public static final int recipeAddedAction = R.string.curation_recipe_added_action;
    public static final int favoriteGroupAddedMessage = R.string.curation_favorite_group_added_message;
    public static final int favoriteGroupAddedAction = R.string.curation_favorite_group_added_action;
}
