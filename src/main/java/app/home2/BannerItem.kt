/*
 * Shows one home banner image in a carousel, opens its link on tap, and reports one impression
 * once the banner is visible. Both taps and impressions go to analytics. At adapter position 0
 * they also raise the counters in CommonPrefs. Visibility is checked by a scroll listener added on
 * attach and removed on detach, plus one posted check after attach. The posted check counts a
 * banner that is already on screen without any scrolling. impressionSent lives on the item object,
 * so each BannerItem instance reports at most one impression, however often its view reattaches.
 */
package app.home2

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import app.binding.ImageOnlyBinding
import app.logging.AnalyticsTracker
import navigation.AppRouter
import app.history2.CommonPrefs
import app.menu.ScreenName
import app.menu.TapAction
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.BannerDto
import util.ScreenUtils
import ui.ViewUtils
import coil.request.ImageRequest

class BannerItem(
    private val router: AppRouter,
    private val commonPreference: CommonPrefs,
    private val banner: BannerDto
) : com.xwray.groupie.viewbinding.BindableItem<ImageOnlyBinding>() {
    companion object
    private var impressionSent = false
    /**
     * The listener is kept in a field so that detach removes the same listener that attach added.
     * It is replaced on every attach.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * position is the value bind received. Only a tap on position 0 raises
     * firstHomeBannerTappedCount. The referrer is added before the router opens the banner link.
     */
    private fun onBannerClicked(position: Int, logger: AnalyticsTracker, context: Context, view: View) {
        if (position == 0) {
            commonPreference.firstHomeBannerTappedCount++
        }
        logger.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.HOME,
                "",
                TapAction.TAP_HOME_BANNER,
                ""
            )
        )
        logger.trackTappedHomeBanner(
            banner.id,
            banner.link,
            banner.imageUrl,
            position
        )

        router.openWithScheme(context, banner.link, null)
    }

    private fun logImpressionIfVisible(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<ImageOnlyBinding>) {
        if (impressionSent) return
        val view = viewHolder.itemView
        if (ViewUtils.isVisibleOnScreen(view)) {
            // This uses the adapter position at the moment of the check, not the bind position.
            // The viewed counter rises only if the banner is first when it becomes visible.
            if (viewHolder.bindingAdapterPosition == 0) {
                commonPreference.firstHomeBannerViewedCount++
            }
            val application = viewHolder.itemView.context.applicationContext as MainApplication
            application.logger.trackViewedHomeBanner(
                banner.id,
                banner.link,
                banner.imageUrl,
                viewHolder.bindingAdapterPosition
            )
            // The flag is set only after a visible check, so a banner that is hidden when attached
            // keeps listening for scrolls.
            impressionSent = true
        }
    }

    override fun bind(viewBinding: ImageOnlyBinding, position: Int) {
        val context = viewBinding.root.context
        val application = context.applicationContext as MainApplication
        val logger = application.logger
        val imageView = viewBinding.bannerImage
        // The image load is queued on every bind, with crossfade off.
        coil.Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(banner.imageUrl).target(imageView).crossfade(false).build()
        )
        // The click listener is replaced on every bind, so it always uses the latest position.
        imageView.setOnClickListener { onBannerClicked(position, logger, context, it) }
    }

    override fun initializeViewBinding(view: View): ImageOnlyBinding {
        val binding = ImageOnlyBinding.bind(view)
        val context = binding.root.context
        if (!ScreenUtils.isTablet(context)) {
            // On phones the width is the screen width minus two 16dp spacings, then 90% of that.
            // For example, (1080 − 2 × 48) × 90 / 100 = 885.6, and toInt() gives 885 px. On
            // tablets the width from the layout is kept.
            val width = (ScreenUtils.screenWidth(context) - context.resources.getDimension(R.dimen.spacing_16dp) * 2) * 90 / 100
            binding.bannerImage.layoutParams.width = width.toInt()
        }
        return binding
    }

    override fun getLayout(): Int {
        return R.layout.layout_home_carousel_banner_list_item
    }

    override fun onViewAttachedToWindow(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<ImageOnlyBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            logImpressionIfVisible(viewHolder)
        }
        viewHolder.itemView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // post runs the check on a later main-thread turn, after attaching, so a banner that is
        // already visible is counted without a scroll.
        viewHolder.itemView.post { logImpressionIfVisible(viewHolder) }
    }

    override fun onViewDetachedFromWindow(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<ImageOnlyBinding>) {
        // The listener is removed before super so it stops firing for a view that is leaving the
        // window.
        viewHolder.itemView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onViewDetachedFromWindow(viewHolder)
    }
}
