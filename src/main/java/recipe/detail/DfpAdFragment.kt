/*
 * Hosts a single DFP banner for the recipe ad unit in an otherwise empty FrameLayout. The banner
 * is created and loaded once the view exists, and it is destroyed with the view. Each of its
 * events is forwarded to the analytics tracker together with the string it reports.
 */
package recipe.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ads.dfp.DfpBannerAd
import app.ad.AdProvider
import app.config.AdUnitInfoProvider
import app.logging.AnalyticsTracker
import app.param.AppConfig
import org.koin.android.ext.android.inject

/**
 * The ad page the viewer's pager puts between recipes: one DFP banner of the recipe ad unit.
 */
class DfpAdFragment : Fragment() {

    private val appConfig: AppConfig by inject()
    private val analyticsLogger: AnalyticsTracker by inject()
    private var ad: DfpBannerAd? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built per view, so a view recreated after onDestroyView gets a fresh banner.
        ad = DfpBannerAd(AdUnitInfoProvider().createRecipeAdUnitInfo(), appConfig, null).apply {
            load(requireActivity(), view as ViewGroup, object : DfpBannerAd.BannerAdListener {
                override fun onAdRequest(str: String) = analyticsLogger.trackAdRequest(AdProvider.DFP.label, str)
                override fun onAdLoaded(str: String) = analyticsLogger.trackAdInventory(AdProvider.DFP.label, str)
                override fun onAdImpression(str: String) = analyticsLogger.trackRecordedAdImpression(str, null, null, null, null, null)
                override fun onAdClicked(str: String) = analyticsLogger.trackTappedDisplayAds(str, null, null, null, null, null)
            })
        }
    }

    override fun onDestroyView() {
        // Destroying the banner before super and clearing the field keeps no banner alive past the
        // view it was loaded into.
        ad?.destroy()
        ad = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): DfpAdFragment = DfpAdFragment()
    }
}
