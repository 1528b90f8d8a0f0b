/*
 * Backs a paged ranking list for one period, chosen by the saved position argument.
 * RankingPageSourceFactory creates a RankingPageSource. Its loadInitial fetches the latest
 * ranking, and its loadAfter walks back one day at a time, using the previous day's date string as
 * each next key. Every loaded day is kept in rankingDataList and turned into rows, with optional
 * ad rows, by buildItems. Favorite toggles and favorite bus events update the isFavorite flags
 * inside rankingDataList and notify observers through LiveData. refresh invalidates the current
 * source, so paging restarts at loadInitial, which clears rankingDataList.
 */
package tv.every.delishkitchen.features.feature_ranking

import ads.dfp.DfpAd
import ads.dfp.DfpAdGroupieItem
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.api.FavoriteApi
import app.api.RankingApi
import app.core.DateUtils
import app.core.UserPropertiesLogger
import app.config.AdUnitInfoProvider
import logging.ErrorLogger
import app.event.BusEvent
import app.event.EventHub
import app.event.EventRelay
import app.event.FavBusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import app.curation2.RecipeDetailListener
import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import period.Period
import app.history2.CommonPrefs
import ranking.RankingDateItem
import ranking.RankingRecipeItem
import app.repository.UserLocationRepository
import retrofit2.HttpException
import util.ScreenUtils
import app.menu.FavoriteButtonType
import app.menu.ScreenName
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.GetFavoriteDto
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.ranking.RankingDto
import tv.every.delishkitchen.core.model.ranking.RankingItemDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView
import util.once.SingleUseHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Passed as both listener arguments to each RankingRecipeItem built in buildItems.
 */
class RankingViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    rankingApi: RankingApi,
    private val favoriteApi: FavoriteApi,
    private val userRepository: UserLocationRepository,
    private val commonPreference: CommonPrefs,
    private val logger: AnalyticsTracker
) :
    AndroidViewModel(application),
    RecipeOnColumnListItemView.RankingClickListener,
    RecipeDetailListener {

    /**
     * Set after each initial load finishes, whether or not it succeeded.
     */
    private var loadCompleted: Boolean = false
    /**
     * Set only when a later page request answers HTTP 404.
     */
    private var notFound: Boolean = false

    /**
     * Index into Period.values(). checkNotNull throws at construction when the argument is
     * missing. An out-of-range index fails inside each load's try block and is only logged.
     */
    private val position: Int =
        checkNotNull(savedStateHandle.get<Int>("key_arg_position"))

    /**
     * The tablet check result that buildItems passes to shouldShowDisplayAds when deciding whether
     * to add ad rows.
     */
    private val isPaid = ScreenUtils.isTablet(getApplication<Application>())

    private val rankingUpdates = MutableLiveData<SingleUseHolder<Unit>>()
    val rankingChanged: LiveData<SingleUseHolder<Unit>> get() = rankingUpdates
    private val favoriteUpdates = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val favoriteAdded: LiveData<SingleUseHolder<RecipeDto>> get() = favoriteUpdates
    private val favoriteErrors = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    val favoriteGroupAdded: LiveData<SingleUseHolder<FavoriteGroupDto>> get() = favoriteErrors
    private val loginAppeals = MutableLiveData<SingleUseHolder<Unit>>()
    val loginAppealEvents: LiveData<SingleUseHolder<Unit>> get() = loginAppeals

    /**
     * Holds one entry per loaded ranking day, in load order. updateFavoriteState and
     * onRankingClick search it, and loadInitial empties it before adding the newest day.
     */
    val rankingDataList = mutableListOf<RankingDto.RankingsDto>()
    val loadingState = MutableLiveData<Boolean>()
    val refreshingState = MutableLiveData<Boolean>()
    val loginEvents = MutableLiveData<SingleUseHolder<RecipeDto.TodaysRecommendRecipes>>()
    /**
     * Carries the tapped recipe's index within its day, together with that day's full recipe list.
     */
    val scrollTarget = MutableLiveData<SingleUseHolder<Pair<Int, List<RecipeDto>>>>()
    private val loadingEvents = MutableLiveData<SingleUseHolder<Unit>>()
    val reloadRequests: LiveData<SingleUseHolder<Unit>> = loadingEvents

    /**
     * Given to every ad row built by buildItems; invoking it emits on reloadRequests.
     */
    private val refreshAction: () -> Unit = {
        loadingEvents.postValue(SingleUseHolder(Unit))
    }

    private val pagingFactory: RankingPageSourceFactory
    private val pagedList: LiveData<PagedList<Any>>

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime. Only FavEvent is handled; other bus events fall
            // through the when and are ignored.
            EventHub.instance.openSubscription().consumeEach { event ->
                when (event) {
                    is BusEvent.FavEvent -> updateFavoriteState(
                        event.recipeId,
                        event.isFavorite
                    )
                }
            }
        }
        val config = PagedList.Config.Builder()
            .setPageSize(5)
            .build()
        pagingFactory = RankingPageSourceFactory(rankingApi)
        // The factory must exist before the builder, because the built LiveData asks it for a new
        // source on first load and after each invalidate.
        pagedList = LivePagedListBuilder(pagingFactory, config).build()
    }

    val rankingPages: LiveData<PagedList<Any>> get() = pagedList
    private val paymentErrors = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val paymentRequiredEvents: LiveData<SingleUseHolder<RecipeDto>> get() = paymentErrors

    private var isFirstPage = true

    private fun postLoading(value: Boolean) {
        loadingState.postValue(value)
    }

    private fun postRefreshing(value: Boolean) {
        refreshingState.postValue(value)
    }

    /**
     * Posts a login appeal at most once per 86400 seconds (one day), counted from the stored time.
     * A null user does not count as logged in, so the check goes on. The server time is stored
     * before posting, so a second call within the day returns early.
     */
    private fun showLoginAppeal(serverTime: String) {
        // ログイン済みなら実行しない
        if (commonPreference.user?.isAnonymous == false) {
            return
        }
        // １日であれば実行しない
        val showedTime = commonPreference.showedLoginAppealDialogTime
        if (DateUtils.instance.secondsSince(showedTime) < 86400L) {
            return
        }
        commonPreference.showedLoginAppealDialogTime = serverTime
        loginAppeals.postValue(SingleUseHolder(Unit))
    }

    /**
     * Calls delete or add depending on the current flag. On success it flips the flag in
     * rankingDataList, logs, and broadcasts a FavBusEvent. After that, a login appeal ends the
     * coroutine; otherwise the favorite-limit check runs.
     */
    private fun toggleFavoriteRecipe(recipe: RecipeDto) {
        val id = recipe.id
        viewModelScope.launch {
            runCatching {
                if (recipe.isFavorite) favoriteApi.deleteFavorites(PutFavorites(id))
                else favoriteApi.addFavorite(PutFavorite(id))
            }.onSuccess {
                // When recipe is the same instance held in rankingDataList, this flips its own
                // flag. The later recipe.isFavorite checks, the posted recipe and the bus event
                // then all see the new state.
                updateFavoriteState(id, !recipe.isFavorite)
                if (recipe.isFavorite) {
                    logger.trackAddedFavorite(
                        recipe,
                        FavoriteButtonType.BUTTON,
                        ScreenName.RANKING,
                        "",
                        null
                    )
                } else {
                    logger.trackRemovedFavorite(
                        recipe.id,
                        recipe.title,
                        FavoriteButtonType.BUTTON,
                        ScreenName.RANKING,
                        ""
                    )
                }
                if (recipe.isFavorite) {
                    favoriteUpdates.postValue(SingleUseHolder(recipe))
                }
                // Runs in a child coroutine on the IO dispatcher, so the rest of this block does
                // not wait for the post.
                launch(Dispatchers.IO) {
                    EventRelay.bus.post(
                        FavBusEvent(
                            "GROBAL_FAV_REGISTER",
                            recipe.id,
                            recipe.primaryCategory,
                            recipe.isFavorite,
                            recipe.title
                        )
                    )
                }
                (it as? GetFavoriteDto)?.let {
                    if (it.data.loginAppeal) {
                        showLoginAppeal(it.meta.serverTime)
                        // Only a GetFavoriteDto body can request the appeal. return@launch leaves
                        // the whole coroutine, so the favorite-limit check below is skipped on
                        // this path.
                        return@launch
                    }
                }
            }.onFailure {
                ErrorLogger.d(it)
                if (it is HttpException) {
                    // HTTP 402 posts the recipe to paymentRequiredEvents; every other failure is
                    // only logged.
                    if (it.code() == 402) {
                        paymentErrors.postValue(SingleUseHolder(recipe))
                    }
                }
            }
            // Reached after both success and failure of the toggle, except when a login appeal
            // returned early.
            runCatching {
                userRepository.isFavoriteLimitReached()
            }.onSuccess {
                if (it) {
                    UserPropertiesLogger.INSTANCE.trackEvent(
                        AnalyticsEvent.FavLimited()
                    )
                }
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }

    /**
     * map is used only to iterate. One event is posted per matching item, so a recipe present in
     * several loaded days posts several times, and a recipe that is not loaded posts nothing.
     */
    private fun updateFavoriteState(recipeId: Long, isFavorite: Boolean) {
        rankingDataList.map {
            it.ranking.items.map {
                if (it.recipe.id == recipeId) {
                    it.recipe.isFavorite = isFavorite
                    rankingUpdates.postValue(SingleUseHolder(Unit))
                }
            }
        }
    }

    private fun createAdRequest(): DfpAd {
        return DfpAd(AdUnitInfoProvider().createNoticeAdUnitInfo())
    }

    /**
     * Example: ten items give a date row plus ten recipe rows, eleven in all. With refresh true
     * and ads allowed, an ad goes in at index 4, after the date row and three recipes, making
     * twelve. Since twelve exceeds seven, a second ad is then appended at the end.
     */
    private fun buildItems(dto: RankingDto.RankingsDto, refresh: Boolean): List<Any> {
        val date = dto.ranking.date
        val result = mutableListOf<Any>()
        result.add(RankingDateItem(date))

        dto.ranking.items.forEach {
            result.add(RankingRecipeItem(it, date, this, this))
        }

        val criteriaForAdInsertion = 4
        // refresh is true only from loadInitial, so only the first page can get this inner ad.
        if (result.size > criteriaForAdInsertion && refresh) {
            // A null paymentState counts as no ads.
            val showAd = commonPreference.paymentState?.shouldShowDisplayAds(isPaid) ?: false
            if (showAd) {
                // 広告を入れる
                result.add(
                    criteriaForAdInsertion,
                    DfpAdGroupieItem(createAdRequest(), refreshAction)
                )
            }
        }

        val criteriaForAdInsertionInsufficient = 7
        // The size is counted after any inner ad. Later pages therefore need at least seven
        // recipes here, while on the first page six recipes plus the inner ad are enough.
        if (result.size > criteriaForAdInsertionInsufficient) {
            val showAd = commonPreference.paymentState?.shouldShowDisplayAds(isPaid) ?: false
            if (showAd) {
                // 広告を入れる
                result.add(DfpAdGroupieItem(createAdRequest(), refreshAction))
            }
        }

        return result
    }

    fun refresh() {
        // Invalidating makes LivePagedListBuilder ask the factory for a new source, which runs
        // loadInitial again. The value stays null until the first create's postValue lands, and
        // until then this does nothing.
        pagingFactory.pageSourceLiveData.value?.invalidate()
    }

    /**
     * On success the group is posted to favoriteGroupAdded; failures are only logged.
     */
    fun addToFavoriteGroup(recipe: RecipeDto, group: FavoriteGroupDto) {
        viewModelScope.launch {
            runCatching {
                favoriteApi.updateFavorites(
                    PutFavorites(listOf(recipe.id), group.groupId)
                )
            }.onSuccess {
                favoriteErrors.postValue(SingleUseHolder(group))
            }.onFailure {
                ErrorLogger.d(it)
            }
        }
    }

    /**
     * favoriteAction is not read; every selection toggles the recipe's favorite state.
     */
    override fun onRecipeSelected(recipe: RecipeDto, favoriteAction: FavoriteButtonType) {
        toggleFavoriteRecipe(recipe)
    }

    // 前日の日付を返す。30日より前になる場合は null
    fun formatRankingDate(dateStr: String): String? {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
        // parse throws ParseException on text not matching yyyy-MM-dd. Inside the page loads this
        // is caught and logged, and that page gets no result.
        val date = df.parse(dateStr)
        val c = Calendar.getInstance()
        if (date != null) {
            c.time = date
        }
        c.add(Calendar.DATE, -1)
        val currentCal = Calendar.getInstance()
        // Example: a ranking dated 31 days ago gives a previous day 32 days back. The truncated
        // whole-day difference, 32, exceeds 30, so null is returned, and as a next key null ends
        // paging.
        if (((currentCal.timeInMillis - c.timeInMillis) / (24 * 60 * 60 * 1000)).toInt() > 30) {
            return null
        }
        return df.format(c.time)
    }

    override fun onRankingClick(rankingItem: RankingItemDto, rankingDate: String?) {
        // rankingDate must match a loaded day exactly; otherwise the tap is ignored.
        val localRankingDto =
            rankingDataList.firstOrNull { it.ranking.date == rankingDate } ?: return

        var index = 0

        val recipeDtoList = arrayListOf<RecipeDto>()
        localRankingDto.ranking.items.forEachIndexed { i, item ->
            recipeDtoList.add(item.recipe)
            // Compared with equals. When no item matches, index stays 0, pointing at the day's
            // first recipe.
            if (item.recipe == rankingItem.recipe) {
                index = i
            }
        }
        scrollTarget.postValue(SingleUseHolder(Pair(index, recipeDtoList)))
    }

    /**
     * Declared as an inner class so created sources can use the ViewModel's viewModelScope,
     * position, rankingDataList and buildItems.
     */
    inner class RankingPageSourceFactory(private val rankingApi: RankingApi) :
        DataSource.Factory<String, Any>() {

        /**
         * The source is posted, not set, so refresh sees a new source only after the main thread
         * handles the post.
         */
        val pageSourceLiveData = MutableLiveData<RankingPageSource?>()
        override fun create(): DataSource<String, Any> {
            val source = RankingPageSource(rankingApi)
            pageSourceLiveData.postValue(source)
            return source
        }
    }

    inner class RankingPageSource(private val rankingApi: RankingApi) :
        PageKeyedDataSource<String, Any>() {
        /**
         * Paging only moves forward from the latest ranking to older days, so nothing is loaded
         * before the first page.
         */
        override fun loadBefore(
            params: LoadParams<String>,
            callback: LoadCallback<String, Any>
        ) = Unit

        override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Any>) {
            viewModelScope.launch {
                try {
                    val period = Period.values()[position].value
                    // The key is the date string that the previous page returned as its next key.
                    val loadKey = params.key
                    val response = rankingApi.getList(period, loadKey, false)
                    if (response.isSuccessful) {
                        response.body()?.let { responseDto ->
                            rankingDataList.add(responseDto.data)
                            // The next key is the day before this ranking, or null once that day
                            // is more than 30 days old, which stops further loads.
                            callback.onResult(
                                buildItems(responseDto.data, refresh = false),
                                formatRankingDate(responseDto.data.ranking.date)
                            )
                        }
                    } else {
                        // A non-success response calls no callback; only 404 is recorded.
                        if (response.code() == 404) {
                            notFound = true
                        }
                    }
                } catch (e: Throwable) {
                    ErrorLogger.e(e, "error.")
                } finally {
                    // Clears the loading flag in every outcome, including thrown errors.
                    postLoading(false)
                }
            }
        }

        override fun loadInitial(
            params: LoadInitialParams<String>,
            callback: LoadInitialCallback<String, Any>
        ) {
            viewModelScope.launch {
                try {
                    val period = Period.values()[position].value
                    // The initial load asks for the latest ranking without a date key.
                    val response = rankingApi.getListLatest(period, false)
                    if (response.isSuccessful) {
                        response.body()?.let { responseDto ->
                            rankingDataList.clear()
                            // Clearing first keeps rankingDataList matching the new list after
                            // refresh.
                            rankingDataList.add(responseDto.data)
                            // There is no previous key, since loadBefore loads nothing.
                            callback.onResult(
                                buildItems(responseDto.data, refresh = true),
                                null,
                                formatRankingDate(responseDto.data.ranking.date)
                            )
                        }
                    }
                } catch (e: Throwable) {
                    ErrorLogger.e(e, "error.")
                } finally {
                    // Refreshing is cleared only while isFirstPage is true; loading is cleared on
                    // every outcome.
                    if (isFirstPage) postRefreshing(false)
                    loadCompleted = true
                    postLoading(false)
                }
            }
        }
    }
}
