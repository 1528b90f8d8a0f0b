/*
 * Suspend body that adds one recipe to favorites through the fragment's repository, using only the
 * recipe's id.
 */
package app.recipe.search

import kotlinx.coroutines.CoroutineScope
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.recipe.RecipeDto

internal class PutFavoriteCoroutine : suspend (CoroutineScope) -> Any? {
    private val self: SearchResultFragment
    private val function1: RecipeDto
    constructor(fragment: SearchResultFragment, recipe: RecipeDto) { 
        this.self = fragment
        this.function1 = recipe 
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Returns whatever addFavorite yields as Any?, leaving its meaning to the caller.
        return self.recipeRepository.addFavorite(PutFavorite(function1.id))
    }
}
