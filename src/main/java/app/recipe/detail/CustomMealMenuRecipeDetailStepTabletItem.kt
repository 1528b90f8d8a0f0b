package app.recipe.detail

import android.view.View
import app.binding.RecipeDescriptionStepItemBinding
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import recipedetail.RecipeChangeListener
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.StepDto

/**
 * One cooking step in the tablet meal-menu recipe detail: number, text, point and the step video's poster.
 * A tap hands all steps and this step's index to the listener, which opens the step pager.
 */
class CustomMealMenuRecipeDetailStepTabletItem(
    private val item: StepDto,
    private val recipeSteps: List<StepDto>,
    private val itemListener: RecipeChangeListener,
) : BindableItem<RecipeDescriptionStepItemBinding>() {

    override fun getLayout(): Int = R.layout.item_recipe_description_step

    override fun initializeViewBinding(view: View): RecipeDescriptionStepItemBinding = RecipeDescriptionStepItemBinding.bind(view)

    override fun bind(viewBinding: RecipeDescriptionStepItemBinding, position: Int) {
        viewBinding.titleText.text = item.step.toString()
        viewBinding.descriptionText.text = item.description
        viewBinding.pointText.text = item.point
        viewBinding.pointView.visibility = if (item.point.isBlank()) View.GONE else View.VISIBLE
        viewBinding.playerView.visibility = View.GONE
        Glide.with(viewBinding.root).load(item.squareVideo.posterUrl).into(viewBinding.imageView)
        viewBinding.root.setOnClickListener { itemListener.onRecipesChanged(recipeSteps, recipeSteps.indexOf(item)) }
    }

    /** The row shows the poster only; the step pager plays the video, so there is no player here. */
    fun setPlayWhenReady(isReady: Boolean) = Unit
}
