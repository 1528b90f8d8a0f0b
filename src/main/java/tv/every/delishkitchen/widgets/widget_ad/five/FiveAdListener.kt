package tv.every.delishkitchen.widgets.widget_ad.five

import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdListener.ErrorCode

/**
 * A Five ad listener that ignores every callback; subclasses override the ones they handle.
 */
abstract class FiveAdListener : com.five_corp.ad.FiveAdListener {
    override fun onFiveAdLoad(ad: FiveAdInterface) {}
    override fun onFiveAdError(ad: FiveAdInterface, errorCode: ErrorCode) {}
    override fun onFiveAdClick(ad: FiveAdInterface) {}
    override fun onFiveAdImpression(ad: FiveAdInterface) {}
}
