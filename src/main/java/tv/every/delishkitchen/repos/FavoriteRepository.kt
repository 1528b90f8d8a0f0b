/*
 * Wraps FavoriteApi calls for reading, searching, adding and removing favorite recipes.
 * searchRecipes picks one of three endpoints from the search word, the appeal flag and the group
 * id. toggleFavorite calls add or remove depending on the recipe's current state. It reports the
 * outcome through callbacks and also returns the same Result.
 */
package tv.every.delishkitchen.repos

import app.api.FavoriteApi
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.favorite.GetFavoriteDto
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class FavoriteRepository(
    private val favoriteApi: FavoriteApi
) {

    suspend fun putFavorites(body: PutFavorites) = favoriteApi.removeFavorites(body)

    suspend fun getFavorites() = favoriteApi.getFavoriteGroups(false, true)

    suspend fun searchRecipes(
        searchWord: String,
        page: Int,
        resultPerPage: Int,
        hasAppeal: Boolean,
        groupId: Long
    ) = if (searchWord.isEmpty()) {
        // With no search word, the ungrouped list is used only when hasAppeal is set and groupId
        // is 0. Otherwise the group's recipes are fetched, and that includes groupId 0 without
        // appeal.
        if (hasAppeal && groupId == 0L) {
            favoriteApi.getUngroupedFavorites(
                page,
                resultPerPage
            )
        } else {
            favoriteApi.getFavoriteRecipes(
                groupId,
                page,
                resultPerPage,
                true
            )
        }
    } else {
        // The appeal flag is sent only for groupId 0. For example, groupId 5 with hasAppeal true
        // sends false.
        val localHasAppeal = if (groupId != 0L) false else hasAppeal
        favoriteApi.searchFavorites(
            searchWord,
            page,
            resultPerPage,
            localHasAppeal,
            groupId
        )
    }

    suspend fun toggleFavorite(
        recipeDto: RecipeDto,
        onSuccess: (result: FavoriteResult) -> Unit,
        onLoginAppeal: (serverTime: String) -> Unit,
        onError: (e: Throwable) -> Unit
    ): Result<Any> {
        val result = if (recipeDto.isFavorite) {
            // runCatching captures any Throwable, including coroutine cancellation, so each
            // failure ends up in onFailure below.
            runCatching {
                favoriteApi.removeFavorites(
                    PutFavorites(recipeDto.id)
                )
            }
        } else {
            runCatching {
                favoriteApi.addFavorite(
                    PutFavorite(recipeDto.id)
                )
            }
        }
        // All callbacks run before this returns, and the caller receives the same Result they were
        // built from.
        return result.also {
            it.onSuccess {
                // The outcome is decided by the response type, not by which call was made. A
                // GetFavoriteDto counts as Favorited and any other value counts as Removed.
                if (it is GetFavoriteDto) {
                    // onLoginAppeal fires before onSuccess when the response asks for it.
                    if (it.data.loginAppeal) {
                        onLoginAppeal(it.meta.serverTime)
                    }
                    onSuccess(
                        FavoriteResult.Favorited(
                            recipeDto
                        )
                    )
                } else {
                    onSuccess(
                        FavoriteResult.Removed(
                            recipeDto
                        )
                    )
                }
            }
            it.onFailure {
                // HTTP 402 signals that the favorite limit has been reached
                if (it is HttpException &&
                    it.code() == 402
                ) {
                    onError(
                        ReachedFavoriteLimitException(
                            recipeDto
                        )
                    )
                } else {
                    // Any failure other than 402 is passed on unchanged.
                    onError(it)
                }
            }
        }
    }

    suspend fun deleteFavorites(body: PutFavorites) = favoriteApi.updateFavorites(body)

    /**
     * Carries the recipe so the receiver of onError can tell which toggle hit the limit.
     */
    class ReachedFavoriteLimitException(
        val data: RecipeDto
    ) : Exception()

    /**
     * Being sealed, a when over these two results can be exhaustive without an else branch.
     */
    sealed class FavoriteResult {
        data class Favorited(val data: RecipeDto) : FavoriteResult()
        data class Removed(val data: RecipeDto) : FavoriteResult()
    }
}
