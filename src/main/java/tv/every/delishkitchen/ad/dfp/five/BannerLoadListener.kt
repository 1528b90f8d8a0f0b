/*
 * Bridges Five ad results to the Google Mobile Ads banner custom-event listener. A successful load
 * hands back the same FiveAdCustomLayout given at construction, a click is reported as leaving the
 * application, and each Five error code is collapsed into one AdRequest error code. Every callback
 * goes through a nullable listener, so with no listener all events are dropped.
 */
package tv.every.delishkitchen.ad.dfp.five

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.five_corp.ad.FiveAdCustomLayout
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdListener.ErrorCode
import timber.log.Timber
import tv.every.delishkitchen.widgets.widget_ad.five.FiveAdListener

class BannerLoadListener(
        val listener: CustomEventBannerListener?,
        val adView: FiveAdCustomLayout
) : FiveAdListener() {

    /**
     * FiveAd からの Listener
     * 成功 or 失敗 に応じて DFP に通知する
     */

    override fun onFiveAdError(ad: FiveAdInterface, errorCode: ErrorCode) {
        Timber.d("dfp-five failed to load errorCode : $errorCode")
        when (errorCode) {
            ErrorCode.NETWORK_ERROR ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR)
            // Example: NO_CACHED_AD, like UNSUPPORTED_OS_VERSION, reaches the mediation SDK as
            // ERROR_CODE_NO_FILL.
            ErrorCode.NO_CACHED_AD, ErrorCode.NO_FILL, ErrorCode.SUPPRESSED, ErrorCode.UNSUPPORTED_OS_VERSION ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL)
            ErrorCode.INVALID_STATE, ErrorCode.BAD_SLOT_ID, ErrorCode.BAD_APP_ID ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST)
            // Any code not named above falls through to this same internal-error result.
            ErrorCode.INTERNAL_ERROR ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
            else ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
        }
    }

    override fun onFiveAdLoad(ad: FiveAdInterface) {
        listener?.onAdLoaded(adView)
    }

    override fun onFiveAdClick(ad: FiveAdInterface) {
        listener?.onAdLeftApplication()
    }
}
