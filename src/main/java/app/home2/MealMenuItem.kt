/*
 * Shows a meal-menu card on the home screen. It holds up to three recipe posters laid out by
 * recipe count, the first recipe's title, and the number of other recipes. A tap sends the recipe
 * ids and premium status to analytics, then passes the menu to the listener. An impression is
 * logged at most once per item instance. It is checked only when a scroll change is reported,
 * through a listener added on attach and removed on detach. Unlike BannerItem, there is no posted
 * check right after attach.
 */
package app.home2

import app.core.SupportInfoProvider
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.MenuCardBinding
import app.logging.AnalyticsTracker
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto
import util.ScreenUtils
import ui.ViewUtils
import coil.request.ImageRequest

class MealMenuItem(
    private val menu: HomeMealMenusDto,
    private val listener: OnHomeMealMenuClickListener
) : com.xwray.groupie.viewbinding.BindableItem<MenuCardBinding>() {
    companion object

    /**
     * Once true, this flag is never reset for this item instance.
     */
    private var impressionSent = false
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var position: Int = 0

    /**
     * Recipe ids are sent as strings. A null recipe list gives an empty id list. The listener is
     * called only after tracking.
     */
    private fun onMenuClicked(logger: AnalyticsTracker, position: Int, view: View) {
        val recipeIds = arrayListOf<String>()
        menu.recipes?.let { recipes ->
            for (recipe in recipes) {
                recipeIds.add(recipe.id.toString())
            }
        }
        logger.trackTappedHomeMealMenu(
            SupportInfoProvider.INSTANCE.userService.isPremium,
            recipeIds,
            position
        )

        listener.onMenuClick(menu)
    }

    private fun logImpressionIfVisible(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<MenuCardBinding>, logger: AnalyticsTracker) {
        if (impressionSent) return
        val view = viewHolder.itemView
        // The id list is built again when the impression is logged, using the adapter position
        // current at that moment.
        if (ViewUtils.isVisibleOnScreen(view)) {
            val recipeIds = arrayListOf<String>()
            menu.recipes?.let { recipes ->
                for (recipe in recipes) {
                    recipeIds.add(recipe.id.toString())
                }
            }
            logger.trackViewedHomeMealMenu(
                SupportInfoProvider.INSTANCE.userService.isPremium,
                recipeIds,
                viewHolder.bindingAdapterPosition
            )
            impressionSent = true
        }
    }

    /**
     * The view must be a direct child of a ConstraintLayout, or the cast fails. The method clones
     * the current constraints, changes the ratio of this one view, and applies them back. A
     * leading w makes the width the side derived from the ratio.
     */
    private fun setImageRatio(view: AppCompatImageView, ratio: String) {
        val constraintLayout = view.parent as ConstraintLayout
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.setDimensionRatio(view.id, ratio)
        set.applyTo(constraintLayout)
    }

    /**
     * The image is made visible here, so only the slots that get an image are shown.
     */
    private fun loadMenuImage(view: AppCompatImageView, url: String) {
        view.visibility = View.VISIBLE
        coil.Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context).data(url).target(view).crossfade(true).build()
        )
    }

    override fun bind(viewBinding: MenuCardBinding, position: Int) {
        val context = viewBinding.root.context
        val application = context.applicationContext as MainApplication
        val logger = application.logger
        // The card width is 80% of the screen width minus two 16dp spacings. For example, (1080 −
        // 96) × 80 / 100 = 787.2 becomes 787 px.
        val width = (ScreenUtils.screenWidth(context) - context.resources.getDimension(R.dimen.spacing_16dp) * 2) * 80 / 100
        viewBinding.menuRootLayout.layoutParams.width = width.toInt()

        // All image slots are hidden first, so a recycled view shows no posters left over from a
        // previous menu.
        viewBinding.menuImage1.visibility = View.GONE
        viewBinding.menuImage2.visibility = View.GONE
        viewBinding.menuImage3.visibility = View.GONE
        viewBinding.menuImageEmpty.visibility = View.GONE

        // A null or empty recipe list leaves every image hidden and doesn't touch the title or
        // count texts.
        menu.recipes?.takeIf { it.isNotEmpty() }?.let { recipes ->
            when (recipes.size) {
                // One recipe fills a single image with a 3:2 ratio.
                1 -> {
                    val image1 = viewBinding.menuImage1
                    loadMenuImage(image1, recipes[0].squareVideo.posterUrl)
                    setImageRatio(image1, "w,3:2")
                }
                // Two recipes each get a 1.5:2 image.
                2 -> {
                    val image1 = viewBinding.menuImage1
                    loadMenuImage(image1, recipes[0].squareVideo.posterUrl)
                    val image2 = viewBinding.menuImage2
                    loadMenuImage(image2, recipes[1].squareVideo.posterUrl)
                    setImageRatio(image1, "w,1.5:2")
                    setImageRatio(image2, "w,1.5:2")
                }
                else -> {
                    val image1 = viewBinding.menuImage1
                    loadMenuImage(image1, recipes[0].squareVideo.posterUrl)
                    val image2 = viewBinding.menuImage2
                    loadMenuImage(image2, recipes[1].squareVideo.posterUrl)
                    val image3 = viewBinding.menuImage3
                    loadMenuImage(image3, recipes[2].squareVideo.posterUrl)
                    setImageRatio(image1, "w,2:2")
                    setImageRatio(image2, "w,1:1")
                    setImageRatio(image3, "w,1:1")
                }
            }
            viewBinding.menuTitleText.text = recipes[0].title
            // The count leaves out the first recipe, so 3 recipes show 2, and 5 recipes show 4.
            viewBinding.menuNumText.text = context.getString(R.string.menu_quantity, recipes.size - 1)
        }
        // position here is the value bind received.
        viewBinding.menuRootLayout.setOnClickListener {
            onMenuClicked(logger, position, it)
        }
    }

    override fun initializeViewBinding(view: View): MenuCardBinding = MenuCardBinding.bind(view)

    override fun getLayout(): Int {
        return R.layout.layout_home_carousel_meal_menu_list_item
    }

    override fun onViewAttachedToWindow(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<MenuCardBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        val context = viewHolder.itemView.context
        val application = context.applicationContext as MainApplication
        val logger = application.logger
        position = viewHolder.bindingAdapterPosition
        // The listener holds on to the logger and the view holder from this attach.
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            logImpressionIfVisible(viewHolder, logger)
        }
        viewHolder.itemView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onViewDetachedFromWindow(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<MenuCardBinding>) {
        // The listener is removed before super so it stops firing for a detached view.
        viewHolder.itemView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onViewDetachedFromWindow(viewHolder)
    }
}
