/*
 * Adds or removes a recipe from favorites through the API, picking the call from the recipe's
 * current isFavorite flag, then reports the result. On success it records the first-add time when
 * adding, posts a FavBusEvent on the IO dispatcher and posts the recipe to favoriteError. On an
 * HTTP 402 failure it posts the recipe to favorite instead. After either outcome it asks the
 * repository whether the favorite limit is reached and logs an analytics event if so.
 */
package app.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FavoriteApi
import app.core.DateUtils
import app.core.UserPropertiesLogger
import app.event.EventRelay
import app.event.FavBusEvent
import app.history2.CommonPrefs
import app.logging.AnalyticsEvent
import app.repository.UserLocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.live.Recipe
import logging.ErrorLogger

class FavoriteViewModel(
    private val userRepository: UserLocationRepository,
    private val favoriteApi: FavoriteApi,
    private val commonPreference: CommonPrefs,
) : ViewModel() {

    private val mutableFavorite = MutableLiveData<Recipe>()
    val favorite: LiveData<Recipe> get() = mutableFavorite

    private val mutableFavoriteError = MutableLiveData<Recipe>()
    val favoriteError: LiveData<Recipe> get() = mutableFavoriteError

    fun updateFavorite(
        recipe: Recipe,
    ) {
        // A recipe with a null isFavorite or recipeId is ignored: no request, no LiveData update
        // and no limit check.
        val fav = recipe.isFavorite ?: return
        val recipeId = recipe.recipeId ?: return
        viewModelScope.launch {
            runCatching {
                // fav is the state before the tap, so true removes the favorite and false adds it.
                if (fav) favoriteApi.removeFavorites(
                    PutFavorites(
                        recipeId
                    )
                )
                else favoriteApi.addFavorite(
                    PutFavorite(
                        recipeId
                    )
                )
            }
                .onSuccess {
                    if (!fav) {
                        commonPreference.setFirstAddFavoriteTime(DateUtils.instance.nowIso8601())
                    }
                    // The bus post runs in a child coroutine on IO, so the steps below do not wait
                    // for it; the event carries !fav, the new favorite state.
                    launch(Dispatchers.IO) {
                        EventRelay.INSTANCE.bus.post(
                            FavBusEvent(
                                "GROBAL_FAV_REGISTER",
                                recipeId,
                                null,
                                !fav,
                                recipe.title
                            )
                        )
                    }
                    mutableFavoriteError.postValue(recipe)
                }
                .onFailure {
                    ErrorLogger.d(it)
                    // Only a 402 reaches the favorite LiveData; any other failure is only logged.
                    if (
                        it is HttpException &&
                        it.code() == 402
                    ) {
                        mutableFavorite.postValue(recipe)
                    }
                }
            // This runs after the add or remove finishes, whether it succeeded or failed, because
            // it is the next step in the same coroutine.
            runCatching {
                userRepository.isFavoriteLimitReached()
            }.onSuccess { limited ->
                if (limited) {
                    UserPropertiesLogger.INSTANCE.trackEvent(
                        AnalyticsEvent.FavLimited()
                    )
                }
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }
}
