package favorite;

import tv.every.delishkitchen.R;

/** Layouts of the favorites screen, named as their callers use them, valued from the app's R. */
public abstract class FavoriteLayoutIds {
    public static final int FRAGMENT_FAVORITE_KEYWORD_HISTORY = R.layout.fragment_favorite_keyword_history;
    public static final int FRAGMENT_FAVORITE_LIST = R.layout.fragment_favorite_list;
    public static final int LAYOUT_FAVORITE_KEYWORD_HISTORY_LIST_ITEM = R.layout.layout_favorite_keyword_history_list_item;
    public static final int item_recipe_on_column = R.layout.item_recipe_on_column;
    public static final int item_switch = R.layout.item_switch;
}
