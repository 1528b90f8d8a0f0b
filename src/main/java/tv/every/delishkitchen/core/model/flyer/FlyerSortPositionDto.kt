/*
 * Wraps a single mutable Int, num, with no other state or behaviour.
 */
package tv.every.delishkitchen.core.model.flyer

data class FlyerSortPositionDto(
    var num: Int
)
