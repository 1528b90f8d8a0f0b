package tv.every.delishkitchen.ad.dfp.five

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.NativeMediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventNative
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import f.c.a.g_2
import f.c.a.h_2
import f.c.a.i_2
import org.koin.core.KoinComponent
import org.koin.core.inject
import tv.every.delishkitchen.core.analytics.AnalyticsEvent
import tv.every.delishkitchen.core.settings.AdSettings
import tv.every.delishkitchen.core.tracking.AnalyticsTracker
import tv.every.delishkitchen.widgets.widget_ad.five.FiveAdListener

/**
 * Native counterpart of the banner event. AdSettings is injected lazily through Koin, so Koin must
 * be started before the first premium impression is tracked.
 */
class DfpFiveCustomEventNative : CustomEventNative, KoinComponent {

    private val adConfig: AdSettings by inject()

    override fun requestNativeAd(
            context: Context?,
            listener: CustomEventNativeListener?,
            serverParameter: String?,
            request: NativeMediationAdRequest?,
            bundle: Bundle?
    ) {
        // With a null context nothing is requested and no callback fires.
        if (context != null) {
            // Bundleから SlotID 取得
            val slotId = bundle?.getString(FIVE_SLOT_ID) ?: run {
                // Unlike the banner, a missing slot ID is reported here without a log line.
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST)
                return
            }

            // i_2 instance 作成
            val loader = i_2(context, slotId)

            // listner 登録
            loader.h(
                    object : FiveAdListener() {
                        override fun b(ad: g_2, errorCode: h_2.a) {
                            p.a.a.b("dfp-five failed to load errorCode : $errorCode")
                            // Same mapping as BannerLoadListener. Change both together so banner
                            // and native report identical DFP codes.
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

                        // Here this callback reports a click, whereas the banner listener reports
                        // leaving the application.
                        override fun d(ad: g_2) {
                            listener?.onAdClicked()
                        }

                        override fun c(ad: g_2) {
                            // The mapper wraps the loader itself, not the ad passed in.
                            listener?.onAdLoaded(FiveNativeAdMapper(loader))
                        }

                        // Every impression reaches DFP. The analytics event is extra and limited
                        // to one slot.
                        override fun j(ad: g_2) {
                            listener?.onAdImpression()
                            // premium infeed の slot のみ計測する
                            if (slotId == "525237") {
                                // adConfig is resolved on the first matching impression, not at
                                // construction.
                                AnalyticsTracker.trackEvent(AnalyticsEvent.IMP_DISP_AD_PREMIUM_INFEED, adConfig.trackingValue())
                            }
                        }
                    },
            )

            // 広告リクエスト
            loader.f()
        }
    }

    override fun onPause() {}
    override fun onResume() {}
    override fun onDestroy() {}
}
