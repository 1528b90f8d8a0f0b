/*
 * Renders the deals home tabs from the view model shared with the activity, and shows a banner ad.
 * onViewCreated wires the receive-point button and subscribes to the tab list and to the view
 * model's one-off events: open the viewer, open shop info, open a product and point received. It
 * then loads the ad with a listener that passes each ad callback to analytics. show rebuilds the
 * challenge section and the rows on every tab emission and sends taps back to the view model,
 * which answers through those events. The ad is destroyed with the view.
 */
package tv.every.delishkitchen.features.deals.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import ads.dfp.DfpBannerAd
import app.ad.AdProvider
import app.config.AdUnitInfoProvider
import app.logging.AnalyticsTracker
import app.param.AppConfig
import navigation.AppRouter
import flyerchallenge.DealsHomeFlyerChallengeDfpAdViewModel
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.deals.DealsFlyerTab
import tv.every.delishkitchen.features.deals.ui.flyer.DealsFlyerViewerActivity
import tv.every.delishkitchen.features.deals.ui.home.shop.DealsShopInfoActivity
import util.observe

/**
 * The deals flyer tabs: the day's flyer challenge (flyers seen, points per step, the points to receive), a DFP
 * banner, and each tab's shops, flyers and sale products, a tap opening the shop's info, the flyer in the viewer or
 * the product's page.
 */
class DealsHomeFlyerChallengeDfpAdFragment : Fragment() {

    companion object {
        fun newInstance() = DealsHomeFlyerChallengeDfpAdFragment()
    }

    /**
     * activityViewModels shares one instance with the hosting activity and its other fragments.
     */
    private val viewModel: DealsHomeFlyerChallengeDfpAdViewModel by activityViewModels()
    private val appConfig: AppConfig by inject()
    private val analyticsLogger: AnalyticsTracker by inject()
    private val router: AppRouter by inject()
    /**
     * Kept so that onDestroyView can release the ad; it is null before the view exists and after
     * the view is gone.
     */
    private var ad: DfpBannerAd? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deals_home_flyer_challenge_dfp_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<Button>(R.id.receive_point).setOnClickListener { viewModel.onReceivePointClick() }
        // The observations are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and start again with a new view.
        observe(viewModel.flyerTabs, viewLifecycleOwner) { show(view, it) }
        // The event is destructured into shop name, flyer id and flyer list, in the same order as
        // createIntent's parameters.
        observe(viewModel.showFlyerViewerEvent, viewLifecycleOwner) { (shopName, flyerId, flyers) ->
            startActivity(DealsFlyerViewerActivity.companion.createIntent(requireContext(), shopName, flyerId, flyers))
        }
        observe(viewModel.showShopInfoEvent, viewLifecycleOwner) {
            startActivity(DealsShopInfoActivity.companion.createIntent(requireContext(), it))
        }
        observe(viewModel.showFlyerProductEvent, viewLifecycleOwner) { (product, shop) ->
            router.routeToFlyerProduct(requireContext(), product, shop, true)
        }
        observe(viewModel.pointReceivedEvent, viewLifecycleOwner) {
            // The event's value is the format argument of the received message.
            Toast.makeText(requireContext(), getString(R.string.deals_flyer_challenge_received, it), Toast.LENGTH_SHORT).show()
        }
        ad = DfpBannerAd(AdUnitInfoProvider().createHomeAdUnitInfo(), appConfig, null).apply {
            load(requireActivity(), view.requireViewById(R.id.ad_container), object : DfpBannerAd.BannerAdListener {
                override fun onAdRequest(str: String) = analyticsLogger.trackAdRequest(AdProvider.DFP.label, str)
                override fun onAdLoaded(str: String) = analyticsLogger.trackAdInventory(AdProvider.DFP.label, str)
                // Impressions and clicks pass only the ad's string; the other tracking arguments
                // are null.
                override fun onAdImpression(str: String) = analyticsLogger.trackRecordedAdImpression(str, null, null, null, null, null)
                override fun onAdClicked(str: String) = analyticsLogger.trackTappedDisplayAds(str, null, null, null, null, null)
            })
        }
    }

    private fun show(view: View, tabs: List<DealsFlyerTab>) {
        // Only the first tab that has a flyer challenge drives the challenge section; when no tab
        // has one, the section is hidden.
        val challengeTab = tabs.firstOrNull { it.flyerChallenge != null }
        val status = challengeTab?.flyerChallengeUserStatus
        view.requireViewById<View>(R.id.challenge).visibility = if (challengeTab == null) View.GONE else View.VISIBLE
        // With a challenge but no user status, the status text and the button keep what they
        // showed before.
        if (status != null) {
            view.requireViewById<TextView>(R.id.challenge_status).text =
                getString(R.string.deals_flyer_challenge_status, status.viewFlyerCount, status.totalEarnedPoint)
            // The receive button is enabled only while the status says the points are eligible.
            view.requireViewById<Button>(R.id.receive_point).isEnabled = status.isPointEligible
        }
        val steps = view.requireViewById<LinearLayout>(R.id.challenge_steps)
        // Rows are cleared before each rebuild, because show runs again on every emission of
        // flyerTabs and would otherwise add duplicates.
        steps.removeAllViews()
        // Each step becomes a row built from its number and reward point; a null challenge or
        // detail list gives no rows.
        challengeTab?.flyerChallenge?.flyerPointDetail.orEmpty().forEach {
            addRow(steps, getString(R.string.deals_flyer_challenge_step, it.number, it.rewardPoint))
        }
        val rows = view.requireViewById<LinearLayout>(R.id.flyer_rows)
        rows.removeAllViews()
        // Within each tab the order is the title if present, then shops, then flyers, then
        // products; null lists count as empty.
        tabs.forEach { tab ->
            tab.title?.let { addRow(rows, it) }
            tab.flyerShopsWithBanner.orEmpty().forEach { shop ->
                addRow(rows, shop.name).setOnClickListener { viewModel.onShopClick(shop) }
            }
            tab.flyersWithShop.orEmpty().forEach { flyer ->
                addRow(rows, getString(R.string.deals_flyer_row, flyer.flyerShop.name, flyer.title))
                    .setOnClickListener { viewModel.onFlyerClick(flyer) }
            }
            tab.flyerProductsWithShop.orEmpty().forEach { product ->
                addRow(rows, getString(R.string.deals_shop_product, product.name, product.priceValue))
                    .setOnClickListener { viewModel.onProductClick(product) }
            }
        }
    }

    private fun addRow(rows: LinearLayout, text: String): TextView {
        // Inflated with attachToRoot false so the row takes the parent's layout params, then added
        // explicitly.
        val row = LayoutInflater.from(rows.context).inflate(R.layout.layout_event_row, rows, false) as TextView
        row.text = text
        rows.addView(row)
        return row
    }

    override fun onDestroyView() {
        // The ad is destroyed and cleared before super, so the old ad holds no view and a new view
        // loads a fresh ad.
        ad?.destroy()
        ad = null
        super.onDestroyView()
    }
}
