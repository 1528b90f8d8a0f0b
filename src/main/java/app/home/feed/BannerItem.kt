/*
 * Binds one banner DTO to a list row. The banner image is loaded into the row's image view. A tap
 * first records a tracking event through the application's logger, then passes the banner link to
 * the listener.
 */
package app.home.feed

import android.view.View
import app.binding.BannerImageBinding
import app.callback.BannerListener
import coil.load
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.BannerDto

class BannerItem(
    private val banner: BannerDto,
    private val listener: BannerListener
) : BindableItem<BannerImageBinding>() {

    override fun bind(viewBinding: BannerImageBinding, position: Int) {
        // The application context must be a MainApplication, or this cast throws.
        val logger = (viewBinding.root.context.applicationContext as MainApplication).logger
        val imageVew = viewBinding.bannerImage
        val imageUrl = banner.imageUrl
        imageVew.load(imageUrl) {
            // Crossfade is turned off, so the image appears without a fade.
            crossfade(false)
        }
        viewBinding.bannerImage.setOnClickListener {
            logger.trackTappedHomeBanner(
                banner.id,
                banner.link,
                banner.imageUrl,
                0
            )
            listener.onBannerClicked(banner.link)
        }
    }

    override fun getLayout(): Int {
        return R.layout.layout_home_feed_row_user_banner
    }

    override fun initializeViewBinding(view: View): BannerImageBinding {
        return BannerImageBinding.bind(view)
    }
}
