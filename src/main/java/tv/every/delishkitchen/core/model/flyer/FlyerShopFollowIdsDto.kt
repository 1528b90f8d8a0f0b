/*
 * Wraps a mutable list of string ids for followed shops.
 */
package tv.every.delishkitchen.core.model.flyer

data class FlyerShopFollowIdsDto(
    var ids: MutableList<String>
)
