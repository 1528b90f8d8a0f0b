/*
 * ViewModel for an advertiser's brand page that tracks following the advertiser, loads its brand
 * detail, opens its links and gates scroll requests. Callers must call setup first, because
 * advertiserDto unwraps a null holder and wireframe is lateinit. Follow changes go through
 * followAction, which toggleFollow reads to choose between follow and unfollow, and through two
 * busy flags merged into followStateLiveData. Scroll positions from onPositionChanged wait in
 * scrollStateSource until onScrollStateSet reports an idle RecyclerView. Failures are posted to
 * errorEventLiveData or passed to the wireframe.
 */
package advertiser

import app.logging.AnalyticsTracker
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.core.DateUtils
import java.util.Date
import kotlinx.coroutines.launch
import app.util.AddressCombiner
import logging.ErrorLogger
import app.menu.ScreenName
import navigation.AppRouter
import app.history2.CommonPrefs
import app.repository.AdvertiserRepository
import tv.every.delishkitchen.core.model.brand.BrandDetail
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.features.feature_brand_detail.FailedToFetchBrandDetail
import tv.every.delishkitchen.features.feature_brand_detail.FailedToFollow
import tv.every.delishkitchen.repos.FavoriteRepository

class AdvertiserViewModel2(
    private val advertiserRepository: AdvertiserRepository,
    private val favoriteRepository: FavoriteRepository,
    private val commonPreference: CommonPrefs,
    private val logger: AnalyticsTracker,
    private val router: AppRouter
) : ViewModel() {
    /**
     * Stays null until setup runs, so reading advertiserDto earlier throws a NullPointerException.
     */
    private var advertiser: AdvertiserDto? = null
    private var autoFollow = false
    private var useUserId = false
    private var linkUrl: String? = null
    /**
     * Receives the callbacks for URIs, errors, login and group selection; any use before setup
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var wireframe: FavoriteCallbacks

    private val followingLoading = MutableLiveData(false)
    private val followingLoadingState: LiveData<Boolean> = followingLoading
    private val followState = MutableLiveData(false)
    private val followStateState: LiveData<Boolean> = followState
    /**
     * Shows busy while a follow toggle or a brand detail load is running, because the lambda
     * yields true when either source is true.
     */
    private val followStateMerged = AddressCombiner.combine(followingLoadingState, followStateState) { x, y -> x == true || y == true }
    private val followAction = MutableLiveData<FollowAction>()
    private val followActionState: LiveData<FollowAction> = followAction
    private val brandDetailState = MutableLiveData<BrandDetail>()
    private val brandDetailStateView: LiveData<BrandDetail> = brandDetailState
    private val errorEvent = MutableLiveData<Any>()
    private val errorEventState: LiveData<Any> = errorEvent
    private val scrollStateSource = MutableLiveData<Int>()
    private val scrollStateSignal = MutableLiveData(ScrollState.UNKNOWN)
    /**
     * Shared by the scroll gate and setPosition, so a position stored here is treated as already
     * delivered.
     */
    private var lastPosition: Int = 0
    // Emits a requested position only once scrolling is idle and it differs from the last one.
    private val scrollMerged = AddressCombiner.combine(scrollStateSource, scrollStateSignal) { position, state ->
        if (state == ScrollState.IDLE && position != null && position != lastPosition) {
            // Example: lastPosition 0, position 5 and state DRAGGING give null; a later IDLE emits
            // 5 and stores it, and a second IDLE then gives null.
            lastPosition = position
            position
        } else {
            // Observers receive this null too, so they must ignore null values.
            null
        }
    }
    /**
     * Forwards onScrollStateChanged values directly, without the idle gate.
     */
    private val scrollStateLive = MutableLiveData<Int>()
    private val scrollStateLiveView: LiveData<Int> = scrollStateLive

    val advertiserDto: AdvertiserDto
        get() = advertiser!!
    val brandDetailLiveData: LiveData<BrandDetail>
        get() = brandDetailStateView
    val errorEventLiveData: LiveData<Any>
        get() = errorEventState
    val followActionLiveData: LiveData<FollowAction>
        get() = followActionState
    val scrollStateLiveData: LiveData<Int?>
        get() = scrollMerged
    val scrollStateViewLiveData: LiveData<Int>
        get() = scrollStateLiveView

    val followStateLiveData: LiveData<Boolean>
        get() = followStateMerged
    val followStateSignalLiveData: LiveData<Boolean>
        get() = followStateState

    private fun openLink() {
        // Blank or null links are ignored.
        linkUrl?.takeIf { it.isNotBlank() }?.also { link ->
            val userId = commonPreference.userId
            // The user id placeholder is filled only when requested and a user id exists.
            val linkUrl = link.replace("replace-with-user-id", if (useUserId && userId != null) userId.toString() else "")
            try {
                // Logs the link as given, before the user id placeholder is replaced.
                logger.trackBrandDetailOpenWebView(link)
                val uri = Uri.parse(linkUrl)
                wireframe.onOpenUri(uri)
            } catch (e: NullPointerException) {
                ErrorLogger.d(e)
            }
        }
    }

    fun onScrollStateChanged(position: Int) {
        scrollStateLive.postValue(position)
    }

    fun onScrollStateSet(state: Int) {
        scrollStateSignal.postValue(ScrollState.fromInt(state))
    }

    fun onPositionChanged(position: Int) {
        scrollStateSource.postValue(position)
    }

    fun markViewed() {
        commonPreference.brandPageFirstVisitDate = DateUtils.instance.formatIso8601(Date())
    }

    /**
     * Because lastPosition is set before posting, the gate sees an equal position and emits
     * nothing. Example: setPosition(3) stores 3 and posts 3, and the gate returns null.
     */
    fun setPosition(position: Int) {
        lastPosition = position
        scrollStateSource.postValue(position)
    }

    fun showError(e: Throwable) {
        wireframe.onError(e)
    }

    fun showWireframeLoading(loading: Boolean) {
        wireframe.onFavoriteChanged(loading)
    }

    /**
     * Updates only local state and followAction; no repository call is made.
     */
    fun setFollowedState(followed: Boolean) {
        advertiserDto.isFollowed = followed
        followAction.postValue(if (followed) FollowAction.FOLLOW else FollowAction.UNFOLLOW)
    }

    fun loadBrandDetail() =
        viewModelScope.launch {
            // Uses followState as the loading flag for this request, and both exit paths clear it
            // again.
            followState.value = true
            val brandDetail = try {
                advertiserRepository.getBrandDetail(advertiserDto.id)
            } catch (e: Throwable) {
                followState.value = false
                // On failure the brand detail LiveData keeps its previous value, and the wrapped
                // error is posted instead.
                errorEvent.value = FailedToFetchBrandDetail(e)
                return@launch
            }
            followState.value = false
            brandDetailState.value = brandDetail
        }

    fun toggleFollow() =
        viewModelScope.launch {
            followingLoading.value = true
            val followed: FollowAction = try {
                // Any value other than FOLLOW leads to a follow, including null. That covers the
                // call from setup, where the posted initial action may not have arrived yet.
                when (followActionState.value) {
                    FollowAction.FOLLOW -> {
                        advertiserRepository.unfollow(advertiserDto.id)
                        FollowAction.UNFOLLOW
                    }
                    else -> {
                        advertiserRepository.follow(advertiserDto.id)
                        FollowAction.FOLLOW
                    }
                }
            } catch (e: Throwable) {
                // Clears the busy flag before reporting, so the merged follow state does not stay
                // true after a failure.
                followingLoading.value = false
                errorEvent.value = FailedToFollow(e)
                return@launch
            }
            followingLoading.value = false
            // The DTO and followAction change only after the repository call succeeds, so a failed
            // toggle keeps the previous state.
            advertiserDto.isFollowed = followed == FollowAction.FOLLOW
            followAction.value = followed
            when (followed) {
                FollowAction.FOLLOW -> logger.trackFollowAdvertiser(ScreenName.BRAND, null, advertiserDto.id, advertiserDto.name)
                FollowAction.UNFOLLOW -> logger.trackUnfollowAdvertiser(ScreenName.BRAND, null, advertiserDto.id)
            }
        }

    /**
     * Fields are assigned before openLink and toggleFollow run, because both of them read linkUrl,
     * wireframe and advertiser.
     */
    fun setup(advertiser: AdvertiserDto, autoFollow: Boolean, useUserId: Boolean, linkUrl: String?, wireframe: FavoriteCallbacks) {
        this.advertiser = advertiser
        this.autoFollow = autoFollow
        this.useUserId = useUserId
        this.linkUrl = linkUrl
        this.wireframe = wireframe
        followAction.postValue(if (advertiser.isFollowed) FollowAction.FOLLOW else FollowAction.UNFOLLOW)
        if (linkUrl != null) {
            openLink()
        }
        // Auto-follow only starts a request when the advertiser is not already followed, so it
        // never unfollows.
        if (autoFollow && !advertiser.isFollowed) {
            toggleFollow()
        }
    }

    /**
     * Counts the user as logged in when the stored token is not empty.
     */
    fun hasLoginToken() = commonPreference.token.isNotEmpty()

    fun openAdvertiserSite() {
        // The link is tracked and reported before parsing. A parse or callback exception goes to
        // reportException rather than errorEvent.
        logger.trackMovedBrandLink(advertiserDto.id, advertiserDto.name, advertiserDto.link)
        logger.reportMessage(advertiserDto.link)
        try {
            val uri = Uri.parse(advertiserDto.link)
            wireframe.onShareUri(uri)
        } catch (e: Exception) {
            logger.reportException(e)
        }
    }

    fun trackTabSelected(tabName: String, isSelected: Boolean, referrer: String?) {
        logger.trackViewedBrandPage(advertiserDto.id, advertiserDto.name, referrer, tabName, isSelected)
    }

    fun saveRecipeToFavorite(recipe: RecipeDto) {
        // Waits for the wireframe to hand over a group after its login check, then runs the
        // request in viewModelScope.
        wireframe.onLoginRequired { group ->
            viewModelScope.launch {
                try {
                    val favorites = PutFavorites(listOf(recipe.id), group.groupId)
                    // Sends a one-recipe PutFavorites for the chosen group. A failure ends the
                    // coroutine silently, with no error event.
                    favoriteRepository.deleteFavorites(favorites)
                } catch (e: Throwable) {
                    return@launch
                }

                // The callback argument is destructured into a context and a result, whose group
                // id and name open the recipe comment screen.
                wireframe.onGroupSelected(group) { (context, result) ->
                    router.openRecipeComment(context, result.groupId, result.name)
                }
            }
        }
    }

    companion object;
    /**
     * Maps RecyclerView scroll constants; any other integer becomes UNKNOWN. Because the signal
     * starts as UNKNOWN, the gate emits nothing until the first IDLE report.
     */
    enum class ScrollState {
        IDLE, DRAGGING, SETTLING, UNKNOWN;

        companion object {
            fun fromInt(i: Int) = when (i) {
                RecyclerView.SCROLL_STATE_IDLE -> IDLE
                RecyclerView.SCROLL_STATE_DRAGGING -> DRAGGING
                RecyclerView.SCROLL_STATE_SETTLING -> SETTLING
                else -> UNKNOWN
            }
        }
    }

    enum class FollowAction {
        FOLLOW, UNFOLLOW
    }
}
