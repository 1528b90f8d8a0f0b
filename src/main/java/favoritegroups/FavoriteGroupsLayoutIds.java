package favoritegroups;

import tv.every.delishkitchen.R;

/** Layouts of the favorite groups screen, named as their callers use them, valued from the app's R. */
public abstract class FavoriteGroupsLayoutIds {
    public static final int ACTIVITY_FAVORITE_GROUPS = R.layout.activity_favorite_groups;
    public static final int FRAGMENT_FAVORITE_GROUPS = R.layout.fragment_favorite_groups;
    public static final int LAYOUT_FAVORITE_GROUP_CREATE_ITEM = R.layout.layout_favorite_group_create_item;
    public static final int LAYOUT_FAVORITE_GROUPS_ITEM = R.layout.layout_favorite_groups_item;
}
