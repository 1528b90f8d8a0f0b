package app.recipe.detail3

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
import app.history2.CommonPrefs
import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.recipe4.RecipeViewRecorder
import app.repository.AdvertiserRepository
import app.repository.UserLocationRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.PaymentContext
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemNum
import logging.ErrorLogger
import util.once.SingleUseHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds one recipe-detail screen's state. The recipe shown is initRecipe until a load, favorite,
 * shopping-list or follow call stores a newer copy. Results reach observers through two state
 * streams, recipeUiState and recipeListState, and through one-off events wrapped in
 * SingleUseHolder. Loading starts from the init block, and mutating calls change the recipe object
 * in place before reposting it.
 */
class RecipeDetailViewModel(
    val initRecipe: RecipeDto,
    private val recipeViewHistoryRepository: RecipeViewRecorder,
    private val userRepository: UserLocationRepository,
    private val favoriteApi: FavoriteApi,
    private val recipeApi: RecipeApi,
    private val advertiserRepository: AdvertiserRepository,
    private val logger: AnalyticsTracker
) : ViewModel(),
    KoinComponent {
    /**
     * Stays null until a load or mutation succeeds, so currentRecipe falls back to initRecipe
     * until then.
     */
    private var _currentRecipe: RecipeDto? = null
    val currentRecipe: RecipeDto
        get() {
            // Returns the most recently stored recipe when there is one, otherwise the recipe the
            // screen was opened with.
            _currentRecipe?.let { return it }
            return initRecipe
        }
    /**
     * Last cooking reports fetched for the current recipe; null when none have been fetched yet or
     * loadRecipeById found the recipe could not have them.
     */
    private var cookingReports: CookingReportsDto? = null
    /**
     * Reads the related list from the last value the list stream has dispatched, or an empty list
     * before the first post. A pair given to postValue but not yet dispatched is not seen here.
     */
    private val relatedRecipes: List<RecipeDto>
        get() {
            _recipeListState.value?.let { return it.second }
            return listOf()
        }

    /**
     * Set to true once a details request succeeds, before the related-recipe request that follows
     * it has finished.
     */
    private var recipeLoaded = false
    /**
     * Payment context from the latest load or favorite response, reused whenever the UI triple is
     * reposted without a fresh one.
     */
    private var paymentContext: PaymentContext? = null
    private val recipeRepository: CommonPrefs by inject()

    /**
     * Pairs the recipe with its related recipes; reposted with the same related list whenever only
     * the recipe's flags change.
     */
    private val _recipeListState = MutableLiveData<Pair<RecipeDto, List<RecipeDto>>>()
    val recipeListState: LiveData<Pair<RecipeDto, List<RecipeDto>>> get() = _recipeListState

    /**
     * The recipe, its cooking reports and the payment context, always emitted together so the
     * screen renders all three from one value.
     */
    private val _recipeUiState = MutableLiveData<Triple<RecipeDto, CookingReportsDto?, PaymentContext?>>()
    val recipeUiState: LiveData<Triple<RecipeDto, CookingReportsDto?, PaymentContext?>> get() = _recipeUiState

    private val _recipeIdEvent = MutableLiveData<SingleUseHolder<Long>>()
    val recipeIdEvent: LiveData<SingleUseHolder<Long>> get() = _recipeIdEvent

    private val _paymentRequiredEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val paymentRequiredEvent: LiveData<SingleUseHolder<Unit>> get() = _paymentRequiredEvent

    private val _recipeSelectedEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val recipeSelectedEvent: LiveData<SingleUseHolder<RecipeDto>> get() = _recipeSelectedEvent

    private val _loginAppealEvent = MutableLiveData<SingleUseHolder<String?>>()
    val loginAppealEvent: LiveData<SingleUseHolder<String?>> get() = _loginAppealEvent

    private val _loadingEvent = MutableLiveData<SingleUseHolder<Boolean>>()
    val loadingEvent: LiveData<SingleUseHolder<Boolean>> get() = _loadingEvent

    /**
     * Carries the toast text and the length value that showToast was given.
     */
    private val _toastEvent = MutableLiveData<SingleUseHolder<Pair<String, Int>>>()
    val toastEvent: LiveData<SingleUseHolder<Pair<String, Int>>> get() = _toastEvent

    private val _refreshEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val refreshEvent: LiveData<SingleUseHolder<Unit>> get() = _refreshEvent

    private val _linkEvent = MutableLiveData<SingleUseHolder<String>>()
    val linkEvent: LiveData<SingleUseHolder<String>> get() = _linkEvent

    private val _sourceEvent =
        MutableLiveData<SingleUseHolder<Pair<RecipeDto, String>>>()
    val sourceEvent: LiveData<SingleUseHolder<Pair<RecipeDto, String>>> get() = _sourceEvent

    /**
     * Set by selectRecipe and cleared only after a successful cooking-report refresh, so a failed
     * refresh is retried on the next refreshIfPending.
     */
    private var refreshPending = false
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    private val followStatusEvent = MutableLiveData<SingleUseHolder<Pair<Long, Boolean>>>()
    private val _favoriteGroupEvent = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    val favoriteGroupEvent: LiveData<SingleUseHolder<FavoriteGroupDto>> get() = _favoriteGroupEvent
    private val _favoriteEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val favoriteEvent: LiveData<SingleUseHolder<RecipeDto>> get() = _favoriteEvent
    private val _inShoppingListEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    val inShoppingListEvent: LiveData<SingleUseHolder<RecipeDto>> get() = _inShoppingListEvent
    private val cookedEvent = MutableLiveData<RecipeDto>()
    private val _favoriteStatusEvent = MutableLiveData<SingleUseHolder<Pair<Long, Boolean>>>()
    val favoriteStatusEvent: LiveData<SingleUseHolder<Pair<Long, Boolean>>> get() = _favoriteStatusEvent

    private val shareRecipeEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    private val recipeViewedEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    fun isRecipeLoaded(): Boolean {
        return recipeLoaded
    }

    /**
     * Marks the reports as stale before announcing the selection, so returning to this screen
     * triggers refreshIfPending's reload.
     */
    fun selectRecipe(recipeDto: RecipeDto) {
        refreshPending = true
        _recipeSelectedEvent.postValue(SingleUseHolder(recipeDto))
    }

    /**
     * The source event is posted only after the API call returns; on any failure the error is
     * logged and nothing is posted.
     */
    fun recordRecipeView(recipeDto: RecipeDto, from: String) {
        viewModelScope.launch {
            try {
                recipeApi.markRecipeCooked(recipeDto.id)
                _sourceEvent.postValue(SingleUseHolder(Pair(recipeDto, from)))
            } catch (e: Throwable) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    /**
     * Runs on the IO dispatcher, so every LiveData update uses postValue. After the API call
     * succeeds, the recipe object passed in is marked as a favorite in place and becomes the
     * current recipe.
     */
    private fun addFavorite(recipe: RecipeDto) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val favoriteDto = favoriteApi.addFavorite(PutFavorite(recipe.id))
                val mPaymentContext = favoriteDto.meta.paymentContext
                // Records the time of this successful add; the repository's review checks below
                // are called after this.
                recipeRepository.setFirstAddFavoriteTime(DateUtils.instance.nowIso8601())
                // The bus event is posted from a separate Main-dispatcher coroutine, while the
                // state updates below go on in the IO coroutine without waiting for it.
                viewModelScope.launch(Dispatchers.Main) {
                    EventRelay.bus.post(
                        FavBusEvent(
                            "GROBAL_FAV_REGISTER",
                            recipe.id,
                            recipe.primaryCategory,
                            true,
                            recipe.title
                        )
                    )
                }
                recipe.isFavorite = true
                _currentRecipe = recipe
                val reports = cookingReports
                paymentContext = mPaymentContext
                _favoriteEvent.postValue(SingleUseHolder(recipe))
                _recipeUiState.postValue(Triple(recipe, reports, mPaymentContext))
                _recipeListState.postValue(Pair(recipe, relatedRecipes))
                // A login appeal ends the whole coroutine here, so neither the review prompt nor
                // the favorite-limit check further down runs.
                if (favoriteDto.data.loginAppeal) {
                    _loginAppealEvent.postValue(SingleUseHolder(favoriteDto.meta.serverTime))
                    return@launch
                } else if (mPaymentContext != null) {
                    val isEnableReview =
                        remoteConfig.getBoolean("android_app_in_review_enable")
                    // Favorites used so far, taken from the payment context. For example, a limit
                    // of 20 with 17 remaining gives 3.
                    val favoriteCount = mPaymentContext.favoriteLimit - mPaymentContext.favoriteRemaining
                    // The remote flag picks the check: with it on, the repository also gets the
                    // remote reminder interval as an Int; with it off, only the count is passed.
                    val showInReviewUseCase = if (isEnableReview) {
                        recipeRepository.isReviewPromptAllowedForDays(
                            favoriteCount,
                            remoteConfig.getLong("android_app_in_review_time_before_reminding").toInt(),
                        )
                    } else {
                        recipeRepository.isReviewPromptAllowed(favoriteCount)
                    }
                    if (showInReviewUseCase) {
                        EventRelay.mainThreadBus.post(BoolBusEvent("SHOW_REVIEW", isEnableReview))
                    }
                }
            } catch (e: HttpException) {
                // Status 402 becomes a payment-required event; every HTTP error, 402 included, is
                // then logged.
                if (e.code() == 402) {
                    _paymentRequiredEvent.postValue(SingleUseHolder(Unit))
                }
                ErrorLogger.d(e)
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }

            // Runs after both a successful add and a caught failure; only the login-appeal return
            // skips it.
            runCatching {
                userRepository.isFavoriteLimitReached()
            }.onSuccess { isLimitReached ->
                if (isLimitReached) {
                    UserPropertiesLogger.INSTANCE.trackEvent(AnalyticsEvent.FavLimited())
                }
            }.onFailure { e ->
                ErrorLogger.e(e, "error.")
            }
        }
    }

    /**
     * Mirrors addFavorite without the review and limit steps. The recipe is marked as not favorite
     * in place and becomes the current recipe.
     */
    private fun removeFavorite(recipe: RecipeDto) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val empty = favoriteApi.deleteFavorites(PutFavorites(recipe.id))
                viewModelScope.launch(Dispatchers.Main) {
                    EventRelay.bus.post(
                        FavBusEvent(
                            "GROBAL_FAV_REGISTER",
                            recipe.id,
                            recipe.primaryCategory,
                            false,
                            recipe.title,
                        )
                    )
                }
                recipe.isFavorite = false
                _currentRecipe = recipe
                val reports = cookingReports
                // The response meta may be null, in which case the stored payment context is
                // cleared to null.
                paymentContext = empty.meta?.paymentContext
                _favoriteEvent.postValue(SingleUseHolder(recipe))
                _recipeUiState.postValue(
                    Triple(recipe, reports, empty.meta?.paymentContext)
                )
                _recipeListState.postValue(Pair(recipe, relatedRecipes))
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }
        }
    }

    /**
     * Posts the group only after the update call succeeds; the recipe's own flags and the state
     * streams are left unchanged.
     */
    fun addRecipeToFavoriteGroup(recipe: RecipeDto, group: FavoriteGroupDto) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                favoriteApi.updateFavorites(PutFavorites(listOf(recipe.id), group.groupId))
                _favoriteGroupEvent.postValue(SingleUseHolder(group))
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }
        }
    }

    /**
     * Adds one item for the recipe, then marks the passed recipe in place and republishes it with
     * the existing reports and payment context.
     */
    fun addToShoppingList(recipeDto: RecipeDto) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                recipeApi.addShoppingList(recipeDto.id, PutShoppingItemNum(1))
                recipeDto.inShoppingList = true
                _currentRecipe = recipeDto
                val reports = cookingReports
                _inShoppingListEvent.postValue(SingleUseHolder(recipeDto))
                _recipeUiState.postValue(Triple(recipeDto, reports, paymentContext))
                _recipeListState.postValue(Pair(recipeDto, relatedRecipes))
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    /**
     * Ignores updates for any recipe other than the current one, so broadcasts about other recipes
     * leave this screen unchanged.
     */
    fun updateFavoriteState(recipeId: Long, isFavorite: Boolean) {
        val recipe = currentRecipe
        val reports = cookingReports
        if (recipe.id != recipeId) return
        recipe.isFavorite = isFavorite
        _recipeUiState.postValue(Triple(recipe, reports, paymentContext))
        _recipeListState.postValue(Pair(recipe, relatedRecipes))
    }

    /**
     * Runs on viewModelScope's main dispatcher, so the state can be set directly. Cooking reports
     * are not fetched here, and the previous ones are kept in the triple.
     */
    fun loadMealMenuRecipeById(recipeId: Long) {
        viewModelScope.launch {
            try {
                val mealMenuRecipeDetailDto = recipeApi.getMealMenuRecipeById(recipeId)
                _currentRecipe = mealMenuRecipeDetailDto.data.mealMenuRecipe
                paymentContext = mealMenuRecipeDetailDto.meta.paymentContext
                _recipeUiState.value =
                    Triple(
                        mealMenuRecipeDetailDto.data.mealMenuRecipe,
                        cookingReports,
                        mealMenuRecipeDetailDto.meta.paymentContext
                    )
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    /**
     * Fetches cooking reports only when the recipe allows it; otherwise the stored reports are
     * reset to null.
     */
    fun loadRecipeById(recipeId: Long) {
        viewModelScope.launch {
            try {
                val recipeDetailDto = recipeApi.getRecipe(recipeId, true)
                val quavoNix = if (recipeDetailDto.data.recipe.canQuavoNix) {
                    // A 404 from the reports request becomes empty reports; any other failure is
                    // rethrown and ends up in the catch below, leaving all state unchanged.
                    requestCookingReports(recipeId)
                } else null
                _currentRecipe = recipeDetailDto.data.recipe
                cookingReports = quavoNix
                paymentContext = recipeDetailDto.meta.paymentContext
                _recipeUiState.value =
                    Triple(
                        recipeDetailDto.data.recipe,
                        quavoNix,
                        recipeDetailDto.meta.paymentContext
                    )
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    /**
     * Captures the id before launching, so a later change of current recipe does not alter which
     * recipe is requested.
     */
    private fun loadMealMenuDetails() {
        val recipeId = currentRecipe.id
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    recipeApi.getMealMenuRecipe(recipeId)
                }
            }.onSuccess { mealMenuRecipeDto ->
                loadRecipeWithPayment(
                    recipeDto = mealMenuRecipeDto.data.mealMenuRecipe,
                    paymentContext = mealMenuRecipeDto.meta.paymentContext
                )
                // Set right after the related-recipe coroutine is launched, not after it
                // completes.
                recipeLoaded = true
            }.onFailure { e ->
                ErrorLogger.e(e, "error.")
                // Ends the loading indicator that applyRecipe started, because the related-recipe
                // step that would normally end it never runs.
                _loadingEvent.postValue(SingleUseHolder(false))
            }
        }
    }

    /**
     * Same flow as loadMealMenuDetails, but for an ordinary recipe.
     */
    private fun loadRecipeDetails() {
        val recipeId = currentRecipe.id
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    recipeApi.getRecipeById(recipeId, true)
                }
            }.onSuccess { recipeDto ->
                loadRecipeWithPayment(
                    recipeDto = recipeDto.data.recipe,
                    paymentContext = recipeDto.meta.paymentContext
                )
                recipeLoaded = true
            }.onFailure { e ->
                ErrorLogger.e(e, "error.")
                _loadingEvent.postValue(SingleUseHolder(false))
            }
        }
    }

    /**
     * The related-recipe request decides the branch. On success the reports are fetched as well;
     * on failure the recipe is still shown, with an empty related list.
     */
    private fun loadRecipeWithPayment(recipeDto: RecipeDto, paymentContext: PaymentContext?) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    recipeApi.getRelatedRecipes(recipeDto.id)
                }
            }.onSuccess { relatedRecipeDto ->
                _currentRecipe = recipeDto
                // A failure here is already logged by requestCookingReports and leaves the reports
                // null.
                val cookingReports = runCatching { requestCookingReports(recipeDto.id) }.getOrNull()
                // The local cookingReports shadows the field, so the field is qualified here; a
                // reports failure stores null.
                this@RecipeDetailViewModel.cookingReports = cookingReports
                this@RecipeDetailViewModel.paymentContext = paymentContext
                _recipeUiState.postValue(
                    Triple(
                        recipeDto,
                        cookingReports,
                        paymentContext
                    )
                )
                _recipeListState.postValue(Pair(recipeDto, relatedRecipeDto.data.recipes))
                _loadingEvent.postValue(SingleUseHolder(false))
            }.onFailure { e ->
                _currentRecipe = recipeDto
                this@RecipeDetailViewModel.paymentContext = paymentContext
                // In this branch cookingReports refers to the field, so the reports already held
                // are shown again instead of fetching new ones.
                _recipeUiState.postValue(
                    Triple(
                        recipeDto,
                        cookingReports,
                        paymentContext
                    )
                )
                _recipeListState.postValue(Pair(recipeDto, emptyList()))
                ErrorLogger.e(e, "error.")
                // Both branches end the loading indicator, so a spinner started by applyRecipe is
                // always dismissed once related recipes settle.
                _loadingEvent.postValue(SingleUseHolder(false))
            }
        }
    }

    /**
     * Requests the first page of 10 reports. A 404 yields empty reports with zero values; every
     * other failure is logged and rethrown, so callers must catch it.
     */
    private suspend fun requestCookingReports(recipeId: Long): CookingReportsDto {
        return try {
            val response = recipeApi.getCookingReports(recipeId, 1, 10)
            // Turns a non-2xx response into an HttpException so the 404 case below handles both
            // thrown and returned errors the same way.
            if (!response.isSuccessful) throw HttpException(response)
            response.body()!!.data.cookingReports
        } catch (e: HttpException) {
            if (e.code() == 404) {
                CookingReportsDto(
                    0.0f,
                    0.0f,
                    0,
                    emptyList(),
                )
            } else {
                ErrorLogger.e(e, "error.")
                throw e
            }
        } catch (e: Throwable) {
            ErrorLogger.e(e, "error.")
            throw e
        }
    }

    /**
     * Reloads only the reports for the current recipe and republishes them with the recipe read
     * when the coroutine starts.
     */
    private fun refreshCookingReports() {
        val recipeId = currentRecipe.id
        viewModelScope.launch {
            val recipe = currentRecipe
            val reports = try {
                requestCookingReports(recipeId)
            } catch (e: Exception) {
                // The error was already logged by requestCookingReports; on failure the flag stays
                // set and only the spinner is dismissed.
                _loadingEvent.postValue(SingleUseHolder(false))
                return@launch
            }
            _recipeUiState.postValue(Triple(recipe, reports, paymentContext))
            _loadingEvent.postValue(SingleUseHolder(false))
            refreshPending = false
        }
    }

    /**
     * The recipe's current flag decides the request: a favorite is removed, anything else is
     * added.
     */
    fun toggleFavorite(recipe: RecipeDto) {
        if (recipe.isFavorite) {
            removeFavorite(recipe)
        } else {
            addFavorite(recipe)
        }
    }

    /**
     * Does nothing unless selectRecipe has marked the reports stale since the last successful
     * refresh.
     */
    fun refreshIfPending() {
        if (refreshPending) {
            _loadingEvent.postValue(SingleUseHolder(true))
            refreshCookingReports()
        }
    }

    /**
     * Shows the loading indicator, then picks the endpoint from initRecipe's meal-menu flag while
     * loading the current recipe's id. Each path dismisses the indicator when it finishes or
     * fails.
     */
    fun applyRecipe() {
        _loadingEvent.postValue(SingleUseHolder(true))
        if (initRecipe.isStateMealMenu) {
            loadMealMenuDetails()
        } else {
            loadRecipeDetails()
        }
    }

    /**
     * Starts three long-lived collectors in viewModelScope, so they stop when the ViewModel is
     * cleared.
     */
    private fun observeAdvertiserFollow() {
        viewModelScope.launch {
            // Only cooked-state events are turned into follow-status updates; all other events are
            // dropped by this collector.
            EventHub.events.consumeEach { busEvent ->
                when (busEvent) {
                    is BusEvent.IsCookedBusEvent -> {
                        followStatusEvent.postValue(
                            SingleUseHolder(Pair(busEvent.recipeId, busEvent.isCooked))
                        )
                    }
                    else -> Unit
                }
            }
        }

        viewModelScope.launch {
            // Only cooking-report events are forwarded, as (recipe id, reported) pairs, through
            // the favorite-status event.
            EventHub.events.consumeEach { busEvent ->
                when (busEvent) {
                    is BusEvent.IsCookingReportedBusEvent -> {
                        _favoriteStatusEvent.postValue(
                            SingleUseHolder(
                                Pair(
                                    busEvent.recipeId,
                                    busEvent.isCookingReported
                                )
                            )
                        )
                    }

                    else -> Unit
                }
            }
        }

        // A follow change applies only when its advertiser id matches the current recipe's
        // advertiser. The flag is then set on that advertiser and both state streams are reposted.
        advertiserRepository.getFollowState()
            .onEach { (advertiserId, isFollowed) ->
                val recipe = currentRecipe
                val reports = cookingReports
                recipe.advertiser?.let { advertiser ->
                    if (advertiserId == advertiser.id) {
                        advertiser.isFollowed = isFollowed
                        _recipeUiState.postValue(
                            Triple(
                                recipe,
                                reports,
                                paymentContext
                            )
                        )
                        _recipeListState.postValue(
                            Pair(
                                recipe,
                                relatedRecipes
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reposts the viewed recipe with the reports and payment context already stored, without
     * making it the current recipe.
     */
    fun onRecipeViewed(recipeDto: RecipeDto) {
        recipeViewedEvent.postValue(SingleUseHolder(recipeDto))
        _recipeUiState.postValue(
            Triple(
                recipeDto,
                cookingReports,
                paymentContext
            )
        )
    }

    fun shareRecipe(recipeDto: RecipeDto) {
        shareRecipeEvent.postValue(SingleUseHolder(recipeDto))
    }

    /**
     * Changes the flag on the passed recipe only; the current recipe and the related list are not
     * touched unless they are that same object.
     */
    fun setRecipeCooked(recipe: RecipeDto, isCooked: Boolean) {
        recipe.isCooked = isCooked
        cookedEvent.postValue(recipe)
        _recipeUiState.postValue(
            Triple(
                recipe,
                cookingReports,
                paymentContext
            )
        )
    }

    /**
     * Applies only when the current recipe's id is in the given list; an empty list changes
     * nothing.
     */
    fun updateInShoppingList(recipeIds: List<Long>, isInShoppingList: Boolean) {
        val recipe = currentRecipe
        if (recipe.id !in recipeIds) return
        recipe.inShoppingList = isInShoppingList
        _recipeUiState.postValue(Triple(recipe, cookingReports, paymentContext))
        _recipeListState.postValue(Pair(recipe, relatedRecipes))
    }

    fun onLinkClicked(link: String) {
        _linkEvent.postValue(SingleUseHolder(link))
    }

    fun onRecipeIdClicked() {
        _recipeIdEvent.postValue(SingleUseHolder(currentRecipe.id))
    }

    fun showToast(text: String, length: Int) {
        _toastEvent.postValue(SingleUseHolder(Pair(text, length)))
    }

    fun requestRefresh() {
        _refreshEvent.postValue(SingleUseHolder(Unit))
    }

    /**
     * Captures the recipe, reports and prior follow flag before switching to IO, so the toggle
     * direction is fixed when the call is made.
     */
    fun followAdvertiser(advertiser: AdvertiserDto) {
        val recipe = currentRecipe
        val reports = cookingReports
        val isFollowed = advertiser.isFollowed
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (isFollowed.not()) {
                    advertiserRepository.follow(advertiser.id)
                    logger.trackFollowAdvertiser(
                        ScreenName.RECIPE_DETAIL,
                        recipe.id.toString(),
                        advertiser.id,
                        advertiser.name
                    )
                } else {
                    advertiserRepository.unfollow(advertiser.id)
                    logger.trackUnfollowAdvertiser(
                        ScreenName.RECIPE_DETAIL,
                        recipe.id.toString(),
                        advertiser.id
                    )
                }
                // Flips the flag on the current recipe's advertiser, which is not necessarily the
                // object passed in, and only after the repository call and tracking succeed.
                recipe.advertiser?.isFollowed = !isFollowed
                _recipeUiState.postValue(
                    Triple(
                        recipe,
                        reports,
                        paymentContext
                    )
                )
                _recipeListState.postValue(
                    Pair(
                        recipe,
                        relatedRecipes
                    )
                )
            } catch (e: Throwable) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    /**
     * Logs any failure that escapes recordRecipeViewHistory's coroutine instead of letting it
     * propagate.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        ErrorLogger.d(
            e
        )
    }

    /**
     * Placed after every property so the LiveData fields and the remote config already exist when
     * applyRecipe posts to them.
     */
    init {
        applyRecipe()
        observeAdvertiserFollow()
    }

    /**
     * Adds the current recipe with the current time, then trims the history, so the trim also sees
     * the new entry.
     */
    fun recordRecipeViewHistory() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            recipeViewHistoryRepository.addViewHistory(currentRecipe, DateUtils.instance.nowIso8601())
            recipeViewHistoryRepository.trimViewHistory()
        }
    }
}
