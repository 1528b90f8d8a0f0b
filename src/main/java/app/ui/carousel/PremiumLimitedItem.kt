/*
 * Shows a premium upsell row with a description and a button that opens the premium landing flow.
 * On bind it reads the free-trial period text and the conversion data from the application
 * context, which must implement both PaymentContextHolder and PremiumConversionHolder. It fills
 * the description through HTML parsing. The click listener passes feature, campaign, campaignParam
 * and the constructor's fromId/toId to AppRouter.openLoginWith.
 */
package app.ui.carousel

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import app.binding.PremiumItemBinding
import app.menu.PopupCategory
import app.param.PaymentContextHolder
import app.param.PremiumConversionHolder
import app.param.PremiumLandingPageParams
import navigation.AppRouter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.every.delishkitchen.R

class PremiumLimitedItem(
    private val fromId: Long?,
    private val toId: Long?,
) : com.xwray.groupie.viewbinding.BindableItem<PremiumItemBinding>(),
    KoinComponent {

    /**
     * Resolved lazily through Koin, so it is first looked up when the button is clicked.
     */
    private val viewModel: AppRouter by inject()

    // Layout resource of this item
    override fun getLayout(): Int = R.layout.layout_premium_limited_item

    override fun bind(
        viewBinding: PremiumItemBinding,
        position: Int,
    ) {
        val context = viewBinding.root.context

        // The application object must implement PaymentContextHolder, otherwise this cast throws
        // ClassCastException.
        val paymentContext =
            (context.applicationContext as PaymentContextHolder).paymentContext
        val freeTrialPeriodText = paymentContext?.premiumFreeTrialPeriodText
        val conversion =
            (context.applicationContext as PremiumConversionHolder).premiumConversion
        // Falls back to PopupCategory.DEFAULT's value when there is no conversion, so feature is
        // never null.
        val feature = conversion?.feature ?: PopupCategory.DEFAULT.value
        val campaign = conversion?.campaign
        val campaignParam = conversion?.campaignParam

        viewBinding.premiumDesc.text = HtmlCompat.fromHtml(
            viewBinding.root.context.resources.getString(
                R.string.premium_limited_item_desc_text,
                freeTrialPeriodText
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The listener captures the values read during this bind, so later changes to the
        // conversion are not seen until the item is bound again.
        viewBinding.premiumButton.setOnClickListener {
            openPremiumPage(
                context = context,
                feature = feature,
                campaign = campaign,
                campaignParam = campaignParam
            )
        }
    }

    private fun openPremiumPage(
        context: Context,
        feature: String,
        campaign: String?,
        campaignParam: String?
    ) {
        // Only feature, campaign, campaignParam, fromId and toId are filled in; every other slot
        // of PremiumLandingPageParams is passed as null.
        viewModel.openLoginWith(
            context,
            PremiumLandingPageParams(feature, null, null, null, campaign, campaignParam, null, null, fromId, toId, null, null, null, null, null, null, null)
        )
    }

    // Creates the binding for the inflated view
    override fun initializeViewBinding(view: View): PremiumItemBinding = PremiumItemBinding.bind(view)
}
