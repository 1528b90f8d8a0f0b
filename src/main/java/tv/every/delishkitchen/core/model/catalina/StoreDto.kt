/*
 * Holds one store, its coordinates, follow state and optional retailer, plus one page of stores.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Feedable

data class StoreDto(
    var id: Long, var name: String,
    var lat: String?, var lng: String?,
    var isFollowed: Boolean,
    var retailer: RetailerDto? = null
) : Feedable {

    /**
     * Returns true only when both id and name match, so the same id with another name gives false.
     */
    fun isSelectedStore(data: MyStoreItemDto): Boolean {
        return (data.id == this@StoreDto.id && data.name == this@StoreDto.name)
    }

    data class Stores(
        val items: List<StoreDto>,
        val page: Int, val perPage: Int, val total: Int
    )
}
