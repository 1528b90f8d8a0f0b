/*
 * Backs a curation detail screen: loadCuration fetches one curation and the recommended list in
 * parallel, then buildFeedItems flattens them into feedItems while keeping a copy of the recipes
 * in recipes. Click callbacks from CurationListener turn into LiveData events, and a recipe's
 * favorite button calls the favorite API through toggleFavorite. Favorite changes, whether made
 * here or received from EventHub, go through setFavoriteInLists, which mutates the shared
 * RecipeDto objects in place. isLoading keeps a second load from starting while one is in flight.
 */
package curation.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.CurationApi
import app.api.FavoriteApi
import app.api.RecipeApi
import app.core.DateUtils
import app.core.UserPropertiesLogger
import app.event.BusEvent
import app.event.EventHub
import app.event.RecipesBusEvent
import app.history2.CommonPrefs
import app.logging.AnalyticsEvent
import app.repository.UserLocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.Feedable
import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.curation.GetCurationDto
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.GetFavoriteDto
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder

class CurationViewModel(
    private val userRepository: UserLocationRepository,
    private val curationsApi: CurationApi,
    private val recipeApi: RecipeApi,
    val favoriteApi: FavoriteApi,
    private val commonPreference: CommonPrefs
) : ViewModel(), CurationListener {

    // state
    private val isLoading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Only ever set back to false here, in loadCuration's finally block.
     */
    private val isRefreshing = MutableLiveData<Boolean>().apply { value = false }
    private val messageEvent = MutableLiveData<SingleUseHolder<String>>()

    /**
     * Holds the recipes of the last loaded curation and is replaced only when that curation has a
     * non-null recipe list; onRecipeClick and setFavoriteInLists both read it.
     */
    private val recipes = arrayListOf<RecipeDto>()

    // 一覧の中身
    private val feedItems = MutableLiveData<List<Feedable>>()

    // 取得したキュレーションのデータ
    private val curationData = MutableLiveData<CurationDto.Curation>()

    override fun onCurationClick(data: CurationDto) {
        curationSelectedEvent.value = data
    }

    override fun onRecipeClick(data: RecipeDto) {
        // indexOf matches by equals, so a recipe that is not in recipes gives position -1.
        val event = RecipesBusEvent("RECIPE_ITEM_CLICK", recipes, recipes.indexOf(data))
        recipeClickEvent.value = event
    }

    override fun onRecipePositionClick(recipe: RecipeDto, position: Int) {
        // The position argument is not used; the recipe's current isFavorite alone decides between
        // adding and deleting.
        toggleFavorite(recipe)
    }

    // events
    private val recipeClickEvent = MutableLiveData<RecipesBusEvent>()
    private val curationSelectedEvent = MutableLiveData<CurationDto>()
    fun getCurationSelectedEvent():MutableLiveData<CurationDto> = curationSelectedEvent

    private val favoriteAddedEvent =
        MutableLiveData<SingleUseHolder<RecipeDto>>() // お気に入りに追加した際のイベント
    private val favoriteGroupSavedEvent =
        MutableLiveData<SingleUseHolder<FavoriteGroupDto>>() // お気に入りグループに保存した際のイベント
    private val paymentRequiredEvent =
        MutableLiveData<SingleUseHolder<RecipeDto>>() // お気に入り登録でHTTP 402が返った際のイベント
    private val loginAppealEvent =
        MutableLiveData<SingleUseHolder<Unit>>() // 未ログインユーザー向けのログイン訴求イベント
    /**
     * The double-underscore properties expose the private holders; several of them keep the
     * mutable type, so callers can also write to them.
     */
    val recipeClickEvent__: MutableLiveData<RecipesBusEvent> get() = recipeClickEvent
    val feedItems__: MutableLiveData<List<Feedable>> get() = feedItems
    val curationData__: MutableLiveData<CurationDto.Curation> get() = curationData
    val messageEvent__: MutableLiveData<SingleUseHolder<String>> get() = messageEvent
    val favoriteAddedEvent__: LiveData<SingleUseHolder<RecipeDto>> get() = favoriteAddedEvent
    val favoriteGroupSavedEvent__: LiveData<SingleUseHolder<FavoriteGroupDto>> get() = favoriteGroupSavedEvent
    val loginAppealEvent__: LiveData<SingleUseHolder<Unit>> get() = loginAppealEvent
    val paymentRequiredEvent__: LiveData<SingleUseHolder<RecipeDto>> get() = paymentRequiredEvent
    private val favoriteEvent =
        MutableLiveData<SingleUseHolder<Pair<RecipeDto, Boolean>>>()
    val favoriteEvent__: LiveData<SingleUseHolder<Pair<RecipeDto, Boolean>>> get() = favoriteEvent
    val isLoading__: MutableLiveData<Boolean> get() = isLoading
    val isRefreshing__: MutableLiveData<Boolean> get() = isRefreshing

    /**
     * A failure is only logged, so no event reaches the UI when saving to the group fails.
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
                // 保存先のお気に入りグループを通知
                favoriteGroupSavedEvent.value =
                    SingleUseHolder(group)
            }.onFailure {
                ErrorLogger.d(it)
            }
        }
    }

    init {
        viewModelScope.launch {
            // The subscription lasts as long as viewModelScope, so FavEvents sent from other
            // screens keep updating the lists until the ViewModel is cleared.
            EventHub.openSubscription().consumeEach { event ->
                when (event) {
                    is BusEvent.FavEvent -> {
                        setFavoriteInLists(
                            recipeId = event.recipeId,
                            isFavorite = event.isFavorite
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    fun loadCuration(curationId: Long) {
        // A call made while a load is running is dropped rather than queued.
        if (isLoading.value == true) {
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            try {
                // If either request throws, coroutineScope cancels the other request and rethrows,
                // so the catch blocks below see the first failure and neither LiveData is updated.
                coroutineScope {
                    val firstCurationRequestResponse = async {
                        curationsApi.getCuration(curationId.toLong())
                    }
                    val secondCurationResponse =
                        async {
                            curationsApi.getRecommendedCurations()
                        }
                    val firstCurationResponse = firstCurationRequestResponse.await()
                    val otherCuration = secondCurationResponse.await()

                    // 一覧画面に出すアイテムを作成
                    buildFeedItems(firstCurationResponse.data.curation, otherCuration.data.curations)
                    // feedItems is set before curationData, so an observer of curationData can
                    // already read the new items.
                    curationData.value = firstCurationResponse.data
                }
            } catch (e: HttpException) {
                // The status message from the HTTP response is shown to the user; the exception is
                // logged only when that message is null.
                val message = e.message()
                if (message != null) {
                    messageEvent.value = SingleUseHolder(message)
                } else {
                    ErrorLogger.e(e, "error.")
                }
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            } finally {
                // Both flags are cleared on success, on failure and on cancellation, which lets
                // the next loadCuration call through the guard.
                isLoading.value = false
                isRefreshing.value = false
            }
        }
    }

    private fun sendLoginAppealIfNeeded(serverTime: String) {
        // The check continues when no user is stored or the user is anonymous, and returns only
        // for a known non-anonymous user.
        if (commonPreference.user?.isAnonymous == false) return
        // 24 * 60 * 60 = 86400 seconds, so if the last appeal was 10 hours ago, 36000 < 86400 and
        // nothing is sent. The appeal fires at most once per 24 hours.
        if (DateUtils.instance.secondsSince(commonPreference.showedLoginAppealDialogTime) < 24 * 60 * 60) return
        // The server's time is stored rather than the device clock, and the next call measures
        // from it.
        commonPreference.showedLoginAppealDialogTime = serverTime
        loginAppealEvent.value = SingleUseHolder(Unit)
    }

    private fun toggleFavorite(recipe: RecipeDto) {
        val recipeId = recipe.id
        viewModelScope.launch {
            runCatching {
                // The branch follows the state before the toggle: a recipe that is already a
                // favorite is deleted.
                if (recipe.isFavorite) {
                    favoriteApi.deleteFavorites(PutFavorites(recipeId))
                } else {
                    favoriteApi.addFavorite(PutFavorite(recipeId))
                }
            }.onSuccess { favoriteApiResult ->
                setFavoriteInLists(recipeId, !recipe.isFavorite)
                // 一覧の更新後の状態で判定する
                if (recipe.isFavorite) {
                    // When the same RecipeDto instance sits in recipes, setFavoriteInLists has
                    // just flipped its flag, so this fires only after an add.
                    favoriteAddedEvent.value = SingleUseHolder(recipe)
                }

                if (favoriteApiResult is GetFavoriteDto && favoriteApiResult.data.loginAppeal) {
                    sendLoginAppealIfNeeded(favoriteApiResult.meta.serverTime)
                    // Returning here skips the favorite-limit check below for responses that ask
                    // for a login appeal.
                    return@launch
                }
            }.onFailure {
                ErrorLogger.d(it)

                // HTTP 402 raises paymentRequiredEvent; every other failure is only logged.
                if (it is HttpException && it.code() == 402) {
                    paymentRequiredEvent.value = SingleUseHolder(recipe)
                }
            }

            // Runs after both success and failure of the toggle, so the limit event can be tracked
            // even when the API call failed.
            runCatching { userRepository.isFavoriteLimitReached() }
                .onSuccess { limitReached ->
                    if (limitReached) {
                        UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.FavLimited())
                    }
                }.onFailure {
                    ErrorLogger.e(it, "error.")
                }
        }
    }

    private fun setFavoriteInLists(recipeId: Long, isFavorite: Boolean) {
        recipes.forEach {
            if (it.id == recipeId) {
                it.isFavorite = isFavorite
                // One favoriteEvent is posted for each matching recipe in recipes, so duplicate
                // ids produce several events.
                favoriteEvent.value = SingleUseHolder(Pair(it, isFavorite))
            }
        }
        // Feed items are mutated in place and feedItems is not given a new value, so its observers
        // receive no change notification from this step.
        feedItems.value?.forEach {
            if ((it is RecipeDetailItem) && it.recipe.id == recipeId) {
                it.recipe.isFavorite = isFavorite
            }
        }
    }

    /**
     * The result is the recipe rows, one separator, then the other curations; for example, 3
     * recipes and 2 curations give 6 items, with the separator at index 3.
     */
    private fun buildFeedItems(dto: CurationDto, list: List<CurationDto>) {
        // レシピ、区切り、他のキュレーションの順に構造を作る
        val items = ArrayList<Feedable>()
        val recipeList = dto.recipes
        // When recipes is null, no recipe rows are added and recipes keeps its earlier contents.
        if (recipeList != null) {
            recipes.clear()
            recipes.addAll(recipeList)
            recipeList.forEachIndexed { index, recipeDto ->
                items.add(RecipeDetailItem(index, recipeDto))
            }
        }
        // The separator is added even when the curation has no recipes.
        items.add(CurationBelowTitleItem())
        list.forEach {
            items.add(it)
        }
        feedItems.value = items
    }
}
