/*
 * Shows a limited free video teaser for a recipe: a poster thumbnail, a title, a description, and
 * a register button whose label includes the free trial period text. Taps are posted as events on
 * EventRelay.bus rather than passed to callbacks. One event asks to snap to the description, and
 * the other asks to open the premium portal with this recipe in full screen mode.
 */
package app.recipe6

import android.view.View
import app.binding.PremiumFeatureBinding
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.PremiumRegisterBusEvent
import app.menu.DisplayMode
import app.param.PaymentContextHolder
import app.util.ImageUrlResizer
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * The Groupie item id is the recipe id.
 */
class LimitedFreeVideoItem(data: RecipeDto) : BindableItem<PremiumFeatureBinding>(data.id) {

    private val recipe: RecipeDto = data

    private fun postSnapToDescription(view: View) {
        EventRelay.bus.post(FlyerViewerEvent("RECIPE_SNAP_TO_DESC"))
    }

    private fun postJumpToPremium(view: View) {
        EventRelay.bus.post(
            PremiumRegisterBusEvent("JUMP_TO_PREMIUM_PORTAL", null, recipe, DisplayMode.FULL_SCREEN, null, null, null)
        )
    }

    override fun bind(viewBinding: PremiumFeatureBinding, position: Int) {
        viewBinding.run {
            val context = root.context
            // The rectangular video is preferred and the square one is the fallback. If neither
            // exists, the Glide load receives null.
            val video = if (recipe.rectVideo != null) recipe.rectVideo else recipe.squareVideo
            Glide.with(context)
                .load(video?.let { ImageUrlResizer.DEFAULT.resizeUrl(it.posterUrl, ImageUrlResizer.ImageSize.XLARGE) })
                .into(thumbnailImage)
            seeRecipeLayout.setOnClickListener { postSnapToDescription(it) }
            registerButton.setOnClickListener { postJumpToPremium(it) }

            // When the recipe belongs to a weekly meal menu, the meal-menu title and description
            // strings are used instead of the plain ones.
            titleText.text =
                if (recipe.mealMenu?.weeklyMealMenuId != null) context.getString(R.string.premium_invisible_meal_menu_recipe_title_limited)
                    ?: context.getString(R.string.premium_invisible_recipe_title_limited)
                else
                    context.getString(R.string.premium_invisible_recipe_title_limited)

            descriptionText.text =
                if (recipe.mealMenu?.weeklyMealMenuId != null)
                    context.getString(R.string.premium_invisible_meal_menu_recipe_desc_limited)
                        ?: context.getString(R.string.premium_invisible_recipe_desc_limited)
                else
                    context.getString(R.string.premium_invisible_recipe_desc_limited)

            // Requires the application object to implement PaymentContextHolder. Any other
            // application class makes this cast throw ClassCastException.
            val paymentContext = (context.applicationContext as PaymentContextHolder).paymentContext
            paymentContext?.premiumFreeTrialPeriodText.let { premiumFreeTrialPeriodText ->
                registerButton.text = context.getString(R.string.premium_invisible_recipe_btn, premiumFreeTrialPeriodText)
            }
        }
    }

    override fun getLayout(): Int = R.layout.layout_recipe_limited_free_video

    override fun initializeViewBinding(view: View): PremiumFeatureBinding = PremiumFeatureBinding.bind(view)
}
