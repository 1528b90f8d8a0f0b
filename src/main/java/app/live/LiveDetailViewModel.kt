/*
 * Backs a live announcement detail screen. It loads one announcement by id, keeps the follow state
 * of an optional advertiser, and sends analytics and navigation calls to injected collaborators.
 * Each observable value is a private MutableLiveData behind a read-only LiveData getter. The
 * follow state lives in two places, advertiser.isFollowed and mutableFollowed, and every write
 * path updates both together.
 */
package app.live

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.TapAction
import app.param.AppConfig
import app.repository.AdvertiserRepository
import app.repository.LiveRepository
import kotlinx.coroutines.launch
import navigation.AppRouter
import tv.every.delishkitchen.core.model.live.Announcement
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

class LiveDetailViewModel(
    private val liveRepository: LiveRepository,
    private val advertiserRepository: AdvertiserRepository,
    private val configInterface: AppConfig,
    private val router: AppRouter,
    private val logger: AnalyticsTracker,
    private val announcementId: Long,
    val advertiser: AdvertiserDto?,
    val source: ScreenName
) : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean>
        get() = mutableLoading

    private val mutableAnnouncement = MutableLiveData<Announcement>()

    val announcement: LiveData<Announcement>
        get() = mutableAnnouncement

    private val mutableError = MutableLiveData<Throwable>()

    val error: LiveData<Throwable>
        get() = mutableError

    private val mutableFollowed = MutableLiveData<Boolean>()

    val followed: LiveData<Boolean>
        get() = mutableFollowed

    val configText: String
        get() = configInterface.configText()

    init {
        // Seeds followed from the advertiser's flag. postValue delivers it later on the main
        // thread, so followed.value may still be null right after construction.
        mutableFollowed.postValue(advertiser!!.isFollowed)
    }

    private fun logFollow() {
        advertiser?.let {
            logger.trackFollowAdvertiser(ScreenName.LIVE_DETAIL, null, it.id, it.name)
        }
    }

    private fun logUnfollow() {
        advertiser?.let {
            logger.trackUnfollowAdvertiser(ScreenName.LIVE_DETAIL, null, it.id)
        }
    }

    /**
     * Returns the launched Job. Loading is raised inside runCatching before the repository call
     * and cleared on both outcomes. A failure is published to error and leaves announcement
     * unchanged.
     */
    fun loadAnnouncement() = viewModelScope.launch {
        runCatching {
            mutableLoading.value = true
            liveRepository.getLiveAnnouncement(announcementId)
        }
            .onSuccess {
                mutableLoading.value = false
                mutableAnnouncement.value = it
            }
            .onFailure {
                mutableLoading.value = false
                mutableError.value = it
            }
    }

    /**
     * Returns at once when there is no advertiser, without touching loading. Otherwise the current
     * followed value picks the direction.
     */
    fun toggleFollow() = viewModelScope.launch {
        val currentAdvertiser = advertiser ?: return@launch
        mutableLoading.value = true
        runCatching {
            // A null value counts as not followed. For example, null or false calls follow(id) and
            // yields true, while true calls unfollow(id) and yields false.
            val isFollowed = followed.value == true

            if (isFollowed) {
                advertiserRepository.unfollow(currentAdvertiser.id)
            } else {
                advertiserRepository.follow(currentAdvertiser.id)
            }

            !isFollowed
        }
            .onSuccess {
                // The new state goes to the DTO and to the LiveData together, and only then is the
                // matching analytics event sent.
                mutableLoading.value = false
                currentAdvertiser.isFollowed = it
                mutableFollowed.value = it

                if (it) {
                    logFollow()
                } else {
                    logUnfollow()
                }
            }
            .onFailure {
                // On failure both the DTO flag and followed keep their previous value, so the UI
                // still shows the old state.
                mutableLoading.value = false
                mutableError.value = it
            }
    }

    fun trackScreenView() {
        // Records this screen as the referrer, with empty strings and no tap action.
        logger.addReferrer(AnalyticsTracker.Referrer(ScreenName.LIVE_DETAIL, "", TapAction.NONE, ""))
    }

    fun logAnnouncementView() {
        logger.trackLiveViewedDetail(announcementId, source)
    }

    /**
     * Routes with the advertiser passed in, not the advertiser field.
     */
    fun openAdvertiser(context: Context, advertiser: AdvertiserDto) {
        router.routeToBrandPage(context, advertiser, false, null, false, false, null, null)
    }

    fun openAnnouncement(context: Context, announcementId: Long) {
        router.openPublisherPage(context, announcementId, ScreenName.LIVE_DETAIL)
    }

    fun openAnnouncementForResult(activity: Activity, announcementId: Long, requestCode: Int) {
        router.openRecipeRequest(activity, announcementId, ScreenName.LIVE_DETAIL, requestCode)
    }

    /**
     * Changes only local state. It makes no repository call and logs nothing, and it does nothing
     * when advertiser is null.
     */
    fun setFollowed2(followed: Boolean) {
        advertiser?.let {
            it.isFollowed = followed
            mutableFollowed.postValue(followed)
        }
    }
}
