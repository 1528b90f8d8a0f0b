package tv.every.delishkitchen.features.feature_coupon

import androidx.fragment.app.Fragment

/** The fragment the coupon tutorial shows. */
object TutorialFactories {
    fun create(): Fragment = CouponTutorialFragment()
}
