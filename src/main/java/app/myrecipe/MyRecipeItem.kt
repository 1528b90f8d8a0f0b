/*
 * Shows one recipe as a card in a Groupie list. View creation narrows the card on tablets, and
 * each bind attaches the recipe and routes taps on the card to the listener's delete callback.
 */
package app.myrecipe

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.recipe.RecipeVideoBinding
import com.xwray.groupie.viewbinding.BindableItem
import app.curation2.RecipeMenuListener
import resources.ResourceLayouts
import util.ScreenUtils
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class MyRecipeItem(
    private val recipeDto: RecipeDto,
    private val myRecipeClickListener: RecipeMenuListener
) : BindableItem<RecipeVideoBinding>() {
    override fun getLayout(): Int = ResourceLayouts.recipeVideo

    override fun initializeViewBinding(view: View): RecipeVideoBinding {
        val binding = RecipeVideoBinding.bind(view)
        binding.root.apply {
            // Assumes the root's params are RecyclerView.LayoutParams, as they are for a direct
            // child of a RecyclerView.
            val cardLayoutParams = (layoutParams as RecyclerView.LayoutParams)

            val context = view.context
            if (ScreenUtils.isTablet(context)) {
                // On tablets, fit 3.5 cards into the screen width
                val horizontalMargin = ScreenUtils.dpToPx(context, 40)
                // For example, with a 1080 px screen and a 40 dp margin that is 80 px, (1080 - 80)
                // / 3.5 ≈ 285.7, which truncates to 285 px.
                cardLayoutParams.width =
                    ((ScreenUtils.screenWidth(context) - horizontalMargin) / (3.5)).toInt()
            }
            // Reassigning the params through the setter makes the view request a new layout with
            // the changed width; on phones the params go back unchanged.
            layoutParams = cardLayoutParams
        }

        return binding
    }

    override fun bind(viewBinding: RecipeVideoBinding, position: Int) {
        viewBinding.setRecipe(recipeDto)
        viewBinding.root.setOnClickListener(this::onRecipeClick)
    }

    private fun onRecipeClick(view: View) {
        // A tap anywhere on the card calls the delete callback with this item's recipe.
        myRecipeClickListener.onRecipeDelete(recipeDto)
    }

    fun getRecipe(): RecipeDto = recipeDto

    companion object {
    }

}
