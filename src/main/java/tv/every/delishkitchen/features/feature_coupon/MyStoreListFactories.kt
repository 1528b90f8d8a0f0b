package tv.every.delishkitchen.features.feature_coupon

import androidx.fragment.app.Fragment

/** The fragment the my-store screen shows. */
object MyStoreListFactories {
    fun create(): Fragment = MyStoreListFragment()
}
