/*
 * Exposes a calendar feed of recommended recipes in which each day's group is a CalendarHeader
 * followed by that day's recipes, paged from today back through six earlier days. The factory
 * creates a fresh page-keyed source on each invalidation and publishes it, so loading flags and
 * recipeList always follow the newest source. Each loaded day is also recorded in
 * pagedRecipeGroups on the main thread for lookups by recipe id. Favorite toggles call the API,
 * then patch the loaded recipes in place and emit one-shot events, while favorite events from
 * EventHub patch the list the same way.
 */
package app.calendar.recipes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.FavoriteApi
import app.core.DateUtils
import app.core.UserPropertiesLogger
import app.event.BusEvent
import app.event.EventHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AnalyticsEvent
import app.history2.CommonPrefs
import app.repository.UserLocationRepository
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.GetFavoriteDto
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RecommendViewModel(
    private val commonPreference: CommonPrefs,
    recommendRepository: RecipeRepository,
    val favoriteApi: FavoriteApi,
    private val userRepository: UserLocationRepository,
) : ViewModel(), RecipeClickListener, SwipeRefreshLayout.OnRefreshListener {

    private val _favoriteUpdates = MutableLiveData<SingleUseHolder<Pair<RecipeDto, Boolean>>>()
    val favoriteUpdates: LiveData<SingleUseHolder<Pair<RecipeDto, Boolean>>> get() = _favoriteUpdates

    private val _favoriteAddedEvents = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val favoriteAddedEvents: LiveData<SingleUseHolder<RecipeDto>> get() = _favoriteAddedEvents
    private val _favoriteAddFailedEvents = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    val favoriteAddFailedEvents: LiveData<SingleUseHolder<FavoriteGroupDto>> get() = _favoriteAddFailedEvents
    private val _loginAppealEvents = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val loginAppealEvents: LiveData<SingleUseHolder<RecipeDto>> get() = _loginAppealEvents
    private val _recipeSnackbarEvents = MutableLiveData<SingleUseHolder<Unit>>()
    val recipeSnackbarEvents: LiveData<SingleUseHolder<Unit>> get() = _recipeSnackbarEvents
    /**
     * Cleared on refresh; only sources that are still valid append to it, so groups from a
     * discarded source never reach the new list.
     */
    val pagedRecipeGroups: MutableList<CalendarRecipes> = mutableListOf()
    val recipeClickEvents = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val refreshingState = MutableLiveData<Boolean>().apply { value = false }
    val loadingState = MutableLiveData<Boolean>().apply { value = false }

    private val recipeDataSourceFactory = RecipeDataSourceFactory(recommendRepository)
    /**
     * switchMap re-subscribes whenever the factory posts a new source, so this reports the loading
     * flag of the current source only.
     */
    val pagedRecipes: LiveData<Boolean> =
        recipeDataSourceFactory.recipeGroupsLiveData.switchMap { pageKeyedDataSource ->
            pageKeyedDataSource.loadingLiveData
        }

    /**
     * Page size 5 is only a hint here: each load delivers one whole day, whatever its recipe
     * count.
     */
    val recipeList: LiveData<PagedList<Any>> =
        LivePagedListBuilder(recipeDataSourceFactory, PagedList.Config.Builder().setPageSize(5).build()).build()

    var reloadRequested: Boolean = false

    /**
     * The collection runs until viewModelScope is cancelled; any event other than FavEvent is
     * ignored.
     */
    init {
        viewModelScope.launch {
            EventHub.events.consumeEach { event ->
                when (event) {
                    is BusEvent.FavEvent -> applyFavoriteToList(event.recipeId, event.isFavorite)
                }
            }
        }
    }

    /**
     * Invalidating makes the factory create a new source, whose loadInitial sees reloadRequested
     * and leaves loadingState alone, since the swipe indicator already shows progress.
     */
    override fun onRefresh() {
        pagedRecipeGroups.clear()
        recipeDataSourceFactory.recipeGroupsLiveData.value?.invalidate()
        reloadRequested = true
    }

    override fun onRecipeClick(recipeData: RecipeDto) {
        // Clicks are forwarded only once the paged list holds at least one item.
        if (recipeList.value?.firstOrNull() != null) {
            recipeClickEvents.value = SingleUseHolder(recipeData)
        }
    }

    override fun onFavoriteClick(recipe: RecipeDto) {
        toggleFavorite(recipe)
    }

    fun addToFavoriteGroup(recipe: RecipeDto, group: FavoriteGroupDto) {
        viewModelScope.launch {
            val result = runCatching {
                favoriteApi.updateFavorites(
                    PutFavorites(listOf(recipe.id), group.groupId)
                )
            }
            if (result.isSuccess) {
                _favoriteAddFailedEvents.value = SingleUseHolder(group)
            }
            result.exceptionOrNull()?.let { ErrorLogger.d(it) }
        }
    }

    /**
     * Returns the first recorded day whose recipes contain the id, and throws
     * IllegalArgumentException when no loaded day has it.
     */
    fun findPageOfRecipe(recipeId: Long): CalendarRecipes {
        pagedRecipeGroups.forEach {
            val recipes = it.recipes
            if (recipes.map { recipe -> recipe.id }.contains(recipeId)) {
                return it
            }
        }
        throw IllegalArgumentException("illegal position")
    }

    /**
     * Keeps the current time of day, so dayAgo 1 gives this moment yesterday and 0 gives now.
     */
    private fun daysAgoCalendar(dayAgo: Int): Calendar {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.add(Calendar.DATE, -dayAgo)
        return cal
    }

    /**
     * Proceeds for anonymous users and when no user is stored, and only once at least a day (86400
     * seconds) has passed since the stored time; that time is then replaced by the server's time.
     */
    private fun showLoginAppealOnce(serverTime: String) {
        if (commonPreference.user?.isAnonymous == false) return
        val lastShownSecondsAgo = DateUtils.instance.secondsSince(commonPreference.showedLoginAppealDialogTime)
        if (lastShownSecondsAgo < 86400L) return

        commonPreference.showedLoginAppealDialogTime = serverTime
        _recipeSnackbarEvents.value = SingleUseHolder(Unit)
    }

    /**
     * The request depends on the current flag: a favorite is deleted and anything else is added,
     * and on success the loaded copies take the opposite value.
     */
    private fun toggleFavorite(recipe: RecipeDto) {
        val id = recipe.id
        viewModelScope.launch {
            val result = runCatching {
                if (recipe.isFavorite) {
                    favoriteApi.deleteFavorites(PutFavorites(id))
                } else {
                    favoriteApi.addFavorite(PutFavorite(id))
                }
            }
            if (result.isSuccess) {
                applyFavoriteToList(id, !recipe.isFavorite)
                if (recipe.isFavorite) _favoriteAddedEvents.value = SingleUseHolder(recipe)
                val dto = result.getOrNull()
                // A login-appeal response ends the coroutine here, so the favorite-limit check
                // below runs only when no appeal was returned.
                if (dto is GetFavoriteDto && dto.data.loginAppeal) {
                    showLoginAppealOnce(dto.meta.serverTime)
                    return@launch  // don't log events
                }
            }
            result.exceptionOrNull()?.let {
                ErrorLogger.d(it)
                // An HTTP 402 failure asks the UI to show the login appeal for this recipe.
                if (it is HttpException && it.code() == 402) {
                    _loginAppealEvents.value = SingleUseHolder(recipe)
                }
            }

            // Runs after successes without an appeal and after failures alike, and records the
            // FavLimited analytics event only when the repository answers true.
            val limitResult = runCatching { userRepository.isFavoriteLimitReached() }
            if (limitResult.getOrNull() == true) {
                UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.FavLimited())
            }
            limitResult.exceptionOrNull()?.let { ErrorLogger.e(it, "error.") }
        }
    }

    private fun applyFavoriteToList(recipeId: Long, favorite: Boolean) {
        // Returns without change before the first page arrives. Recipes are mutated in place, and
        // one update event is sent per matching copy, so a recipe shown on two days yields two
        // events.
        val recipes = recipeList.value?.filterIsInstance<RecipeDto>() ?: return
        recipes.filter { it.id == recipeId }
            .forEach {
                it.isFavorite = favorite
                _favoriteUpdates.value = SingleUseHolder(Pair(it, favorite))
            }
    }


    /**
     * Page keys count days: key k fetches the day k-1 days ago. The initial load passes null as
     * the previous key, so nothing is ever prepended.
     */
    inner class RecipePageKeyedDataSource(
        private val recommendRepository: RecipeRepository,
    ) : PageKeyedDataSource<Int, Any>() {

        /**
         * Only ever set to false, in loadInitial's finally block.
         */
        val loadingLiveData = MutableLiveData<Boolean>()

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // A user-started refresh consumes the flag here instead of showing the
                    // full-screen loading state.
                    if (!reloadRequested) {
                        loadingState.postValue(true)
                    } else {
                        reloadRequested = false
                    }

                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
                    // The date is formatted as a year-month-day string without time, which is what
                    // fetchRecipe receives.
                    val recipeResponse = recommendRepository.fetchRecipe(sdf.format(Date()))
                    val cal = Calendar.getInstance()
                    val items: MutableList<Any> = mutableListOf()
                    items.add(CalendarHeader(cal))
                    recipeResponse.data.recipes.forEach { items.add(it) }
                    withContext(Dispatchers.Main) {
                        // Recorded on the main thread to keep pagedRecipeGroups on one thread; the
                        // isInvalid check drops results from a source replaced by a refresh.
                        if (!isInvalid) pagedRecipeGroups.add(CalendarRecipes(cal, recipeResponse.data.recipes))
                    }
                    // Next key 2 makes the first loadAfter fetch yesterday.
                    callback.onResult(items, null, 2)
                } catch (e: Exception) {
                    ErrorLogger.e(e, "error.")
                } finally {
                    // Cleared in finally so the refresh indicator stops even when the fetch fails;
                    // posted, as this runs off the main thread.
                    loadingLiveData.postValue(false)
                    loadingState.postValue(false)
                }
            }
        }

        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>
        ) {
        }

        /**
         * Worked keys: 2 loads 1 day ago and passes 3 on, and key 7 loads 6 days ago and passes 8.
         * Key 8 returns without fetching, so the feed holds today plus six earlier days.
         */
        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            // later pages go one day further back, stopping at a week
            if (params.key - 1 >= 7) {
                return
            }
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
                    val dayOffset = params.key - 1
                    val cal = daysAgoCalendar(dayOffset)
                    val rootDto = recommendRepository.fetchRecipe(sdf.format(cal.time))

                    val items: MutableList<Any> = mutableListOf()
                    items.add(CalendarHeader(cal))
                    rootDto.data.recipes.forEach { items.add(it) }
                    withContext(Dispatchers.Main) {
                        if (!isInvalid) pagedRecipeGroups.add(CalendarRecipes(cal, rootDto.data.recipes))
                    }

                    callback.onResult(items, params.key + 1)
                } catch (e: Exception) {
                    ErrorLogger.e(e, "error.")
                }
            }
        }
    }

    inner class RecipeDataSourceFactory(private val recommendRepository: RecipeRepository) :
        DataSource.Factory<Int, Any>() {

        val recipeGroupsLiveData = MutableLiveData<RecipePageKeyedDataSource>()

        /**
         * Posted rather than set because create may run off the main thread, and pagedRecipes
         * switches to the new source once the post arrives.
         */
        override fun create(): DataSource<Int, Any> {
            val recipeDataSource = RecipePageKeyedDataSource(recommendRepository)
            recipeGroupsLiveData.postValue(recipeDataSource)
            return recipeDataSource
        }
    }

}
