package app.search.condition.adapter

import app.search.condition.ActionButtonItem
import app.search.condition.RecipeItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** The recipes picked for a new menu, each with its delete button, then the button that adds one more. */
class MenuPrepareRecipeSelectAdapter(
    private val onAddButtonClicked: () -> Unit,
    private val onDeleteButtonClicked: (RecipeDto) -> Unit,
) : GroupAdapter<GroupieViewHolder>() {

    fun setRecipes(recipes: List<RecipeDto>) {
        update(recipes.map { RecipeItem(it, onDeleteButtonClicked) } + ActionButtonItem(onAddButtonClicked))
    }
}
