/*
 * Binds one recipe into the column list row view, giving it the click listener before the recipe
 * itself.
 */
package tv.every.delishkitchen.feature_menu.ui.detail

import android.view.View
import app.binding.RecipeColumnItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import io.ResIdsQuad
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView

/** One recipe row of a menu; a tap goes to the listener. */
class RecipeItem(
    private val recipe: RecipeDto,
    private val listener: RecipeOnColumnListItemView.RecipeClickListener
) : BindableItem<RecipeColumnItemBinding>() {
    /**
     * The layout id comes from ResIdsQuad.fourthId and must inflate a root that
     * RecipeColumnItemBinding can bind.
     */
    override fun getLayout(): Int = ResIdsQuad.fourthId

    override fun initializeViewBinding(view: View): RecipeColumnItemBinding = RecipeColumnItemBinding.bind(view)

    override fun bind(viewBinding: RecipeColumnItemBinding, position: Int) {
        // The listener is set on every bind, so a recycled row takes this item's listener rather
        // than keeping an earlier one's.
        viewBinding.root.setRecipeClickListener(listener)
        viewBinding.root.bindRecipe(recipe)
    }
}
