/*
 * Wraps a CouponUrlDto payload together with its Meta in one object.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetCouponUrlDto(
    val data: CouponUrlDto,
    val meta: Meta
)
