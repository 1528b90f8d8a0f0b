/*
 * Wraps the StoreDto.Stores payload together with its Meta in one object.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetStoresDto(
    val data: StoreDto.Stores,
    val meta: Meta
)
