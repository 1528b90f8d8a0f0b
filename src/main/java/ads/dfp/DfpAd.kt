/*
 * Wraps one ad unit as a feed item that loads an Ad Manager ad and hands the resulting view to a
 * listener. Loading starts in init, or on the first setAdListener call when preventInitialize is
 * true. load() may first ask the DTB SDK for a bid and feed its response into the request builder.
 * Each request passes through buildRequest, for targeting and content URL, and then
 * createAdLoader, whose callbacks store the view and ad, notify the listener and clear the loading
 * flag. The object is also the AdListener, so it reports failures, clicks and impressions, the
 * last two built from the stored ad.
 */
package ads.dfp

import android.content.Context
import android.net.Uri
import android.view.View
import app.ad.AdProvider
import app.ad2.AdLayouts
import app.ad2.AdRequestTargetingInfo
import app.ad2.AdRequestTargetingKt
import app.config.AdUnitInfoProvider
import app.history2.CommonPrefs
import app.logging.AnalyticsTracker
import app.param.AppConfig
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import org.koin.core.component.KoinComponent
import tv.every.delishkitchen.core.model.Feedable
import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto

/**
 * Being a data class, equals and hashCode use only the constructor properties, so the mutable load
 * state below never affects equality.
 */
data class DfpAd(
    val unit: AdUnitInfoDto,
    private val recipeId: Long? = null,
    private val recipeTagIds: List<Int>? = null,
    private val isBranded: Boolean? = null,
    private val keyword: String? = null,
    private val prWord: String? = null,
    private val advertiserId: Long? = null,
    private val preventInitialize: Boolean = false,
    private val categoryId: Long? = null,
    val refreshable: Boolean = false
) : Feedable, AdListener(), KoinComponent {

    companion object {
        /**
         * The ad campaigns this user is in, shared by every instance and handed to applyTargeting
         * on each request.
         */
        val assignments: MutableList<String> = mutableListOf()
    }

    private val adService by lazy { getKoin().get<CommonPrefs>() }
    /**
     * These resolve from Koin on first use; when preventInitialize is false, init already touches
     * adConfig, context and adTracker during construction.
     */
    private val adConfig by lazy { getKoin().get<AppConfig>() }
    private val context by lazy { getKoin().get<Context>() }
    private val adTracker by lazy { getKoin().get<AnalyticsTracker>() }

    /**
     * May be set after the ad has arrived; setAdListener then replays the stored view to it.
     */
    private var listener: DfpAdListener? = null

    /**
     * The last view delivered by any loader callback; once non-null, setAdListener replays it
     * instead of loading again.
     */
    private var adView: View? = null

    /**
     * Holds a NativeAd or NativeCustomFormatAd so click and impression tracking can read
     * advertiser, headline and format id; the banner callback does not set it.
     */
    private var nativeAd: Any? = null

    /**
     * requested records that some load was started, which stops setAdListener from starting
     * another; loading only blocks overlapping load() calls.
     */
    private var requested = false
    private var loading = false

    init {
        // Starts loading right away unless the caller defers it until a listener is set
        if (!preventInitialize) {
            requested = true
            loadRequest(buildRequest(AdManagerAdRequest.Builder()))
        }
    }

    /**
     * The builder is either fresh or prefilled from a DTB response; either way the constructor
     * fields and the shared assignments are applied before the content URL is added.
     */
    private fun buildRequest(builder: AdManagerAdRequest.Builder): AdRequest {
        val info = AdRequestTargetingInfo(recipeId, keyword, prWord, advertiserId, recipeTagIds)
        return AdRequestTargetingKt.applyTargeting(
            builder,
            unit,
            adConfig,
            assignments,
            info
        ).setContentUrl(buildContentUrl()).build()
    }

    /**
     * Registers unified native, each custom format and banner on one loader; whichever format the
     * server returns fires just that callback.
     */
    private fun createAdLoader(): AdLoader {
        val adLoaderBuilder = AdLoader.Builder(context, unit.id)
            .withAdListener(this)
            .withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setStartMuted(true).build()
                ).build()
            )
            .forNativeAd { ad ->
                val template = when {
                    // For example, an inline or detail unit id picks UNIFIED_ALTERNATE, a top or
                    // search banner name picks UNIFIED_SECONDARY, and anything else gets
                    // UNIFIED_DEFAULT.
                    unit.id == AdUnitInfoProvider().createInlineAdUnitInfo().id
                            || unit.id == AdUnitInfoProvider().createDetailAdUnitInfo().id -> {
                        AdLayouts.UNIFIED_ALTERNATE
                    }
                    unit.unitName == AdUnitInfoProvider().topBannerId
                            || unit.unitName == AdUnitInfoProvider().searchBannerId -> {
                        AdLayouts.UNIFIED_SECONDARY
                    }
                    else -> {
                        AdLayouts.UNIFIED_DEFAULT
                    }
                }
                val nativeAdView = View.inflate(context, template, null) as NativeAdView
                NativeAdBinder.bindNativeAd(ad, nativeAdView)
                adView = nativeAdView
                nativeAd = ad
                listener?.onAdLoaded(nativeAdView)
                loading = false
            }
        templateIds.forEach {
            // The click callback routes custom-format clicks through onAdClicked, so they are
            // tracked the same way as unified ones.
            adLoaderBuilder.forCustomFormatAd(it, { ad ->
                val template = if (
                    unit.unitName == AdUnitInfoProvider().topBannerId
                    || unit.unitName == AdUnitInfoProvider().searchBannerId) AdLayouts.CUSTOM_ALTERNATE
                else AdLayouts.CUSTOM_DEFAULT
                val customAdView = View.inflate(context, template, null) as View
                ad.populateUnifiedNativeAdView(customAdView) {
                    onAdClicked()
                }
                adView = customAdView
                nativeAd = ad
                listener?.onAdLoaded(customAdView)
                loading = false
            }, null)
        }
        // Banners are accepted at 336x280 or the medium rectangle size.
        return adLoaderBuilder.forAdManagerAdView({ ad ->
            adView = ad
            listener?.onAdLoaded(ad)
            loading = false
        }, AdSize(336, 280), AdSize.MEDIUM_RECTANGLE
        ).build()
    }

    /**
     * For example, a recipeBannerId unit with recipeId 42 yields the base URL plus "/recipes/42";
     * a unit name matching no branch gets the base URL alone.
     */
    private fun buildContentUrl(): String {
        val path = when (unit.unitName) {
            AdUnitInfoProvider().recipeBannerId,
            AdUnitInfoProvider().rankingBannerId,
            AdUnitInfoProvider().homeBannerLabel -> {
                "/recipes/$recipeId"
            }
            AdUnitInfoProvider().recipeBannerLabel,
            AdUnitInfoProvider().searchBannerLabel -> {
                "/search?q=${Uri.encode(keyword)}"
            }
            AdUnitInfoProvider().homeBannerId -> {
                "/categories/$categoryId"
            }
            else -> {
                ""
            }
        }
        return adConfig.webviewBaseUrl + path
    }

    private fun loadRequest(request: AdRequest) {
        // Asks for a single ad; the request is tracked as soon as it is issued, whatever its
        // outcome.
        createAdLoader().loadAds(request, 1)
        adTracker.trackAdRequest(AdProvider.DFP.label, unit.id)
    }

    /**
     * Both callbacks end in loadRequest, so the Ad Manager request follows whether the bid
     * succeeds or fails; only success adds the bid's parameters.
     */
    private fun requestTamBid() {
        val dtbAdRequest = DTBAdRequest()
        // The bid is sized 300x250 for the unit's slot id.
        dtbAdRequest.setSizes(DTBAdSize(300, 250, unit.aspSlotId))
        dtbAdRequest.loadAd(object : DTBAdCallback {
            override fun onFailure(err: AdError) {
                adTracker.trackFailureAd(
                    AdProvider.TAM.label,
                    unit.unitName,
                    err.code.toString(),
                    err.message
                )
                loadRequest(buildRequest(AdManagerAdRequest.Builder()))
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                val adManagerAdRequestBuilder =
                    DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(dtbAdResponse)
                loadRequest(buildRequest(adManagerAdRequestBuilder))
            }
        })
    }

    /**
     * Records inventory for the unit without starting or touching any load.
     */
    fun reportAdRequest() {
        adTracker.trackAdInventory(AdProvider.DFP.label, unit.unitName)
    }

    /**
     * Requests a bid only when the unit has a slot id and the DTB SDK is initialized; otherwise it
     * goes straight to Ad Manager.
     */
    fun load() {
        // Ignores calls while a request is in flight; a finished load or a failure clears this flag.
        if (loading) return
        loading = true

        if (unit.aspSlotId != null && AdRegistration.isInitialized()) {
            requestTamBid()
        } else {
            loadRequest(buildRequest(AdManagerAdRequest.Builder()))
        }
    }

    /**
     * Passing a listener replays an already loaded view, or starts the deferred first load if none
     * was started; a null listener can still trigger that load.
     */
    fun setAdListener(listener: DfpAdListener?) {
        this.listener = listener

        val ad = adView
        if (ad != null) {
            listener?.onAdLoaded(ad)
        } else if (!requested) {
            requested = true
            load()
        }
    }

    /**
     * String templates turn a null advertiser, headline or creative id into the text "null" before
     * it reaches the tracker.
     */
    override fun onAdClicked() {
        val ad = nativeAd
        adTracker.trackTappedDisplayAds(
            unit.id,
            AdFormat.companion.fromAd(ad).label,
            (ad as? NativeCustomFormatAd)?.customFormatId,
            "${
                when (ad) {
                    is NativeAd -> {
                        ad.advertiser
                    }
                    is NativeCustomFormatAd -> {
                        ad.getText("Advertiser")
                    }
                    else -> {
                        null
                    }
                }
            }",
            "${
                when (ad) {
                    is NativeAd -> {
                        ad.headline
                    }
                    is NativeCustomFormatAd -> {
                        ad.getText("Headline")
                    }
                    else -> {
                        null
                    }
                }
            }",
            "${(ad as? NativeCustomFormatAd)?.getText("CreativeId")}"
        )
    }

    /**
     * Resetting requested lets the next setAdListener call retry the load.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        listener?.onLoadFailed(error)
        requested = false
        loading = false
        adTracker.trackFailureAd(
            AdProvider.DFP.label,
            unit.unitName,
            error.code.toString(),
            error.message
        )
    }

    /**
     * Reports the same fields as onAdClicked, read from whichever ad was stored last.
     */
    override fun onAdImpression() {
        val ad = nativeAd
        adTracker.trackRecordedAdImpression(
            unit.id,
            AdFormat.companion.fromAd(ad).label,
            (ad as? NativeCustomFormatAd)?.customFormatId,
            "${
                when (ad) {
                    is NativeAd -> {
                        ad.advertiser
                    }
                    is NativeCustomFormatAd -> {
                        ad.getText("Advertiser")
                    }
                    else -> {
                        null
                    }
                }
            }",
            "${
                when (ad) {
                    is NativeAd -> {
                        ad.headline
                    }
                    is NativeCustomFormatAd -> {
                        ad.getText("Headline")
                    }
                    else -> {
                        null
                    }
                }
            }",
            "${(ad as? NativeCustomFormatAd)?.getText("CreativeId")}"
        )
    }

    /**
     * onAdLoaded fires from a loader callback or from the replay in setAdListener, so an
     * implementation may see the same view more than once.
     */
    interface DfpAdListener {
        fun onLoadFailed(error: LoadAdError)
        fun onAdLoaded(view: View)
    }
}
