/*
 * Holds popup-related state for recipe search: the advertiser follow state streamed from the
 * repository, the rich popup payload fetched from the API, and the favorite group chosen for a
 * recipe. Each result is wrapped in a SingleUseHolder before it is posted to LiveData, and the
 * screen observes it through the getters. Network calls run in viewModelScope and failures are
 * only logged, so observers receive nothing when a call fails.
 */
package app.recipe.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FavoriteApi
import app.api.RichPopupApi
import app.core.DateUtils
import app.repository.AdvertiserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.popup.RichPopupActionsState
import logging.ErrorLogger
import util.once.SingleUseHolder

class FavoritePopupViewModel(
    private val favoriteApi: FavoriteApi,
    private val richPopupApi: RichPopupApi,
    advertiserRepository: AdvertiserRepository
) : ViewModel() {

    private val favoriteGroupState = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    /**
     * Receives each value of the repository's follow-state flow as a Long and Boolean pair and is
     * exposed read-only through getAdvertiserFollowState.
     */
    private val richPopup2 = MutableLiveData<SingleUseHolder<Pair<Long, Boolean>>>()
    private val richPopupActionsState = MutableLiveData<SingleUseHolder<Any>>()

    /**
     * Collection starts at construction and ends when viewModelScope is cancelled as the ViewModel
     * is cleared.
     */
    init {
        advertiserRepository.getFollowState()
            .mapLatest { richPopup2.postValue(SingleUseHolder(it)) }
            .launchIn(viewModelScope)
    }

    fun getAdvertiserFollowState(): LiveData<SingleUseHolder<Pair<Long, Boolean>>> =
        richPopup2

    fun getRichPopupActions(): LiveData<SingleUseHolder<Any>> =
        richPopupActionsState

    /**
     * The result of the call is discarded, and nothing is posted on either success or failure.
     */
    fun applyRichPopupActions(popupId: Long, actions: RichPopupActionsState) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    richPopupApi.postRichPopupActions(popupId, actions)
                }
            }.onFailure {
                ErrorLogger.d(it)
            }
        }
    }

    fun updateFavorite(recipeId: Long, group: FavoriteGroupDto) {
        viewModelScope.launch {
            try {
                favoriteApi.updateFavorites(PutFavorites(listOf(recipeId), group.groupId))
                // This is posted only after updateFavorites returns without throwing, so an
                // exception leaves the previous group in place.
                getFavoriteGroup().postValue(SingleUseHolder(group))
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }
        }
    }

    fun loadRichPopup(screen: String, time: String) {
        // The popup is requested only when isWithinHours(time, 1) is false; otherwise nothing is
        // posted.
        if (DateUtils.instance.isWithinHours(time, 1).not()) {
            viewModelScope.launch {
                runCatching {
                    withContext(Dispatchers.IO) {
                        richPopupApi.getRichPopup(screen)
                    }
                }.onSuccess {
                    richPopupActionsState.postValue(SingleUseHolder(it.data.richPopup))
                }.onFailure {
                    ErrorLogger.d(it)
                }
            }
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can post to it as well, which is how
     * updateFavorite uses it.
     */
    fun getFavoriteGroup() = favoriteGroupState
}
