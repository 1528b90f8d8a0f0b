/*
 * Pairs a shop with a mutable isSort flag, false by default.
 */
package tv.every.delishkitchen.core.model.flyer

data class FlyerShopItemModel(
    val data: FlyerShopDto,
    var isSort: Boolean = false
)
