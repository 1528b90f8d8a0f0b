package tv.every.delishkitchen.ad.dfp.five

import com.five_corp.ad.FiveAdNative
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper

/**
 * Hands a loaded Five native ad's texts to DFP.
 */
class FiveNativeAdMapper(loader: FiveAdNative) : UnifiedNativeAdMapper() {
    init {
        headline = loader.adTitle
        body = loader.descriptionText
        callToAction = loader.buttonText
        advertiser = loader.advertiserName
    }
}
