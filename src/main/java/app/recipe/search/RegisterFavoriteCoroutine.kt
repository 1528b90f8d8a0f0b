/*
 * Suspend body for a favorite change on one search result recipe. It calls the repository's
 * deleteFavorites for the recipe id, and only if that succeeds does it post an app-wide
 * FavBusEvent and send favorite tracking for the word search screen with the view model's
 * annotations.
 */
package app.recipe.search

import app.event.EventRelay
import app.event.FavBusEvent
import app.logging.ErrorLogger
import app.menu.FavoriteButtonType
import app.menu.ScreenName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.RecipeDto

// --- RegisterFavoriteCoroutine.kt ---
internal class RegisterFavoriteCoroutine(val fragment: SearchResultFragment, val recipe: RecipeDto) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The repository call runs on the IO dispatcher so it does not block the caller's
            // context.
            withContext(Dispatchers.IO) {
                fragment.recipeRepository.deleteFavorites(PutFavorites(recipe.id))
            }
        } catch (e: Exception) {
            ErrorLogger.d(e)
            // Returning here means that no event and no tracking are sent when the repository call
            // throws.
            return
        }

        try {
            // Send global event for favorite registration
            EventRelay.instance.post(
                FavBusEvent(
                    "GROBAL_FAV_REGISTER",
                    recipe.id,
                    recipe.primaryCategory,
                    false,
                    recipe.title
                )
            )
            fragment.eventTracker.sendFavoriteRegister(
                recipeId = recipe.id,
                title = recipe.title,
                favoriteButtonType = FavoriteButtonType.BUTTON,
                screenName = ScreenName.WORD_SEARCH,
                favoriteRecipeDetailAnnotations = fragment.viewModel.buildAnnotationsQuery()
            )
        } catch (e: Exception) {
            // A failure while posting the event or sending tracking is only logged, and the
            // repository change already made stays in place.
            ErrorLogger.d(e)
        }
    }
}
