/*
 * Backs a live archive screen: loads one live detail by id, tracks whether its advertiser is
 * followed, and passes user actions to analytics and navigation. loadLiveDetail fills detail, and
 * the methods that need the advertiser read it from there. Until it loads, those methods return
 * without effect, and seek logging reports advertiser id 0. Follow state is kept both on the
 * advertiser object and in followed; toggleFollow and setFollowed update both.
 */
package live.archive

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AnalyticsTracker
import app.menu.FavoriteButtonType
import app.menu.ScreenName
import app.repository.AdvertiserRepository
import app.repository.LiveRepository
import logging.ErrorLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.AppRouter
import tv.every.delishkitchen.core.model.live.LiveDetail
import tv.every.delishkitchen.core.model.live.LiveDetailResponse
import tv.every.delishkitchen.core.model.live.Recipe
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

class LiveArchiveViewModel(
    private val repository: LiveRepository,
    private val advertiserRepository: AdvertiserRepository,
    private val logger: AnalyticsTracker,
    private val router: AppRouter,
    private val liveId: Long,
    private val from: ScreenName
) : ViewModel() {

    private val mutableDetail = MutableLiveData<LiveDetail>()
    val detail: LiveData<LiveDetail> = mutableDetail

    private val mutableFollowed = MutableLiveData<Boolean>()
    val followed: LiveData<Boolean> = mutableFollowed

    /**
     * A failed request is dropped silently, and detail keeps its previous value.
     */
    fun loadLiveDetail(): Job = viewModelScope.launch {
        runCatching {
            repository.getLiveDetail(liveId)
        }.onSuccess { response ->
            mutableDetail.value = (response.data as LiveDetailResponse).live
        }
    }

    /**
     * Returns at once while no advertiser is loaded.
     */
    fun toggleFollow() = viewModelScope.launch {
        val advertiser = detail.value?.advertiser ?: return@launch
        runCatching {
            // An unset followed counts as not followed, so the first toggle sends a follow.
            val follow = !(followed.value ?: false)
            if (follow) {
                advertiserRepository.follow(advertiser.id)
            } else {
                advertiserRepository.unfollow(advertiser.id)
            }
            follow
        }.onSuccess { follow ->
            advertiser.isFollowed = follow
            mutableFollowed.value = follow
            if (follow) {
                logFollowEvent()
            } else {
                logUnfollowEvent()
            }
        }.onFailure {
            ErrorLogger.d(it)
        }
    }

    private fun logFollowEvent() {
        // The advertiser is read from detail again at logging time.
        val advertiser = detail.value?.advertiser ?: return
        logger.trackFollowAdvertiser(ScreenName.LIVE_ARCHIVE, null, advertiser.id, advertiser.name)
    }

    private fun logUnfollowEvent() {
        val advertiser = detail.value?.advertiser ?: return
        logger.trackUnfollowAdvertiser(ScreenName.LIVE_ARCHIVE, null, advertiser.id)
    }

    /**
     * Records the tap as an added-favorite event; the advertiser fields are null when no
     * advertiser is given.
     */
    fun logRecipeTap(recipe: Recipe, advertiser: AdvertiserDto?) {
        logger.trackAddedFavoriteRecipe(recipe, FavoriteButtonType.BUTTON, ScreenName.LIVE_ARCHIVE, advertiser?.id, advertiser?.name)
    }

    fun onLiveArchivePlay() {
        logger.trackLiveTappedRecipe(liveId, true)
    }

    fun onRecipeLiveClick(recipe: Recipe) {
        logger.trackLiveTappedRecipeItem(liveId, recipe.id, true)
    }

    /**
     * Records the click as a removed-favorite event.
     */
    fun onRecipeClick(recipe: Recipe) {
        logger.trackRemovedFavoriteRecipe(recipe, FavoriteButtonType.BUTTON, ScreenName.LIVE_ARCHIVE)
    }

    fun onLiveStop() {
        logger.trackLiveTappedShop(liveId, true)
    }

    fun onLivePositionChanged(pos: Long) {
        logger.trackLiveTappedShopItem(liveId, pos, true)
    }

    fun logPlaybackSeek(newPos: Float, totalPos: Float, start: Boolean) {
        // Logs advertiser id 0 while detail or its advertiser is not loaded.
        val advertiserId = detail.value?.advertiser?.id ?: 0
        logger.trackLiveArchiveViewed(liveId, newPos, totalPos, start, advertiserId, from)
    }

    fun openAdvertiserPage(activity: Activity, requestCode: Int) {
        val advertiser = detail.value?.advertiser ?: return
        router.routeToAdvertiserRecipe(activity, liveId, advertiser, ScreenName.LIVE_ARCHIVE, requestCode)
    }

    /**
     * Only sets local state, with no repository call or analytics event. postValue lets this run
     * off the main thread, and observers get the value later.
     */
    fun setFollowed(followed: Boolean) {
        val advertiser = detail.value?.advertiser ?: return
        advertiser.isFollowed = followed
        mutableFollowed.postValue(followed)
    }
}
