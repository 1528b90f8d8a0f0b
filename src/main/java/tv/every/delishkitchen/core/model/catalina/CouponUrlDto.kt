/*
 * Holds a single mutable webviewUrl string returned for a coupon.
 */
package tv.every.delishkitchen.core.model.catalina

data class CouponUrlDto(
    var webviewUrl: String
)
