package tv.every.delishkitchen.core.model.user

import tv.every.delishkitchen.core.model.Meta

/**
 * Wraps the nested UserArea payload. Both data and meta are optional.
 */
data class GetUserAreaDto(
    val data: UserAreaDto.UserArea?,
    val meta: Meta?
)
