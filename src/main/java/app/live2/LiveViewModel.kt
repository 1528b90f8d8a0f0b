/*
 * Loads one live's detail and feeds its screen through LiveData. refreshLiveDetail sets the
 * detail, the follow flag and the counts, then either signals a streaming live or loads the
 * announcement. The player made by createPlayer reports its state and its metadata cues, and the
 * cues update the viewer count and the reactions of others. Chat needs connectChat first, then
 * onTokenReceived once tokenSucceeded is true, and the token is kept between the two calls. The
 * viewer's own reactions are batched each second, and the analytics methods log watch time and
 * taps.
 */
package app.live2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.history2.CommonPrefs
import app.livechat.ChatController
import app.livechat.ChatController.ChatMessageItem
import app.livechat.ChatController.ConnectionState
import app.livechat.PlayerFactory
import app.livechat.PlayerFactory.PlayerState
import app.logging.AnalyticsTracker
import app.menu.FavoriteButtonType
import app.menu.ScreenName
import app.menu.TapAction
import app.repository.AdvertiserRepository
import app.repository.LiveRepository
import app.repository.UserLocationRepository
import com.amazonaws.ivs.player.Player
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.ErrorLogger
import navigation.AppRouter
import tv.every.delishkitchen.core.model.live.Announcement
import tv.every.delishkitchen.core.model.live.LiveDetail
import tv.every.delishkitchen.core.model.live.LiveInfo
import tv.every.delishkitchen.core.model.live.LiveState
import tv.every.delishkitchen.core.model.live.Recipe
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

/**
 * State of one live stream screen: the live's detail, the player's state, the chat room, the
 * viewer's reactions and the nickname used in the chat. `from` is the screen that opened it and
 * `action` the tap that did, logged with the watch time.
 */
class LiveViewModel(
    private val liveRepository: LiveRepository,
    private val userLocationRepository: UserLocationRepository,
    private val commonPreference: CommonPrefs,
    private val advertiserRepository: AdvertiserRepository,
    private val router: AppRouter,
    private val logger: AnalyticsTracker,
    private val liveId: Long,
    private val from: ScreenName,
    private val action: TapAction
) : ViewModel() {

    private val liveDetailMutable = MutableLiveData<LiveDetail>()
    val liveDetail: LiveData<LiveDetail> = liveDetailMutable

    // The announcement of a live that is not streaming yet: its time range and title.
    private val liveRefreshMutable = MutableLiveData<Announcement>()
    val liveRefresh: LiveData<Announcement> = liveRefreshMutable

    // A streaming live was loaded: the screen asks for the sound.
    private val detailShownMutable = MutableLiveData<Unit>()
    val detailShown: LiveData<Unit> = detailShownMutable

    // The detail is bound: the screen places its controls around the player.
    private val liveRefreshSignalMutable = MutableLiveData<Unit>()
    val liveRefreshSignal: LiveData<Unit> = liveRefreshSignalMutable

    // Reactions of the other viewers since the last count.
    private val reactionCountMutable = MutableLiveData<Int>()
    val reactionCount2: LiveData<Int> = reactionCountMutable

    private val viewerCountMutable = MutableLiveData<Long>()
    val viewerCount2: LiveData<Long> = viewerCountMutable

    // A reported comment was accepted.
    private val commentPostedMutable = MutableLiveData<Unit>()
    val commentPosted: LiveData<Unit> = commentPostedMutable

    private val chatStateMutable = MutableLiveData<PlayerState>()
    val chatState: LiveData<PlayerState> = chatStateMutable

    private val tokenSucceededMutable = MutableLiveData<Boolean>()
    val tokenSucceeded: LiveData<Boolean> = tokenSucceededMutable

    private val connectionStateMutable = MutableLiveData<ConnectionState>()
    val connectionState: LiveData<ConnectionState> = connectionStateMutable

    private val chatAvailableMutable = MutableLiveData<Boolean>()
    val chatAvailable: LiveData<Boolean> = chatAvailableMutable

    private val commentPostedDataMutable = MutableLiveData<ChatMessageItem>()
    val commentPostedData: LiveData<ChatMessageItem> = commentPostedDataMutable

    // Whether saving the nickname failed: false once it is saved, true when the server refused it.
    private val nicknameUpdatedMutable = MutableLiveData<Boolean>()
    val nicknameUpdated: LiveData<Boolean> = nicknameUpdatedMutable

    private val followedMutable = MutableLiveData<Boolean>()
    val followed: LiveData<Boolean> = followedMutable

    private val chatOpenMutable = MutableLiveData<Boolean>()
    val chatOpen: LiveData<Boolean> = chatOpenMutable

    // True while the keyboard is up.
    private val chatEnabledMutable = MutableLiveData<Boolean>()
    val chatEnabled: LiveData<Boolean> = chatEnabledMutable

    private var chatController: ChatController? = null
    private var chatToken: String? = null
    private var autoPlayed = false
    /**
     * Start of the watch time that logLiveWatch reports; it is set at creation and reset by
     * logPageExit.
     */
    private var enteredTime = System.currentTimeMillis()
    /**
     * The last total reaction count, from the detail or from a cue. It stays null until one of
     * them gives a count.
     */
    private var reactionCount: Int? = null
    /**
     * The viewer's own taps on this screen, for logLiveView. pendingReactions holds the taps not
     * yet sent.
     */
    private var myReactionCount = 0
    private var pendingReactions = 0
    private var reactionJob: Job? = null

    // Callbacks of the chat room and the player may come from other threads: values are set on
    // the main thread one by one, so no chat message or player state is merged away.
    private fun <T> MutableLiveData<T>.emit(value: T) {
        // viewModelScope runs on the main dispatcher, so values are set in call order. Once the
        // view model is cleared, the scope is cancelled and later values are dropped.
        viewModelScope.launch { this@emit.value = value }
    }

    fun refreshLiveDetail() = viewModelScope.launch {
        // A failure in either request is logged. Whatever was set before the failure stays set,
        // for example the detail when only the announcement request fails.
        runCatching {
            val detail = liveRepository.getLiveDetail(liveId).data.live
            liveDetailMutable.value = detail
            followedMutable.value = detail.advertiser?.isFollowed ?: false
            viewerCountMutable.value = detail.viewerCount
            // The total is kept, not emitted, so that later cues are counted from it.
            reactionCount = detail.reactionCount
            liveRefreshSignalMutable.value = Unit
            if (detail.state == LiveState.STREAMING) {
                detailShownMutable.value = Unit
            } else {
                liveRefreshMutable.value = liveRepository.getLiveAnnouncement(liveId)
            }
        }.onFailure {
            ErrorLogger.d(it)
        }
    }

    // The live's metadata cues carry its counts as JSON, e.g. {"reaction_count":12,"viewer_count":40}.
    private fun onLiveInfo(text: String) {
        // A cue that fails to parse is ignored.
        val info = runCatching {
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(text, LiveInfo::class.java)
        }.getOrNull() ?: return
        val last = reactionCount
        reactionCount = info.reactionCount
        // Only a rise is emitted, as a difference: with a last total of 12, a cue of 15 emits 3. A
        // fall or an equal count only updates the total, and with no earlier total nothing is
        // emitted.
        if (last != null && info.reactionCount > last) {
            reactionCountMutable.emit(info.reactionCount - last)
        }
        // The viewer count is emitted on every cue that parses.
        viewerCountMutable.emit(info.viewerCount)
    }

    /**
     * Each call builds a new PlayerFactory tied to this view model: the first lambda receives
     * player states, the second the metadata text.
     */
    fun createPlayer(context: Context): Player = PlayerFactory(
        { state -> chatStateMutable.emit(state) },
        { text -> onLiveInfo(text) }
    ).createPlayer(context)

    // region Chat
    fun connectChat() = viewModelScope.launch {
        runCatching {
            liveRepository.getChatToken(liveId)
        }.onSuccess {
            // The token is stored before tokenSucceeded turns true, so onTokenReceived, called
            // after that, finds it.
            chatToken = it
            tokenSucceededMutable.value = true
        }.onFailure {
            ErrorLogger.d(it)
            tokenSucceededMutable.value = false
        }
    }

    fun onTokenReceived() {
        // Without a stored token nothing happens. An earlier controller is disconnected first, so
        // this view model keeps one room at a time.
        val token = chatToken ?: return
        chatController?.disconnect()
        // A missing user id is passed as 0. The callbacks cast what the controller reports and
        // throw on any other type, and chat counts as available only while the state is CONNECTED.
        val controller = ChatController(
            commonPreference.userId ?: 0L,
            liveId.toString(),
            { state: Any? ->
                connectionStateMutable.emit(state as ConnectionState)
                chatAvailableMutable.emit(state == ConnectionState.CONNECTED)
            },
            { item: Any? -> commentPostedDataMutable.emit(item as ChatMessageItem) }
        )
        chatController = controller
        // The room is set up with the region and the token before connect.
        controller.initRoom(AppConfig.LIVE_CHAT_REGION, token)
        controller.connect()
    }

    fun disconnectChat() {
        chatController?.disconnect()
        chatController = null
    }

    fun sendChatMessage(message: String) {
        // Does nothing while no controller exists; a user with no name is sent as an empty name.
        chatController?.sendMessage(message, commonPreference.user?.name ?: "")
    }

    // Reports another viewer's comment.
    fun postComment(userId: Long, messageId: String, message: String) = viewModelScope.launch {
        runCatching {
            liveRepository.reportLive(liveId, userId, messageId, message)
        }.onSuccess {
            // Only a true result counts as accepted; false emits nothing.
            if (it) {
                commentPostedMutable.value = Unit
            }
        }.onFailure {
            ErrorLogger.d(it)
        }
    }

    fun hasNickname(): Boolean = !commonPreference.user?.name.isNullOrBlank()

    fun updateNickname(nickname: String) = viewModelScope.launch {
        runCatching {
            userLocationRepository.uploadName(nickname)
        }.onSuccess {
            commonPreference.setUserName(nickname)
            nicknameUpdatedMutable.value = false
        }.onFailure {
            ErrorLogger.d(it)
            nicknameUpdatedMutable.value = true
        }
    }
    // endregion

    // region Screen state
    fun isAutoPlayed(): Boolean = autoPlayed

    fun markAutoPlayed() {
        autoPlayed = true
    }

    fun setChatEnabled(enabled: Boolean) {
        chatEnabledMutable.value = enabled
    }

    fun toggleChatOpen() {
        // A chat that was never opened counts as closed, so the first toggle opens it.
        chatOpenMutable.value = !(chatOpen.value ?: false)
    }

    // Remembers this live as opened, so the start does not open it once more.
    fun registerPushToken() {
        commonPreference.liveOpenedId = liveId
    }
    // endregion

    /**
     * Counts the viewer's own reaction. Reactions tapped within a second go to the server as one
     * count.
     */
    fun scheduleViewCount() {
        myReactionCount += 1
        pendingReactions += 1
        // A running job sends the new taps at its next tick, so no second job is started.
        if (reactionJob?.isActive == true) {
            return
        }
        reactionJob = viewModelScope.launch {
            // Taps at 0, 0.3 and 0.8 s send one like of 3 at about 1 s. The loop ends unless more
            // taps came during the wait, and those are sent a second later. A failed send is
            // logged and its count is not sent again.
            while (pendingReactions > 0) {
                delay(REACTION_INTERVAL_MS)
                val count = pendingReactions
                pendingReactions = 0
                runCatching { liveRepository.likeLive(liveId, count) }.onFailure { ErrorLogger.d(it) }
            }
        }
    }

    // region Advertiser
    fun toggleFollow() = viewModelScope.launch {
        // Does nothing until a detail with an advertiser is loaded.
        val advertiser = liveDetail.value?.advertiser ?: return@launch
        runCatching {
            // The new state is the opposite of the one shown. An unknown state counts as not
            // followed, so the first tap follows.
            val follow = !(followed.value ?: false)
            if (follow) {
                advertiserRepository.follow(advertiser.id)
            } else {
                advertiserRepository.unfollow(advertiser.id)
            }
            follow
        }.onSuccess { follow ->
            advertiser.isFollowed = follow
            // The advertiser in the detail is updated as well, so it agrees with followed.
            followedMutable.value = follow
            if (follow) {
                logger.trackFollowAdvertiser(ScreenName.LIVE_DETAIL, null, advertiser.id, advertiser.name)
            } else {
                logger.trackUnfollowAdvertiser(ScreenName.LIVE_DETAIL, null, advertiser.id)
            }
        }.onFailure {
            ErrorLogger.d(it)
        }
    }

    fun setFollowed(followed: Boolean) {
        // Sets the state without calling the server; it is ignored while no advertiser is loaded.
        val advertiser = liveDetail.value?.advertiser ?: return
        advertiser.isFollowed = followed
        followedMutable.value = followed
    }

    fun openAdvertiser(activity: Activity, requestCode: Int) {
        val advertiser = liveDetail.value?.advertiser ?: return
        router.routeToAdvertiserRecipe(activity, liveId, advertiser, ScreenName.LIVE_DETAIL, requestCode)
    }
    // endregion

    // region Analytics
    fun logPageExit() {
        // Restarts the watch timer that logLiveWatch measures from, and logs the live as opened.
        enteredTime = System.currentTimeMillis()
        logger.trackLiveOpened(liveId)
    }

    fun logLiveView() {
        logger.trackLiveReaction(liveId, myReactionCount.toLong())
    }

    fun logLiveWatch(muted: Boolean) {
        // Watch time runs from enteredTime to now, and sound is reported on when not muted. The
        // advertiser id is 0 when no advertiser is loaded.
        logger.trackLiveViewed(
            liveId, enteredTime, System.currentTimeMillis(), action, !muted,
            liveDetail.value?.advertiser?.id ?: 0
        )
    }

    fun logPopupTap(popupType: String) {
        logger.trackLiveViewedPopup(liveId, popupType)
    }

    fun logPopupShown(popupType: String, showLive: Boolean) {
        logger.trackLiveTappedPopup(liveId, popupType, showLive)
    }

    fun logRecipeListOpen() {
        logger.trackLiveTappedRecipe(liveId, false)
    }

    fun logRecipeDetail(recipe: Recipe) {
        logger.trackLiveTappedRecipeItem(liveId, recipe.id, false)
    }

    fun logLiveClose() {
        logger.trackLiveTappedShop(liveId, false)
    }

    fun logCommentLike(productId: Long) {
        logger.trackLiveTappedShopItem(liveId, productId, false)
    }

    fun logRecipeTap(recipe: Recipe, advertiser: AdvertiserDto?) {
        logger.trackAddedFavoriteRecipe(
            recipe, FavoriteButtonType.BUTTON, ScreenName.LIVE_DETAIL, advertiser?.id, advertiser?.name
        )
    }

    fun logRecipeButtonTap(recipe: Recipe) {
        logger.trackRemovedFavoriteRecipe(recipe, FavoriteButtonType.BUTTON, ScreenName.LIVE_DETAIL)
    }
    // endregion

    companion object {
        /**
         * The wait before each batch of the viewer's reactions is sent.
         */
        private const val REACTION_INTERVAL_MS = 1000L
    }
}
