/*
 * A list item that shows the favorite restriction banner and reports its taps and impressions. The
 * image URL comes first from a remote Karte variable and falls back to a URL held by the
 * application's payment context. A tap logs an event and calls the listener. An impression is
 * detected through a scroll listener that is added on attach and removed on detach. It is logged
 * at most once per item instance, and only once the view is visible on screen.
 */
package app.recipe.adapter

import android.view.View
import android.view.ViewTreeObserver
import app.curation2.RecipeMenuListener
import app.favorite.databinding.SingleImageBinding
import app.favorite3.LayoutIds
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.logging.AnalyticsTracker
import ui.ViewUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.karte.android.variables.Variables
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.param.PaymentContextHolder
import tv.every.delishkitchen.core.model.favorite.FavoriteRestrictionDto

class FavoriteRestrictionBannerItem(
    private val favoriteRestriction: FavoriteRestrictionDto,
    private val listener: RecipeMenuListener
) : BindableItem<SingleImageBinding>(), KoinComponent {

    private val favoriteStore: CommonPrefs by inject()
    private val userStore: SettingsStore by inject()
    private val bannerLog: AnalyticsTracker by inject()

    /**
     * Kept per item instance, so rebinding the same item never logs a second impression, while a
     * newly created item logs again.
     */
    private var impressionLogged: Boolean = false
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun getLayout(): Int = LayoutIds.favorite_restriction_banner

    override fun bind(viewBinding: SingleImageBinding, position: Int) {
        val context = viewBinding.root.context

        val imageUrlValue = Variables.get("myrecipe_banner_image_url")
        // When the remote value is unset or blank, the banner uses the payment context URL
        // instead.
        var imageUrl: String? = imageUrlValue.string("")
        if (imageUrl.isNullOrBlank()) {
            // This assumes the application class implements PaymentContextHolder; any other
            // application class makes the cast throw.
            val host = context.applicationContext as PaymentContextHolder
            imageUrl = host.paymentContext?.premiumFavoriteBannerImageUrl
        }
        // Marks both banner variables as opened on every bind, including the landing-page one,
        // which this item does not read.
        Variables.trackOpen(listOf(imageUrlValue, Variables.get("myrecipe_banner_lp_url")))
        Glide.with(context).load(imageUrl).into(viewBinding.image)

        viewBinding.root.setOnClickListener { v ->
            onBannerClick(v)
        }
    }

    private fun onBannerClick(view: View) {
        bannerLog.trackTappedMyRecipeBanner()
        listener.onEmpty()
    }

    override fun initializeViewBinding(view: View): SingleImageBinding {
        return SingleImageBinding.bind(view)
    }

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<SingleImageBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        // A new listener replaces the stored one on each attach, so detach removes the listener
        // from the latest attach.
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            onScrollChecked(viewHolder)
        }
        viewHolder.root.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<SingleImageBinding>) {
        // Without this removal, the view tree observer would keep calling the check and holding on
        // to the detached view holder.
        viewHolder.root.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onViewDetachedFromWindow(viewHolder)
    }

    // Logs the banner impression once, the first time it is visible after a scroll.
    private fun onScrollChecked(viewHolder: GroupieViewHolder<SingleImageBinding>) {
        if (!impressionLogged) {
            val view = viewHolder.root
            if (ViewUtils.isVisibleOnScreen(view)) {
                // The counter rises only when the banner sits at adapter position zero; for
                // example, a stored count of 2 becomes 3.
                if (viewHolder.adapterPosition == 0) {
                    val count = favoriteStore.getFirstHomeBannerViewedCount()
                    favoriteStore.setFirstHomeBannerViewedCount(count + 1)
                }
                bannerLog.trackShowedMyRecipeBanner()
                impressionLogged = true
            }
        }
    }
}
