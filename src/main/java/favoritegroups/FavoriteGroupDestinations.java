package favoritegroups;

import tv.every.delishkitchen.R;

/** Where the favorite groups screen shows its list, valued from the app's R. */
public abstract class FavoriteGroupDestinations {
    public static final int FAVORITE_GROUP_LIST = R.id.container;
}
