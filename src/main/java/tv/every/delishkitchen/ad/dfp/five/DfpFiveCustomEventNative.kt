/*
 * Serves Five native ads through the Google Mobile Ads native custom-event mechanism.
 * requestNativeAd reads the slot ID from the mediation bundle, builds a FiveAdNative for it,
 * registers an anonymous listener and starts an asynchronous load, so results arrive only through
 * that listener. Errors map to AdRequest codes as for banners. A load passes the loader to
 * FiveNativeAdMapper. Impressions are forwarded, and for one slot they are also tracked as an
 * analytics event.
 */
package tv.every.delishkitchen.ad.dfp.five

import android.content.Context
import android.os.Bundle
import app.param.AppConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.NativeMediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventNative
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdListener.ErrorCode
import com.five_corp.ad.FiveAdNative
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import tv.every.delishkitchen.core.analytics.AnalyticsEvent
import tv.every.delishkitchen.core.tracking.AnalyticsTracker
import tv.every.delishkitchen.widgets.widget_ad.five.FiveAdListener

/**
 * Native counterpart of the banner event. The app's settings (AppConfig) are injected lazily through Koin, so Koin must
 * be started before the first premium impression is tracked.
 */
class DfpFiveCustomEventNative : CustomEventNative, KoinComponent {

    /**
     * Resolved on first read, which happens only when the tracked slot records an impression.
     */
    private val adConfig: AppConfig by inject()

    override fun requestNativeAd(
            context: Context?,
            listener: CustomEventNativeListener?,
            serverParameter: String?,
            request: NativeMediationAdRequest?,
            bundle: Bundle?
    ) {
        if (context != null) {
            // Bundleから SlotID 取得
            val slotId = bundle?.getString(FIVE_SLOT_ID) ?: run {
                // A bundle without the slot key fails the request as invalid before any
                // FiveAdNative is created, and the return leaves requestNativeAd entirely.
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST)
                return
            }

            // FiveAdNative instance 作成
            val loader = FiveAdNative(context, slotId)

            // listner 登録
            loader.setListener(
                    object : FiveAdListener() {
                        // Same mapping as the banner listener: network, no-fill, invalid-request
                        // and internal, with unlisted codes treated as internal.
                        override fun onFiveAdError(ad: FiveAdInterface, errorCode: ErrorCode) {
                            Timber.d("dfp-five failed to load errorCode : $errorCode")
                            when (errorCode) {
                                ErrorCode.NETWORK_ERROR ->
                                    listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR)
                                ErrorCode.NO_CACHED_AD, ErrorCode.NO_FILL, ErrorCode.SUPPRESSED, ErrorCode.UNSUPPORTED_OS_VERSION ->
                                    listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL)
                                ErrorCode.INVALID_STATE, ErrorCode.BAD_SLOT_ID, ErrorCode.BAD_APP_ID ->
                                    listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST)
                                ErrorCode.INTERNAL_ERROR ->
                                    listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
                                else ->
                                    listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
                            }
                        }

                        // Unlike the banner, which reports a click as leaving the application, the
                        // native path reports it as a click.
                        override fun onFiveAdClick(ad: FiveAdInterface) {
                            listener?.onAdClicked()
                        }

                        // The mapper is built from the captured loader, not from the callback's ad
                        // argument.
                        override fun onFiveAdLoad(ad: FiveAdInterface) {
                            listener?.onAdLoaded(FiveNativeAdMapper(loader))
                        }

                        override fun onFiveAdImpression(ad: FiveAdInterface) {
                            listener?.onAdImpression()
                            // premium infeed の slot のみ計測する
                            if (slotId == "525237") {
                                AnalyticsTracker.trackEvent(AnalyticsEvent.IMP_DISP_AD_PREMIUM_INFEED, adConfig.appVersion)
                            }
                        }
                    },
            )

            // 広告リクエスト
            loader.loadAdAsync()
        }
    }

    /**
     * The loader lives only in a local variable and the listener closure, so these lifecycle hooks
     * have nothing to pause, resume or release.
     */
    override fun onPause() {}
    override fun onResume() {}
    override fun onDestroy() {}
}
