package menusearch

import android.os.Bundle
import androidx.navigation.NavDirections
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** Where the meal-menu word search (tablet) leads: a recipe of the results, or a new search. */
class WordSearchTabletFragmentDirections private constructor() {

    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /** Opens the recipe pager at the position in the recipes, under the keys RecipeDetailPagerArgs reads. */
        fun actionRecipeSearchToRecipeDetail(recipes: Array<RecipeDto>, position: Int, animate: Boolean): NavDirections =
            Action(R.id.action_recipe_search_to_recipe_detail, Bundle().apply {
                putParcelableArray("recipes", recipes)
                putInt("position", position)
                putBoolean("animate", animate)
            })

        fun actionSearchToSearch(keyword: String): NavDirections =
            Action(R.id.action_search_to_search, WordSearchTabletFragmentArgs(keyword).toBundle())
    }
}
