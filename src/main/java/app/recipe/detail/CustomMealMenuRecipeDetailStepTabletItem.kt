package app.recipe.detail

import app.binding.RecipeDescriptionStepItemBinding
import com.bumptech.glide.Glide
import recipedetail.RecipeChangeListener
import tv.every.delishkitchen.core.model.recipe.StepDto

/**
 * One cooking step in the tablet meal-menu recipe detail: the phone row (number, text, point) with the step video's
 * poster. A tap hands all steps and this step's index to the listener, which opens the step pager.
 */
class CustomMealMenuRecipeDetailStepTabletItem(
    private val item: StepDto,
    private val recipeSteps: List<StepDto>,
    private val itemListener: RecipeChangeListener,
) : CustomMealMenuRecipeDetailStepItem(item) {

    override fun bind(viewBinding: RecipeDescriptionStepItemBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.pointView.visibility = viewBinding.pointText.visibility
        Glide.with(viewBinding.root).load(item.squareVideo.posterUrl).into(viewBinding.imageView)
        viewBinding.root.setOnClickListener { itemListener.onRecipesChanged(recipeSteps, recipeSteps.indexOf(item)) }
    }

    /** The row shows the poster only; the step pager plays the video, so there is no player here. */
    fun setPlayWhenReady(isReady: Boolean) = Unit
}
