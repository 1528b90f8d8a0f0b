/*
 * Callback that receives the favorite group whose row was tapped.
 */
package app.favorite5;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public interface FavoriteGroupClickListener {

    void onFavoriteGroupClick(FavoriteGroupDto favoriteGroupDto);

}
