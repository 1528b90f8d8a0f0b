package app.recipe6

import android.view.View
import app.binding.RecipeDescriptionStepItemBinding
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.recipe.StepDto

/**
 * One cooking step: its number, text, point (hidden when blank) and the step video's poster.
 */
class RecipeStepItem(
    private val step: StepDto,
    private val recipe: RecipeDto
) : BindableItem<RecipeDescriptionStepItemBinding>() {

    override fun bind(viewBinding: RecipeDescriptionStepItemBinding, position: Int) {
        viewBinding.titleText.text = step.step.toString()
        viewBinding.descriptionText.text = step.description
        viewBinding.pointView.visibility = if (step.point.isBlank()) View.GONE else View.VISIBLE
        viewBinding.pointText.text = step.point
        Glide.with(viewBinding.root).load(step.squareVideo.posterUrl).into(viewBinding.imageView)
    }

    override fun getLayout(): Int = tv.every.delishkitchen.R.layout.item_recipe_description_step

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun isClickable(): Boolean = false

    /** The detail list draws a divider under every step but the recipe's last. */
    fun hasBottomDivider(): Boolean = recipe.recipeSteps?.lastOrNull() != step

    override fun initializeViewBinding(view: View): RecipeDescriptionStepItemBinding =
        RecipeDescriptionStepItemBinding.bind(view)
}
