package app.home.feed

import android.view.View
import app.binding.ImageViewBinding
import app.menu.PopupCategory
import com.bumptech.glide.Glide
import item.BaseBindingItem
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.ExperimentParamsProvider
import app.param.PremiumLandingPageParams

class TopOfferBannerItem(
    private val listener: OfferListener
) : BaseBindingItem<ImageViewBinding>() {

    interface OfferListener {
        fun onOfferSelected(params: PremiumLandingPageParams)
    }

    override fun bind(viewBinding: ImageViewBinding, position: Int) {
        // Both casts require the application context to be MainApplication and to implement
        // ExperimentParamsProvider; otherwise bind throws ClassCastException.
        val logger = (viewBinding.root.context.applicationContext as MainApplication).logger
        val binding = viewBinding.imageView
        val params = (binding.context.applicationContext as ExperimentParamsProvider).experimentParams
        // Without experiment params or an offer, bind returns early: no image is loaded, no view
        // is tracked and no click listener is set.
        val pu = params?.puAppHomeFVOffer ?: return
        val imageUrl = pu.image
        logger.trackViewedHomeFVOffer(pu.image)

        Glide.with(binding.context)
            .load(imageUrl)
            .j()
            .into(binding)
        binding.setOnClickListener {
            logger.trackTappedHomeFVOffer(imageUrl)
            listener.onOfferSelected(
                PremiumLandingPageParams(
                    feature = pu.feature ?: PopupCategory.DEFAULT.value,
                    campaign = pu.campaign,
                    campaignParam = pu.campaignParam
                )
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.layout_home_top_offer_banner

    override fun createBinding(view: View): ImageViewBinding {
        return ImageViewBinding.bind(view)
    }
}
