package tv.every.delishkitchen.ad.dfp.five

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.five_corp.ad.FiveAdCustomLayout
import timber.log.Timber
import util.ScreenUtils

/**
 * Bundle key for the slot ID, read by both the banner and the native custom event in this package.
 */
internal const val FIVE_SLOT_ID = "five_slot_id"

class DfpFiveCustomEventBanner : CustomEventBanner {

    /**
     * FiveAd Banner adView を作成し、DFP広告調達を行う
     * @param context FiveAd用のcontext
     * @param listener DFP広告調達ライブラリ用のlistener
     * @param serverParameter サーバーパラメータ（未使用）
     * @param size banner請求サイズ
     * @param request 母艦となるAdMobの広告リクエスト
     * @param bundle FiveAdの情報が格納されたbundle
     */
    override fun requestBannerAd(context: Context?, listener: CustomEventBannerListener?, serverParameter: String?, size: AdSize?, request: MediationAdRequest?, bundle: Bundle?) {

        // With a null context nothing is requested and the listener gets no callback.
        if (context != null) {
            // Bundleから SlotID 取得
            val slotId = bundle?.getString(FIVE_SLOT_ID) ?: run {
                Timber.d("five slotID not set.")
                // A missing slot ID is reported as an invalid request, and the method returns
                // before any view is built.
                listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST)
                return
            }

            // A null size falls back to medium rectangle. Only its width is passed on, in pixels.
            var adSize: AdSize = size ?: AdSize.MEDIUM_RECTANGLE
            // FiveAdCustomLayout instance 作成
            val adView = FiveAdCustomLayout(context, slotId, ScreenUtils.dpToPx(context, adSize.width))

            // listner 登録
            adView.setListener(BannerLoadListener(listener, adView))

            // 広告リクエスト
            adView.loadAdAsync()
        }

    }

    /**
     * This class holds no fields, so the lifecycle hooks have nothing to pause or release.
     */
    override fun onPause() {}
    override fun onResume() {}
    override fun onDestroy() {}

}
