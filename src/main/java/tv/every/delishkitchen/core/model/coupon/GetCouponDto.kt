/*
 * Pairs a coupon CouponDto.Products payload with its Meta block.
 */
package tv.every.delishkitchen.core.model.coupon

import tv.every.delishkitchen.core.model.Meta

data class GetCouponDto(
    val data: CouponDto.Products,
    val meta: Meta
)
