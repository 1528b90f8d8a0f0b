package app.recipe.detail

import android.view.View
import app.binding.RecipeDescriptionStepItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.StepDto

/**
 * One cooking step in the meal-menu recipe detail: its number, its text and its point, when it has one. The tablet row
 * (CustomMealMenuRecipeDetailStepTabletItem) adds the step's poster and a tap.
 */
open class CustomMealMenuRecipeDetailStepItem(private val step: StepDto) : BindableItem<RecipeDescriptionStepItemBinding>() {

    override fun getLayout(): Int = R.layout.item_recipe_description_step

    override fun initializeViewBinding(view: View): RecipeDescriptionStepItemBinding = RecipeDescriptionStepItemBinding.bind(view)

    override fun bind(viewBinding: RecipeDescriptionStepItemBinding, position: Int) {
        viewBinding.titleText.text = step.step.toString()
        viewBinding.descriptionText.text = step.description
        viewBinding.pointText.text = step.point
        val pointVisibility = if (step.point.isBlank()) View.GONE else View.VISIBLE
        viewBinding.pointText.visibility = pointVisibility
        viewBinding.pointTitleText.visibility = pointVisibility
        // The step's video is not played in this list.
        viewBinding.playerView.visibility = View.GONE
    }

    /** The step rows play no video, so there is nothing to start or stop. */
    fun setVideoAutoPlay(enabled: Boolean) = Unit
}
