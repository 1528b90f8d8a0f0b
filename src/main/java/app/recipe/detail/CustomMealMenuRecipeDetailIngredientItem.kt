/*
 * Renders a recipe's servings label and its ingredient list into one row. Bind writes the label
 * from the one-serving entry, then rebuilds the container from scratch: a name row for each group
 * with a non-zero id, followed by one name/amount row per ingredient. Child rows are inflated anew
 * on every bind rather than reused. Equality compares only the servings list and the ingredient
 * groups, element by element, and hashCode mixes the same two lists with null treated as empty.
 */
package app.recipe.detail

import android.view.LayoutInflater
import android.view.View
import app.binding3.IngredientLabelsBinding
import app.binding3.IngredientPairBinding
import app.binding3.IngredientTextBinding
import app.res.ErrorMessage
import app.res.LayoutIds
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class CustomMealMenuRecipeDetailIngredientItem constructor(
    private val recipe: RecipeDto
) : BindableItem<IngredientLabelsBinding>() {

    override fun bind(viewBinding: IngredientLabelsBinding, position: Int) {
        val context = viewBinding.root.context

        // When the servings list is null the label is cleared, so a recycled view does not keep a
        // previous recipe's text.
        if (recipe.recipeServings == null) {
            viewBinding.firstText.text = ""
        } else {
            // Only an entry with servings == 1 sets the label. If several match, the last one
            // wins; if none match, the text stays empty.
            viewBinding.firstText.text = ""
            recipe.recipeServings?.also { items ->
                items.forEach { item ->
                    if (item.servings == 1) {
                        viewBinding.firstText.text = context.resources.getString(
                            ErrorMessage.servingTemplate,
                            item.name
                        )
                    }
                }
            }
        }

        // Clearing first is needed because the container is filled by addView; without it each
        // rebind would append another copy of every row after the ones left by the previous bind.
        viewBinding.container.removeAllViews()
        recipe.ingredientGroups?.also { groups ->
            groups.forEach { group ->
                // Groups with id 0 get no header row
                if (group.id != 0L) {
                    // Inflated with attachToRoot false so layout params come from the container,
                    // while the row is attached exactly once by the addView below.
                    val textBinding = IngredientTextBinding.inflate(
                        LayoutInflater.from(context), viewBinding.container, false
                    )
                    textBinding.textView.text = group.name
                    viewBinding.container.addView(textBinding.root)
                }

                group.recipeIngredients.forEach { item ->
                    val pairBinding = IngredientPairBinding.inflate(
                        LayoutInflater.from(context), viewBinding.container, false
                    )
                    pairBinding.firstText.text = item.name
                    pairBinding.secondText.text = item.servings1
                    viewBinding.container.addView(pairBinding.root)
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): IngredientLabelsBinding {
        return IngredientLabelsBinding.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMealMenuRecipeDetailIngredientItem

        // Null and empty lists count as the same size here, so a null list equals an empty one:
        // null against listOf() gives 0 == 0, and the loop below then runs no iterations.
        if ((recipe.recipeServings ?: emptyList()).size != (other.recipe.recipeServings
                ?: emptyList()).size
        ) {
            return false
        }
        // The size check above keeps get(index) in range on the other list; the return inside the
        // lambda leaves equals itself because forEachIndexed is inline.
        recipe.recipeServings?.forEachIndexed { index, item ->
            if (item != other.recipe.recipeServings?.get(index)) {
                return false
            }
        }
        if ((recipe.ingredientGroups ?: emptyList()).size != (other.recipe.ingredientGroups
                ?: emptyList()).size
        ) {
            return false
        }
        recipe.ingredientGroups?.forEachIndexed { index, item ->
            if (item != other.recipe.ingredientGroups?.get(index)) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Null lists hash as emptyList, keeping hashCode consistent with equals treating null and
        // empty alike.
        return 31 * (recipe.recipeServings ?: emptyList()).hashCode() +
            (recipe.ingredientGroups ?: emptyList()).hashCode()
    }

    override fun getLayout(): Int {
        return LayoutIds.item_ingredient
    }
}
