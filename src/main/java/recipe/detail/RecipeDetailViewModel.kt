/*
 * Backs a recipe detail screen by keeping the selected recipe and exposing LiveData streams that
 * the screen observes, most of them one-shot events wrapped in SingleUseHolder. User actions such
 * as favoriting, following an advertiser, adding to a group or the shopping list, and marking a
 * recipe cooked each launch a coroutine in viewModelScope. That coroutine calls an API or
 * repository, then posts the result to LiveData or broadcasts it on an EventRelay bus. Two
 * subscriptions opened in init route EventHub events into openRecipeFrom and sharedEvent. Every
 * LiveData write uses postValue, so it works from IO threads. setSelectedRecipe must run before
 * setRecipeUpdate or updateActionType, or their updates are dropped.
 */
package recipe.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.api.FavoriteApi
import app.api.RecipeApi
import app.core.DateUtils
import app.core.UserPropertiesLogger
import app.event.BoolBusEvent
import app.event.BusEvent
import app.event.EventHub
import app.event.EventRelay
import app.event.FavBusEvent
import app.recipe4.RecipeViewRecorder
import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import app.menu.FavoriteButtonStyle
import app.menu.ScreenName
import app.history2.CommonPrefs
import app.repository.AdvertiserRepository
import app.repository.MealMenuRepository
import app.repository.UserLocationRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemNum
import util.once.SingleUseHolder
import logging.ErrorLogger

/**
 * レシピ詳細画面で使用するViewModel
 *
 * @param userRepository [UserLocationRepository]
 * @param recipeViewHistoryRepository [RecipeViewRecorder]
 * @param recipeApi [RecipeApi]
 * @param advertiserRepository [AdvertiserRepository]
 * @param favoriteApi [FavoriteApi]
 * @param mealMenuRepository [MealMenuRepository]
 * @param commonPreference [CommonPrefs]
 * @param logger [AnalyticsTracker]
 */
class RecipeDetailViewModel(
    private val userRepository: UserLocationRepository,
    private val recipeViewHistoryRepository: RecipeViewRecorder,
    private val recipeApi: RecipeApi,
    private val advertiserRepository: AdvertiserRepository,
    private val favoriteApi: FavoriteApi,
    private val mealMenuRepository: MealMenuRepository,
    private val commonPreference: CommonPrefs,
    private val logger: AnalyticsTracker,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : ViewModel() {

    /**
     * Plain field rather than LiveData, used to filter per-recipe updates; while it is null,
     * setRecipeUpdate and updateActionType return without posting.
     */
    private var _selectedRecipe: RecipeDto? = null

    /**
     * アクションタイプ
     */
    private val _actionType = MutableLiveData<FavoriteButtonStyle>()
    /**
     * Posted only when updateActionType's recipeId matches the selected recipe.
     */
    val actionType: LiveData<FavoriteButtonStyle> = _actionType

    /**
     * レシピ自体が更新された場合
     */
    private val _recipeUpdate = MutableLiveData<RecipeDto>()
    val recipeUpdate: LiveData<RecipeDto> = _recipeUpdate

    /**
     * Written only by setRemainingFavorites; registerFavorite reads the favorite quota from its
     * response but does not post it here.
     */
    private val _remainingFavorites = MutableLiveData<Int>()
    val remainingFavorites: LiveData<Int> = _remainingFavorites

    /**
     * Carries the recipe and its from string, and is posted only after markRecipeCooked succeeds.
     */
    private val _navigation = MutableLiveData<SingleUseHolder<Pair<RecipeDto, String>>>()
    val navigation: LiveData<SingleUseHolder<Pair<RecipeDto, String>>> = _navigation

    /**
     * Fed by the second EventHub subscription in init.
     */
    private val _sharedEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val sharedEvent: LiveData<SingleUseHolder<RecipeDto>> = _sharedEvent

    /**
     * Posted by likeRecipe after the shopping-list call succeeds.
     */
    private val _recipeLike = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val recipeLike: LiveData<SingleUseHolder<RecipeDto>> = _recipeLike

    /**
     * ログイン訴求ダイアログ
     */
    private val _loginPrompt = MutableLiveData<SingleUseHolder<Unit>>()
    val loginPrompt: LiveData<SingleUseHolder<Unit>> = _loginPrompt

    /**
     * お気に入りに登録した
     */
    private val _favoriteRegistered = MutableLiveData<SingleUseHolder<RecipeDto>>()
    /**
     * Posted right after addFavorite succeeds, before the login-prompt and review checks, so it
     * fires even when those exit early.
     */
    val favoriteRegistered: LiveData<SingleUseHolder<RecipeDto>> = _favoriteRegistered

    /**
     * お気に入りグループ
     */
    private val _favoriteGroup = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    val favoriteGroup: LiveData<SingleUseHolder<FavoriteGroupDto>> = _favoriteGroup

    /**
     * フォロー状態
     */
    private val _followed = MutableLiveData<Boolean>()
    val followed: LiveData<Boolean> = _followed

    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int> = _count

    /**
     * 課金が必要
     */
    private val _paymentRequired = MutableLiveData<SingleUseHolder<RecipeDto>>()
    /**
     * Posted when addFavorite fails with HTTP 402.
     */
    val paymentRequired: LiveData<SingleUseHolder<RecipeDto>> = _paymentRequired

    /**
     * 毎週発行されるメニューを流すlivedata
     */
    private val _weeklyMenu = MutableLiveData<SingleUseHolder<WeeklyMealMenuDto>>()
    val weeklyMenu: LiveData<SingleUseHolder<WeeklyMealMenuDto>> = _weeklyMenu

    private val _recipeData = MutableLiveData<RecipeDto>()
    val recipeData: LiveData<RecipeDto> = _recipeData

    /**
     * Whether the shown recipe's video may play; the viewer pauses it while its dialogs are open.
     */
    private val _playing = MutableLiveData<Boolean>()
    val playing: LiveData<Boolean> = _playing

    /**
     * GONE hides the viewer's swipe navigation for good.
     */
    private val _swipeNavVisibility = MutableLiveData<Int>()
    val swipeNavVisibility: LiveData<Int> = _swipeNavVisibility

    /**
     * The viewer's pager scroll state (ViewPager.SCROLL_STATE_*).
     */
    private val _scrollState = MutableLiveData<Int>()
    val scrollState: LiveData<Int> = _scrollState

    /**
     * Attached only to recordViewHistory's coroutine; the other coroutines catch their own errors
     * with try/catch.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        ErrorLogger.d(exception)
    }

    val selectedRecipe: RecipeDto? get() = _selectedRecipe

    init {
        // イベントバスを購読
        viewModelScope.launch {
            // consumeEach suspends until the channel closes or viewModelScope is cancelled; event
            // types not matched by the when are ignored.
            EventHub.openSubscription().consumeEach { event ->
                when (event) {
                    is BusEvent.AddCookedRecipeBusEvent ->
                        openRecipeFrom(event.recipeDto, event.from)
                }
            }
        }

        // イベントバスを購読
        viewModelScope.launch {
            // This is a second, independent subscription. It handles only
            // OpenQuavoNixBusEvent.
            EventHub.openSubscription().consumeEach { event ->
                when (event) {
                    is BusEvent.OpenQuavoNixBusEvent ->
                        _sharedEvent.postValue(SingleUseHolder(event.recipeDto))
                }
            }
        }
    }

    /**
     * An absent user is treated as anonymous and continues. For example, if the dialog was last
     * shown 3600 seconds ago it is skipped, and at 90000 seconds it is shown and the new time is
     * stored.
     */
    private fun promptLoginIfDue(loginAppealLastShowedTimestamp: String) {
        // すでにログインしていれば処理を行わない
        commonPreference.user?.let {
            if (!it.isAnonymous) {
                return
            }
        }

        // 前回表示時からsecondsSinceの秒数が24時間未満の場合、表示を行わない
        val secondsSince = DateUtils.instance.secondsSince(commonPreference.showedLoginAppealDialogTime)
        if (secondsSince < 86400L) {
            return
        }

        // commonPreference#setShowedLoginAppealDialogTimeにaddFavoriteAPIのレスポンスで得られるmeta.serverTimeを渡す
        commonPreference.setShowedLoginAppealDialogTime(loginAppealLastShowedTimestamp)

        // 表示を行う
        _loginPrompt.postValue(SingleUseHolder(Unit))
    }

    /**
     * レシピをお気に入りに登録する.
     */
    private fun registerFavorite(recipe: RecipeDto) {
        // The favorite-limit check at the end runs after both success and caught failure, but not
        // after the login-prompt return.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If this call throws, none of the following steps in the try run; the bus event
                // and favoriteRegistered are posted only on success.
                val res = favoriteApi.addFavorite(PutFavorite(recipe.id))

                // 登録日付記録
                commonPreference.setFirstAddFavoriteTime(DateUtils.instance.nowIso8601())

                // イベントバスへイベント配信
                launch(Dispatchers.Main) {
                    // Posted from a child coroutine on Main, so the IO coroutine continues without
                    // waiting; true marks the recipe as registered.
                    EventRelay.bus.post(
                        FavBusEvent(
                            "GROBAL_FAV_REGISTER",
                            recipe.id,
                            recipe.primaryCategory,
                            true,
                            recipe.title,
                            "",
                            null
                        )
                    )
                }

                _favoriteRegistered.postValue(SingleUseHolder(recipe))

                // ログイン訴求ダイアログの表示
                if (res.data.loginAppeal) {
                    // return@launch leaves the whole outer coroutine, so on a login appeal both
                    // the review check and the favorite-limit logging at the end are skipped.
                    promptLoginIfDue(res.meta.serverTime)
                    return@launch
                }
                // A null paymentContext skips the review prompt entirely.
                val paymentContext = res.meta.paymentContext
                if (paymentContext != null) {
                    val reviewPromptEnabled =
                        firebaseRemoteConfig.getBoolean("android_app_in_review_enable")
                    // The number of favorites already used, e.g. limit 20 with 15 remaining gives
                    // 5.
                    val count = paymentContext.favoriteLimit - paymentContext.favoriteRemaining
                    val shouldShowInReviewDialog = if (reviewPromptEnabled) {
                        // Remote config supplies the reminder interval as a Long, which is
                        // narrowed to Int for the preference check.
                        commonPreference.isReviewPromptAllowedForDays(count, firebaseRemoteConfig.getLong("android_app_in_review_time_before_reminding").toInt())
                    } else {
                        commonPreference.isReviewPromptAllowed(count)
                    }

                    if (shouldShowInReviewDialog) {
                        // The flag tells the listener whether the remote-config review mode chose
                        // this path.
                        EventRelay.mainThreadBus.post(BoolBusEvent("SHOW_REVIEW", reviewPromptEnabled))
                    }
                }
            } catch (payUpRequestApiException: HttpException) {
                // Other HTTP status codes are caught here and dropped without logging.
                if (payUpRequestApiException.code() == 402) {
                    _paymentRequired.postValue(SingleUseHolder(recipe))
                }
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }

            // runCatching keeps a repository failure from escaping the coroutine; it is logged
            // instead.
            runCatching { userRepository.isFavoriteLimitReached() }
                .onSuccess {
                    if (it) UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.FavLimited())
                }
                .onFailure { ErrorLogger.e(it, "error.") }
        }
    }

    /**
     * レシピをお気に入りから削除する.
     */
    private fun unregisterFavorite(recipeDto: RecipeDto) {
        // Unlike registration, no LiveData is updated here; the only outward signal is the bus
        // event with false.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                favoriteApi.deleteFavorites(PutFavorites(recipeDto.id))

                // イベントバスへイベント配信
                launch(Dispatchers.Main) {
                    EventRelay.bus.post(
                        FavBusEvent(
                            "GROBAL_FAV_REGISTER",
                            recipeDto.id,
                            recipeDto.primaryCategory,
                            false,
                            recipeDto.title,
                            "",
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }
        }
    }

    /**
     * 毎週発行されるメニューを流す
     */
    fun loadWeeklyMenu(date :Long) {

        viewModelScope.launch(Dispatchers.IO) {
            // Failures are logged and nothing is posted, so observers keep the last weekly menu
            // they received.
            runCatching { mealMenuRepository.getWeeklyMealMenu2(date) }
                .onSuccess { _weeklyMenu.postValue(SingleUseHolder(it)) }
                .onFailure { ErrorLogger.e(it, "error.") }
        }
    }

    /**
     * postValue hands off to the main thread, so if several values are posted before it runs,
     * observers see only the last.
     */
    fun setRecipeData(data: RecipeDto) {
        _recipeData.postValue(data)
    }

    fun setPlaying(playing: Boolean) {
        _playing.postValue(playing)
    }

    fun setScrollState(state: Int) {
        _scrollState.postValue(state)
    }

    fun setCount(i: Int) {
        _count.postValue(i)
    }

    fun setFollowed(newFollowed: Boolean) {
        _followed.postValue(newFollowed)
    }

    /**
     * レシピ閲覧履歴を保存
     */
    fun recordViewHistory(recipeDto : RecipeDto) {
        // Adding runs before trimming, so the new entry counts toward the trim; if adding throws,
        // the handler logs it and trimming is skipped.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            recipeViewHistoryRepository.addViewHistory(recipeDto, DateUtils.instance.nowIso8601())
            recipeViewHistoryRepository.trimViewHistory()
        }
    }

    /**
     * 選択されたレシピを更新する.
     *
     * @param recipeDto レシピDTO
     */
    fun setSelectedRecipe(recipeDto: RecipeDto?) {
        // Passing null stops setRecipeUpdate and updateActionType from posting until another
        // recipe is selected.
        _selectedRecipe = recipeDto
    }

    /**
     * 広告主のフォロー/解除
     *
     * @param advertiser [AdvertiserDto]
     */
    fun toggleAdvertiserFollow(recipe :RecipeDto, advertiser: AdvertiserDto) {
        // The follow state is read once from the DTO; this method changes neither the DTO nor
        // followed, which changes only through setFollowed.
        val followed = advertiser.isFollowed

        // Launched without a dispatcher, so the repository and logger calls start on
        // viewModelScope's main dispatcher.
        viewModelScope.launch {
            try {
                // 広告主をフォローする
                if (!followed) { // 未フォロー
                    // If follow throws, the follow is not logged to analytics.
                    advertiserRepository.follow(advertiser.id)

                    // フォローログを送る
                    logger.trackFollowAdvertiser(
                        ScreenName.RECIPE_DETAIL,
                        recipe.id.toString(),
                        advertiser.id,
                        advertiser.name
                    )
                } else { // フォロー済
                    // 広告主のフォローを解除する
                    advertiserRepository.unfollow(advertiser.id)

                    // フォロー解除ログを送る
                    logger.trackUnfollowAdvertiser(ScreenName.RECIPE_DETAIL,recipe.id.toString(),
                        advertiser.id)
                }
            } catch (t: Throwable) {
                // Catching Throwable also swallows failures from the analytics calls, so a log
                // error cannot crash the screen.
                ErrorLogger.e(t, "error.")
            }
        }
    }

    /**
     * レシピの「お気に入り」を切り替える.
     */
    fun toggleFavorite(recipe: RecipeDto) {
        // お気に入りに登録済か
        if (recipe.isFavorite) {
            // お気に入りの登録を解除する
            unregisterFavorite(recipe)
        } else {
            // お気に入りの登録を行う
            registerFavorite(recipe)
        }
    }

    /**
     * レシピ自体を更新する.
     */
    fun setRecipeUpdate(recipeDto: RecipeDto) {
        // The id check drops updates for other recipes, e.g. selected id 10 with an update for id
        // 12 posts nothing.
        val current = _selectedRecipe ?: return
        if (current.id == recipeDto.id) {
            _recipeUpdate.postValue(recipeDto)
        }
    }

    /**
     * アクションタイプを更新する.
     */
    fun updateActionType(recipeActionUIType: FavoriteButtonStyle, recipeId: Long) {
        // Uses the same selected-recipe id filter as setRecipeUpdate.
        val current = _selectedRecipe ?: return
        if (current.id == recipeId) {
            _actionType.postValue(recipeActionUIType)
        }
    }

    /**
     * お気に入りの残数を更新する
     */
    fun setRemainingFavorites(favoriteRemaining: Int) {
        _remainingFavorites.postValue(favoriteRemaining)
    }

    /**
     * レシピをAPIに送信し、遷移イベントを流す
     */
    fun openRecipeFrom(recipeDto: RecipeDto, from: String) {
        // Also reached from the EventHub subscription for AddCookedRecipeBusEvent.
        viewModelScope.launch {
            try {
                // Navigation is posted only after this call succeeds; on failure the error is
                // logged and no navigation happens.
                recipeApi.markRecipeCooked(recipeDto.id)
                _navigation.postValue(SingleUseHolder(Pair(recipeDto, from)))
            } catch (t: Throwable) {
                ErrorLogger.e(t, "error.")
            }
        }
    }

    /**
     * Adds a recipe to a favorite group.
     *
     * @param recipe the recipe
     * @param group the group
     */
    fun addToFavoriteGroup(recipe: RecipeDto, group: FavoriteGroupDto) {
        // Runs on the main dispatcher, unlike the IO-bound favorite add and remove.
        viewModelScope.launch {
            try {
                // Sends a one-element list of recipe ids together with the target group id.
                favoriteApi.updateFavorites(PutFavorites(listOf(recipe.id), group.groupId))
                // Observers receive the group only after the update call succeeds.
                _favoriteGroup.postValue(SingleUseHolder(group))
            } catch (e: java.lang.Exception) {
                ErrorLogger.d(e)
            }
        }
    }

    fun likeRecipe(recipeDto: RecipeDto) {
        // Adds the recipe to the shopping list with a quantity of 1 and posts recipeLike only on
        // success.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                recipeApi.addShoppingList(recipeDto.id, PutShoppingItemNum(1))
                _recipeLike.postValue(SingleUseHolder(recipeDto))
            } catch (t: java.lang.Exception) {
                ErrorLogger.e(t, "error.")
            }
        }
    }

    /**
     * Each playback end reason carries a text label, except PLAY, whose label is null.
     */
    enum class PlaybackEndAction(val label: String?){
        PLAY(null),
        ENDED("完全視聴"),
        SKIP("スキップタップ"),
        CLOSE("閉じるタップ")
    }

    /**
     * Seconds holds a count and uses data-class equality. Indefinite is a class rather than an
     * object, so separate instances are not equal to each other.
     */
    sealed class Duration {
        data class Seconds(val seconds: Long) : Duration()
        class Indefinite : Duration()
    }
}
