/*
 * Shows a home-screen offer image whose data comes from experiment parameters held by the
 * application, not from a constructor argument. Each bind records a view event and loads the
 * image. A tap records a tap event and gives the listener landing-page parameters built from the
 * offer's feature and campaign fields.
 */
package app.home.feed

import android.view.View
import app.binding.ImageViewBinding
import app.menu.PopupCategory
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.R
import app.param.ExperimentParamsHolder
import app.param.PremiumLandingPageParams

class TopOfferBannerItem(
    private val listener: OfferListener
) : BindableItem<ImageViewBinding>() {

    interface OfferListener {
        fun onOfferSelected(params: PremiumLandingPageParams)
    }

    override fun bind(viewBinding: ImageViewBinding, position: Int) {
        val logger = (viewBinding.root.context.applicationContext as MainApplication).logger
        val binding = viewBinding.imageView
        // The application class must also implement ExperimentParamsHolder, or this cast throws.
        val params = (binding.context.applicationContext as ExperimentParamsHolder).experimentParams
        // If there are no experiment parameters or no offer, bind returns here, so there is no
        // view event, no image load and no click listener.
        val pu = params?.puAppHomeFVOffer ?: return
        val imageUrl = pu.image
        logger.trackViewedHomeFVOffer(pu.image)

        Glide.with(binding.context)
            .load(imageUrl)
            .dontAnimate()
            .into(binding)
        binding.setOnClickListener {
            logger.trackTappedHomeFVOffer(imageUrl)
            listener.onOfferSelected(
                PremiumLandingPageParams(
                    pu.feature ?: PopupCategory.DEFAULT.value, null, null, null,
                    pu.campaign,
                    pu.campaignParam,
                    null, null, null, null, null, null, null, null, null, null, null
                )
            )
        }
    }

    override fun getLayout(): Int = R.layout.layout_home_top_offer_banner

    override fun initializeViewBinding(view: View): ImageViewBinding {
        return ImageViewBinding.bind(view)
    }
}
