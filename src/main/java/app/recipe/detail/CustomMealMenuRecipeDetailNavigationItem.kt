/*
 * Shows previous and next recipe buttons, each visible only when its flag is set, and forwards
 * taps to the callbacks passed in. secondButton is wired to the previous-recipe callback and
 * firstButton to the next-recipe one. Equality and hashing look only at the two visibility flags.
 */
package app.recipe.detail

import android.view.View
import app.binding3.IngredientButtonsBinding
import app.res.LayoutIds
import com.xwray.groupie.viewbinding.BindableItem

class CustomMealMenuRecipeDetailNavigationItem constructor(
    private val prevVisible: Boolean,
    private val nextVisible: Boolean,
    private val clickPrevRecipe: () -> Unit,
    private val clickNextRecipe: () -> Unit
) : BindableItem<IngredientButtonsBinding>() {

    override fun bind(viewBinding: IngredientButtonsBinding, position: Int) {
        // A hidden button also gets a null listener, so a recycled view cannot fire a callback
        // from an earlier bound item; a visible button gets a fresh listener on each bind.
        if (prevVisible) {
            viewBinding.secondButton.apply {
                setOnClickListener(this@CustomMealMenuRecipeDetailNavigationItem::onPrevClicked)
                visibility = View.VISIBLE
            }
        } else {
            viewBinding.secondButton.apply {
                setOnClickListener(null)
                visibility = View.GONE
            }
        }

        if (nextVisible) {
            viewBinding.firstButton.apply {
                setOnClickListener(this@CustomMealMenuRecipeDetailNavigationItem::onNextClicked)
                visibility = View.VISIBLE
            }
        } else {
            viewBinding.firstButton.apply {
                setOnClickListener(null)
                visibility = View.GONE
            }
        }
    }

    /**
     * The View parameter is not read; the signature matches View.OnClickListener so a method
     * reference can be passed to setOnClickListener.
     */
    private fun onPrevClicked(view: View) {
        clickPrevRecipe()
    }

    private fun onNextClicked(view: View) {
        clickNextRecipe()
    }

    override fun initializeViewBinding(view: View): IngredientButtonsBinding {
        return IngredientButtonsBinding.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMealMenuRecipeDetailNavigationItem

        if (prevVisible != other.prevVisible) return false
        if (nextVisible != other.nextVisible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = prevVisible.hashCode()
        result = 31 * result + nextVisible.hashCode()
        return result
    }

    override fun getLayout(): Int {
        return LayoutIds.ingredient_prev_next
    }
}
