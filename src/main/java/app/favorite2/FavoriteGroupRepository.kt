/*
 * Passes favorite group calls straight to FavoriteApi: listing, deleting by id, and sending a
 * PutFavoriteGroup to the create endpoint, or with an id to the update endpoint.
 */
package app.favorite2

import app.api.FavoriteApi
import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup

class FavoriteGroupRepository(private val api: FavoriteApi) {

    suspend fun deleteGroup(groupId: Long) = api.deleteFavoriteGroup(groupId)

    // Both boolean arguments take the API's defaults (true).
    suspend fun getGroups() = api.getFavoriteGroups(true, true)

    suspend fun updateGroup(putFavoriteGroup: PutFavoriteGroup) = api.createFavoriteGroup(putFavoriteGroup)

    suspend fun updateGroupById(groupId: Long, putFavoriteGroup: PutFavoriteGroup) =
        api.updateFavoriteGroup(groupId, putFavoriteGroup)
}
