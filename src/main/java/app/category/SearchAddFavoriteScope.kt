/*
 * Deletes the recipe's favorite through the favorite API on the IO dispatcher, then posts a
 * favorite bus event with a false flag. Any exception from either step is reported and not
 * rethrown.
 */
package app.category

import app.event.EventRelay
import app.event.FavBusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger

class SearchAddFavoriteScope(val recipe: RecipeDto, val fragment: CategoryContentFragment)
{
	suspend operator fun invoke(scope: CoroutineScope) {
		try {
			withContext(Dispatchers.IO) { fragment.favoriteApi.deleteFavorites(PutFavorites(recipe.id)) }
			// This runs only after the delete returns without throwing, so no event is posted for
			// a failed call.
			EventRelay.bus.post(FavBusEvent("GROBAL_FAV_REGISTER", this.recipe.id, this.recipe.primaryCategory, false, this.recipe.title))
		}
		catch(e: Exception) { ErrorLogger.instance.report(e) }
	}
}
