/*
 * Backs the home screen: it fetches a feed paged by date, today's recommended recipes,
 * notifications and live-stream status on IO coroutines, and publishes the results through
 * LiveData fields. Favorite and survey actions call their APIs and then either post the outcome or
 * log the error. dayOffset is shared state between calls. Each successful loadHomeFeed adds one to
 * it, so the next call asks for the day before, and clear() sets it back to 1. The loading flag
 * stops a second feed request from starting while one is in flight, and a finally block resets it.
 */
package tv.every.delishkitchen.ui.top.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.FavoriteApi
import app.api.SurveyApi
import app.config.AdUnitInfoProvider
import app.core.DateUtils
import app.core.UserPropertiesLogger
import app.history2.CommonPrefs
import app.home2.HomeRepository
import app.logging.AnalyticsEvent
import app.menu.FavoriteButtonType
import app.menu.RecipeListType
import app.menu.ScreenName
import app.menu.SearchType
import app.menu.TapAction
import app.repository.LiveRepository
import app.repository.UserLocationRepository
import app.survey.SurveyRowItem
import util.ScreenUtils
import ads.dfp.DfpAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.AppRouter
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.GetFavoriteDto
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.live.LiveState
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.survey.PostSurveyAnswerData
import tv.every.delishkitchen.core.model.survey.SurveyAction
import tv.every.delishkitchen.core.model.survey.SurveyActionRequest
import tv.every.delishkitchen.core.model.survey.SurveyQuestionActionRequest
import tv.every.delishkitchen.core.model.survey.SurveyQuestionAnswerRequest
import tv.every.delishkitchen.core.model.survey.SurveyRoute
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import util.once.SingleUseHolder
import logging.ErrorLogger

class HomeViewModel(
    application: Application,
    private val userRepository: UserLocationRepository,
    private val homeRepository: HomeRepository,
    private val liveRepository: LiveRepository,
    private val commonPreference: CommonPrefs,
    private val surveysApi: SurveyApi,
    private val favoriteApi: FavoriteApi,
    private val router: AppRouter,
) : AndroidViewModel(application) {

    /**
     * Set from ScreenUtils.isTablet. When true, loadLiveStatus does nothing, and the value is
     * passed to shouldShowDisplayAds.
     */
    private val isGuestUser: Boolean = ScreenUtils.isTablet(getApplication<Application>())

    /**
     * Page cursor for loadHomeFeed. With a value of 1, getStartDate returns today; with 3, it
     * returns two days ago.
     */
    var dayOffset = 1

    private val homeItems = MutableLiveData<SingleUseHolder<Pair<List<Any>, Date>>>()
    private val todaysRecipes = MutableLiveData<SingleUseHolder<List<RecipeDto>>>()
    private val notifications = MutableLiveData<Any>()
    private val loading = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<SingleUseHolder<String>>()
    val liveId = MutableLiveData<Long>()
    val liveStatusText = MutableLiveData<String>()
    private val ingredientSearch = MutableLiveData<SingleUseHolder<Pair<String, SearchType>>>()
    private val favoriteToggled = MutableLiveData<SingleUseHolder<Triple<RecipeDto, Boolean, FavoriteButtonType>>>()
    private val recipeFavorited = MutableLiveData<SingleUseHolder<RecipeDto>>()
    private val favoriteGroupSelected = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    private val premiumRequiredRecipe = MutableLiveData<SingleUseHolder<RecipeDto>>()
    private val loginRequiredEvent = MutableLiveData<SingleUseHolder<Unit>>()
    private val selectedMenu = MutableLiveData<SingleUseHolder<HomeMealMenusDto>>()

    /**
     * Reads and writes the isSystemNotificationDialogViewed preference directly; this class keeps
     * no backing field of its own.
     */
    var isAdsEnabled: Boolean
        get() = commonPreference.isSystemNotificationDialogViewed
        set(value) {
            commonPreference.isSystemNotificationDialogViewed = value
        }

    val premiumRequiredLiveData: LiveData<SingleUseHolder<RecipeDto>>
            get() = premiumRequiredRecipe

    val favoriteToggledLiveData: LiveData<SingleUseHolder<Triple<RecipeDto, Boolean, FavoriteButtonType>>>
        get() = favoriteToggled

    val loadingLiveData: MutableLiveData<Boolean> get() = loading

    val recipeFavoritedLiveData: LiveData<SingleUseHolder<RecipeDto>>
        get() = recipeFavorited

    val favoriteGroupLiveData: LiveData<SingleUseHolder<FavoriteGroupDto>>
        get() = favoriteGroupSelected

    val errorMessageLiveData: MutableLiveData<SingleUseHolder<String>>
        get() = errorMessage

    val selectedMenuLiveData: LiveData<SingleUseHolder<HomeMealMenusDto>>
        get() = selectedMenu

    val loginRequiredLiveData: LiveData<SingleUseHolder<Unit>>
        get() = loginRequiredEvent

    val ingredientSearchLiveData: LiveData<SingleUseHolder<Pair<String, SearchType>>>
        get() = ingredientSearch

    fun getNotificationsLiveData(): MutableLiveData<Any> {
        return notifications
    }

    val todaysRecipesLiveData: MutableLiveData<SingleUseHolder<List<RecipeDto>>>
        get() = todaysRecipes

    val homeItemsLiveData: MutableLiveData<SingleUseHolder<Pair<List<Any>, Date>>>
        get() = homeItems

    /**
     * Compares calendar days in Tokyo time, not instants, so 09:00 and 23:00 on the same Tokyo
     * date match. Any formatting exception yields false.
     */
    private fun isSameDay(date: Date): Boolean = try {
        formatDate(Date()) == formatDate(date)
    } catch (e: Exception) {
        false
    }

    /**
     * The condition is met when there is no user, or when isAnonymous is null or true. It is
     * throttled to once per 86400 seconds, a single day, measured from the stored time.
     */
    private fun requestLoginPrompt(serverTime: String) {
        if (commonPreference.user?.isAnonymous != false) {
            val secSpan = DateUtils.instance.secondsSince(commonPreference.showedLoginAppealDialogTime)
            if (secSpan < 86400L) {
                return
            }
            // Stores the server's time string from the favorite response, not the device clock, as
            // the next throttle reference.
            commonPreference.showedLoginAppealDialogTime = serverTime
            loginRequiredEvent.postValue(SingleUseHolder(Unit))
        }
    }

    private fun formatDate(date: Date): String {
        // A new formatter is built on every call. The date is pinned to the Tokyo zone, so the day
        // string does not depend on the device's time zone.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
        dateFormat.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        return dateFormat.format(date)
    }

    /**
     * Example: with dayOffset 2, one day is subtracted and yesterday is returned. Values of 1 or
     * less leave the current time unchanged.
     */
    private fun getStartDate(): Date {
        val now = Date()
        val calendar = Calendar.getInstance()
        calendar.time = now
        if (dayOffset > 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -(dayOffset - 1))
        }
        return calendar.time
    }

    /**
     * Besides posting the recipes, it saves latestOpenedAt into preferences. Failures are only
     * logged and post nothing.
     */
    fun loadTodaysRecommendRecipes() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = homeRepository.getRecipeFeed()
                val todaysRecipes = res.data
                this@HomeViewModel.todaysRecipes.postValue(SingleUseHolder(todaysRecipes.recipes))
                commonPreference.recommendedRecipeOpenedDate = todaysRecipes.latestOpenedAt
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
        }
    }

    /**
     * Posts the raw data of the home feed response as an untyped value. Errors are logged and
     * leave the value unchanged.
     */
    fun loadNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = homeRepository.getHomeFeed()
                notifications.postValue(res.data)
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
        }
    }

    fun loadLiveStatus() {
        if (isGuestUser) return
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown request is logged and ends the coroutine without posting anything. A
            // response with no body still goes on and ends in the else branch.
            val res = runCatching {
                liveRepository.searchLives(null, null, null, listOf("ready", "streaming"))
            }
                .onFailure { ErrorLogger.logError(it) }
                .getOrNull() ?: return@launch
            val liveList = res.body()?.data?.lives
                ?.sortedWith() { o1, o2 -> compareValues(o1.startAt, o2.startAt) }
            val streaming = liveList?.find { it.status == LiveState.STREAMING.status }?.id
            val ready = liveList?.find { it.status == LiveState.READY.status }
            val readyId = ready?.id
            val readyStartAt = ready?.startAt
            val currentTime = res.body()?.meta?.serverTime

            // liveId is only set when something is streaming. Otherwise it keeps its previous
            // value, which openLiveFloating still uses.
            streaming?.let { liveId.postValue(it) }

            when {
                // A streaming live takes precedence over an upcoming one.
                streaming != null -> {
                    liveStatusText.postValue("配信中!!")
                }
                // 次回予告
                readyId != null && readyStartAt != null && currentTime != null -> {
                    // Both times are reformatted to minute precision before daysBetween, so
                    // seconds and time-zone offsets in the ISO strings do not reach that call.
                    val date = readyStartAt.let {
                        DateUtils.instance.formatDate(
                            DateUtils.instance.parseIso8601(it),
                            "yyyy-MM-dd HH:mm"
                        )
                    }
                    val now = currentTime.let {
                        DateUtils.instance.formatDate(
                            DateUtils.instance.parseIso8601(it),
                            "yyyy-MM-dd HH:mm"
                        )
                    }
                    val daysBetween = DateUtils.instance.daysBetween(date, now)
                    // When daysBetween returns 3 or less, the start time is shown as "M/d H"
                    // inside a big tag with the hour suffix. A larger result clears the text.
                    if (daysBetween <= 3) {
                        liveStatusText.postValue("<big>" + readyStartAt.let {
                            DateUtils.instance.formatDate(
                                DateUtils.instance.parseIso8601(it),
                                "M/d H"
                            )
                        } + "</big>時〜")
                    } else {
                        liveStatusText.postValue("")
                    }
                }
                //  このまま通常のHOMEの表示へ
                else -> {
                    liveStatusText.postValue("")
                }
            }
        }
    }

    /**
     * forceClean only suppresses the trailing ad item; the feed request itself is identical.
     */
    fun loadHomeFeed(forceClean: Boolean) {
        // すでに読み込み中
        if (loading.value == true) {
            return
        }
        // 読み込み開始
        if (loading.value != true) {
            loading.postValue(true)
        }

        // The start date is computed before launching the coroutine, so it matches dayOffset at
        // the time of the call, not after the increment.
        val startDate = getStartDate()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = homeRepository.getHomeListByDate(formatDate(startDate))
                // HTTP failures and an empty body both post an empty-string error. These early
                // returns still pass through the finally block, so loading is cleared.
                if (!res.isSuccessful) {
                    errorMessage.postValue(SingleUseHolder(""))
                    return@launch
                }
                val homeDto = res.body()
                if (homeDto == null) {
                    errorMessage.postValue(SingleUseHolder(""))
                    return@launch
                }
                // The offset advances only after a body arrives, so a failed page is requested
                // again with the same date.
                this@HomeViewModel.dayOffset = this@HomeViewModel.dayOffset + 1

                val itemList = mutableListOf<Any>()
                for (feed in homeDto.data.home) {
                    // Survey feeds lose any survey whose answerFormatType is not supported. The
                    // filtered list is written back into the response object, and the feed is
                    // dropped when nothing remains.
                    if (feed.type == RecipeListType.SURVEYS.path) {
                        // アンケートが無い、または対応する回答形式が無い場合は表示しない
                        val data = feed.surveysData ?: continue
                        val surveys = data.surveys
                                .filter {
                                    SurveyRowItem.AnswerType.isSupported(
                                            it.answerFormatType
                                    )
                                }
                        data.surveys = surveys
                        if (data.surveys.isEmpty()) {
                            continue
                        }
                    }
                    // Feeds of every other type are added unchanged and in server order.
                    itemList.add(feed)
                }

                val paymentState = commonPreference.paymentState
                // paymentState may be null, in which case no ad is added. When an ad is added, it
                // is always the last item.
                if (paymentState?.shouldShowDisplayAds(isGuestUser) == true && !forceClean) {
                    val adUnitInfo =
                            if (isSameDay(startDate)) AdUnitInfoProvider().createSearchAdUnitInfo() else AdUnitInfoProvider().createMenuAdUnitInfo()
                    itemList.add(DfpAd(adUnitInfo, preventInitialize = true))
                }

                // The start date is posted with the items so the observer knows which day the page
                // belongs to.
                homeItems.postValue(SingleUseHolder(
                        Pair(
                                itemList,
                                startDate
                        )
                ))
            } catch (e: Exception) {
                // Thrown exceptions post their toString as the message, unlike the empty message
                // used for HTTP failures.
                errorMessage.postValue(SingleUseHolder(e.toString()))
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * Does nothing when no streaming live id has been posted yet.
     */
    fun openLiveFloating(context: Context) {
        router.openRankingPage(
                context,
                liveId.value ?: return, ScreenName.HOME,
                TapAction.TAP_FLOATING
        )
    }

    fun openHomeScreen(context: Context) {
        router.openArticle(context, ScreenName.HOME)
    }

    /**
     * Reports that a survey was closed from the home route. The outcome is not posted; failures
     * are only logged.
     */
    fun closeSurvey(surveyId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                surveysApi.updateSurveyAction(
                    surveyId,
                    SurveyActionRequest(
                        SurveyAction.CLOSE.type,
                        SurveyRoute.HOME.routeText
                    )
                )
            } catch (e: Throwable) {
                ErrorLogger.logError(e)
            }
        }
    }

    fun selectMealMenu(menu: HomeMealMenusDto) {
        this.selectedMenu.postValue(SingleUseHolder(menu))
    }

    /**
     * Records a skip for one question. As with closeSurvey, errors are logged and otherwise
     * ignored.
     */
    fun skipSurveyQuestion(surveyId: Long, questionId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                surveysApi.updateSurveyQuestionAction(
                    surveyId,
                    questionId,
                    SurveyQuestionActionRequest(
                        SurveyAction.SKIP.type
                    )
                )
            } catch (e: Throwable) {
                ErrorLogger.logError(e)
            }
        }
    }

    /**
     * Sends a single answer id wrapped in a list, tagged with the home route.
     */
    fun answerSurveyQuestion(surveyId: Long, questionId: Long, answerId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                surveysApi.answerSurveyQuestion(
                    surveyId,
                    questionId,
                    SurveyQuestionAnswerRequest(
                        listOf(PostSurveyAnswerData(answerId)),
                        SurveyRoute.HOME.routeText
                    )
                )
            } catch (e: Throwable) {
                ErrorLogger.logError(e)
            }
        }
    }

    fun searchByIngredient(ingredient: String, searchType: SearchType) {
        ingredientSearch.postValue(
            SingleUseHolder(
                ingredient to searchType
            )
        )
    }

    /**
     * Runs on viewModelScope's default dispatcher. The recipe's isFavorite value decides between
     * removing and adding, and the recipe object itself is not changed here.
     */
    fun toggleFavorite(recipe: RecipeDto, favoriteAction: FavoriteButtonType) {
        val recipeId = recipe.id
        viewModelScope.launch {
            runCatching {
                if (recipe.isFavorite) {
                    favoriteApi.deleteFavorites(PutFavorites(recipeId))
                } else {
                    favoriteApi.addFavorite(PutFavorite(recipeId))
                }
            }.onSuccess {
                // The posted flag is the new state. Example: a recipe with isFavorite false posts
                // true, and recipeFavorited also fires.
                favoriteToggled.postValue(
                    SingleUseHolder(
                        Triple(
                            recipe,
                            !recipe.isFavorite,
                            favoriteAction
                        )
                    )
                )
                if (!recipe.isFavorite) {
                    recipeFavorited.postValue(SingleUseHolder(recipe))
                }
                // ログインお誘い
                if (it is GetFavoriteDto && it.data.loginAppeal) {
                    requestLoginPrompt(it.meta.serverTime)
                    return@launch
                }
            }.onFailure {
                ErrorLogger.logError(it)
                // HTTP 402 is turned into a premium prompt for this recipe; any other failure is
                // only logged.
                if (it is HttpException && it.code() == 402) {
                    premiumRequiredRecipe.postValue(SingleUseHolder(recipe))
                }
            }

            // Runs after both success and failure, except in the login-appeal case. A true result
            // is sent to analytics as a limit event.
            runCatching {
                userRepository.isFavoriteLimitReached()
            }.onSuccess {
                if (it) {
                    UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.FavLimited())
                }
            }.onFailure {
                ErrorLogger.logError(it, "error.")
            }
        }
    }

    /**
     * Resets paging to today and releases the loading guard, so the next loadHomeFeed starts over
     * from the first page.
     */
    fun clear() {
        dayOffset = 1
        loading.postValue(false)
    }

    /**
     * Sends a one-recipe list together with the group id. The group is posted only when the call
     * succeeds.
     */
    fun addRecipeToFavoriteGroup(recipe: RecipeDto, group: FavoriteGroupDto) {
        viewModelScope.launch {
            runCatching {
                favoriteApi.updateFavorites(
                    PutFavorites(
                        listOf(recipe.id),
                        group.groupId
                    )
                )
            }.onSuccess {
                favoriteGroupSelected.postValue(SingleUseHolder(group))
            }.onFailure {
                ErrorLogger.logError(it)
            }
        }
    }
}
