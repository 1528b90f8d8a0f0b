/*
 * Groups the app version and server time strings with twelve nullable context objects, all in
 * mutable properties.
 */
package tv.every.delishkitchen.core.model

/**
 * No property has a default, so every constructor call must pass all fourteen values, nulls
 * included.
 */
data class Meta(
    var appVersion: String,
    var serverTime: String,
    var paymentContext: PaymentContext?,
    var displayAdContext: DisplayAdContext?,
    var abTestingContext: AbTestingContext?,
    var versionContext: VersionContext?,
    var receiptRewardContext: RecipeRewardContext?,
    var pointContext: PointContext?,
    var couponContext: CouponContext?,
    var beaconContext: BeaconContext?,
    var flyerContext: FlyerContext?,
    var reviewContext: ReviewContext?,
    var imageContext: ImageContext?,
    var termContext: TermContext?
)
