package tv.every.delishkitchen.features.feature_coupon

import androidx.fragment.app.Fragment

/** The fragment the my-coupon screen shows. */
object MyCouponFactories {
    fun create(): Fragment = MyCouponFragment()
}
