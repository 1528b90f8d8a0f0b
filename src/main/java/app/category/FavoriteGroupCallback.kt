/*
 * Stores a non-null favorite group on the fragment's favorite view model under the constructor's
 * id and ignores a null result.
 */
package app.category

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto

class FavoriteGroupCallback(val fragment: CategoryContentFragment, val id: Long): (FavoriteGroupDto?) -> Unit { override operator fun invoke(favoriteGroup: FavoriteGroupDto?) {
	if(favoriteGroup != null) {
		fragment.favoriteViewModel.putFavoriteGroup(id, favoriteGroup)
	}
} }
