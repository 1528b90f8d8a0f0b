/*
 * Wraps the MyStoreDto.Items list of stores together with its Meta.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetMyStoresDto(
    val data: MyStoreDto.Items,
    val meta: Meta
)
