package tv.every.delishkitchen.features.feature_coupon

import androidx.fragment.app.Fragment
import tv.every.delishkitchen.core.model.catalina.OfferDto

/** The fragment the offer detail screen shows: the offer of the id (offerData, when given, shows until it loads). */
object OfferDetailFactories {
    fun create(offerId: Long, offerData: OfferDto?): Fragment = OfferDetailFragment.newInstance(offerId, offerData)
}
