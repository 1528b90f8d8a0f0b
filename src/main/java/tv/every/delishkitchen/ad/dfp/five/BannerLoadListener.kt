package tv.every.delishkitchen.ad.dfp.five

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import f.c.a.e_2
import f.c.a.g_2
import f.c.a.h_2
import tv.every.delishkitchen.widgets.widget_ad.five.FiveAdListener

/**
 * Forwards load results for adView to the DFP listener. With a null listener every callback is
 * dropped.
 */
class BannerLoadListener(
        val listener: CustomEventBannerListener?,
        val adView: e_2
) : FiveAdListener() {

    /**
     * FiveAd からの Listener
     * 成功 or 失敗 に応じて DFP に通知する
     */

    override fun b(ad: g_2, errorCode: h_2.a) {
        p.a.a.b("dfp-five failed to load errorCode : $errorCode")
        // Several source codes share one DFP code, e.g. SUPPRESSED and UNSUPPORTED_OS_VERSION both
        // report no fill. Unlisted codes fall back to internal error.
        when (errorCode) {
            h_2.a.NETWORK_ERROR ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR)
            h_2.a.NO_CACHED_AD, h_2.a.NO_FILL, h_2.a.SUPPRESSED, h_2.a.UNSUPPORTED_OS_VERSION ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL)
            h_2.a.INVALID_STATE, h_2.a.BAD_SLOT_ID, h_2.a.BAD_APP_ID ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST)
            h_2.a.INTERNAL_ERROR ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
            else ->
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
        }
    }

    override fun c(ad: g_2) {
        // DFP receives the adView given at construction, not the ad argument.
        listener?.onAdLoaded(adView)
    }

    override fun d(ad: g_2) {
        listener?.onAdLeftApplication()
    }
}
