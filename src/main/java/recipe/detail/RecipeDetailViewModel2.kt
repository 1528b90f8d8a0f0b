/*
 * Loads a recipe's detail from the API and exposes it, along with UI and app-wide signals, as
 * LiveData for the detail screen to observe. loadRecipeDetail and loadMealMenuRecipe fetch a
 * recipe in viewModelScope, post a Triple to recipeDetailEvent, then cache the recipe for
 * getRecipe. Listener callbacks and the EventHub bus and follow-state flows each write their own
 * LiveData, mostly wrapped in SingleUseHolder. The mediator posts one Unit only after both
 * onRecipeDataChanged and onRefresh have been called at least once, in either order.
 */
package recipe.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RecipeApi
import app.curation2.LinkSpan
import app.event.BusEvent
import app.event.EventHub
import app.repository.AdvertiserRepository
import java.net.HttpURLConnection
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.PaymentContext
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder

class RecipeDetailViewModel2(
    advertiserRepository: AdvertiserRepository,
) : ViewModel(),
    LinkSpan.LinkClickListener,
    RecipeActionListener,
    OnRecipeSelectedListener2,
    KoinComponent {
    private var recipe: RecipeDto? = null
    /**
     * Koin resolves this lazily on first access, so nothing is looked up until a load starts.
     */
    private val quavoNixApi by inject<RecipeApi>()

    // region LiveData
    private val linkUrlEvent = MutableLiveData<String?>()
    /**
     * Holds the recipe, its cooking-report summary (null when the recipe cannot use it, or for
     * meal-menu recipes), and the response's payment context.
     */
    private val recipeDetailEvent = MutableLiveData<Triple<RecipeDto, CookingReportsDto?, PaymentContext?>>()
    private val topBannerEvent = MutableLiveData<SingleUseHolder<Pair<Long, Boolean>>>()
    private val bottomBannerEvent = MutableLiveData<SingleUseHolder<Pair<Long, Boolean>>>()
    private val recipeActionEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    private val recipeClickEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    private val recipeOpenEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    private val likeStateEvent = MutableLiveData<SingleUseHolder<Pair<Long, Boolean>>>()
    private val quavoNixEvent = MutableLiveData<SingleUseHolder<Long>>()
    private val advertiserEvent = MutableLiveData<RecipeDto>()
    private val refreshEvent = MutableLiveData<Unit>()

    // MediatorLiveData
    private val mediator = MediatorLiveData<Unit>()
    // endregion

    init {
        // Mediatorの設定
        // Each source counts only once; the mediator fires when both have delivered a value.
        var recipeLoaded = false
        // These flags are captured by the two source lambdas and stay true once set. Only the
        // first value from each source changes anything; later values are ignored.
        var refreshed = false
        // MediatorLiveData observes its sources only while it has an active observer, so values
        // set before anyone observes the mediator are picked up when observation starts.
        mediator.addSource(advertiserEvent) {
            if (!recipeLoaded) {
                recipeLoaded = true
                // Example: onRecipeDataChanged first sets recipeLoaded but refreshed is still
                // false, so nothing posts. A later onRefresh sets refreshed, both are now true,
                // and the mediator posts once.
                notifyIfBothLoaded(
                    recipeLoaded = recipeLoaded,
                    refreshed = refreshed,
                    mediator = mediator,
                )
            }
        }
        mediator.addSource(refreshEvent) {
            if (!refreshed) {
                refreshed = true
                notifyIfBothLoaded(
                    recipeLoaded = recipeLoaded,
                    refreshed = refreshed,
                    mediator = mediator,
                )
            }
        }

        viewModelScope.launch {
            // Filters the shared bus down to cooked-state events and republishes them as
            // (recipeId, isCooked) for the top banner.
            EventHub.events.consumeEach { event ->
                if (event is BusEvent.IsCookedBusEvent) {
                    topBannerEvent.value = SingleUseHolder(Pair(event.recipeId, event.isCooked))
                }
            }
        }

        viewModelScope.launch {
            // A separate collector does the same for cooking-report events, feeding the bottom
            // banner with (recipeId, isCookingReported).
            EventHub.events.consumeEach { event ->
                if (event is BusEvent.IsCookingReportedBusEvent) {
                    bottomBannerEvent.value = SingleUseHolder(Pair(event.recipeId, event.isCookingReported))
                }
            }
        }

        // Each (recipeId, isLike) pair from the repository becomes a one-shot event. Collection
        // stops when viewModelScope is cleared.
        advertiserRepository.getFollowState().onEach { (recipeId, isLike) ->
            likeStateEvent.value = SingleUseHolder(Pair(recipeId, isLike))
        }.launchIn(viewModelScope)
    }

    // region ViewModel Functions

    private suspend fun fetchCookingReports(recipeId: Long): CookingReportsDto? {
        return try {
            quavoNixApi.getCookingReportsSummary(recipeId, 1, 10).data.cookingReports
        } catch (e: HttpException) {
            // A 404 means the recipe has no reports, so it is not treated as an error. Any other
            // HTTP status is logged and rethrown to the caller.
            if (e.code() != HttpURLConnection.HTTP_NOT_FOUND) {
                ErrorLogger.e(e, "error.")
                throw e
            }

            // Empty summary: zero ratings, zero count and no reports.
            CookingReportsDto(0f, 0f, 0, listOf())
        } catch (e: Throwable) {
            ErrorLogger.e(e, "error.")
            throw e
        }
    }

    // endregion

    // region ViewModel Function-Driven Events
    fun getRecipe() = recipe

    private fun notifyIfBothLoaded(
        recipeLoaded: Boolean,
        refreshed: Boolean,
        mediator: MediatorLiveData<Unit>,
    ) {
        if (recipeLoaded && refreshed) {
            // postValue delivers on the main thread later rather than synchronously.
            mediator.postValue(Unit)
        }
    }
    // endregion

    // region Getter/Setter

    fun getRecipeActionEvent(): LiveData<SingleUseHolder<RecipeDto>> {
        return recipeActionEvent
    }

    fun getLikeStateEvent(): LiveData<SingleUseHolder<Pair<Long, Boolean>>> {
        return likeStateEvent
    }

    fun getTopBannerEvent(): LiveData<SingleUseHolder<Pair<Long, Boolean>>> {
        return topBannerEvent
    }

    fun getBottomBannerEvent(): LiveData<SingleUseHolder<Pair<Long, Boolean>>> {
        return bottomBannerEvent
    }

    fun getRecipeClickEvent(): LiveData<SingleUseHolder<RecipeDto>> {
        return recipeClickEvent
    }

    fun getRecipeOpenEvent(): LiveData<SingleUseHolder<RecipeDto>> {
        return recipeOpenEvent
    }

    fun getMediator(): MediatorLiveData<Unit> {
        return mediator
    }
    // endregion

    // region LinkClickListener
    override fun onLinkClick(linkUrl: String) {
        // Stores the raw URL, not a SingleUseHolder, so an observer that subscribes again receives
        // the last clicked URL again.
        linkUrlEvent.value = linkUrl
    }
    // endregion

    // region RecipeActionListener
    override fun onRecipeLongClick(recipeDto: RecipeDto) {
        recipeActionEvent.value = SingleUseHolder(recipeDto)
    }
    // endregion

    // region OnRecipeSelectedListener2
    override fun onRecipeClick(recipeDto: RecipeDto) {
        recipeClickEvent.value = SingleUseHolder(recipeDto)
    }

    override fun onRecipeDetailClick(recipeDto: RecipeDto) {
        recipeOpenEvent.value = SingleUseHolder(recipeDto)
    }

    override fun onRecipeSelected(recipeId: Long) {
        quavoNixEvent.value = SingleUseHolder(recipeId)
    }
    // endregion

    // region LiveData Modifiers
    fun loadRecipeDetail(recipeId: Long) {
        viewModelScope.launch {
            try {
                val recipeDetailEntity = quavoNixApi.getRecipeById(recipeId, true)
                val recipe = recipeDetailEntity.data.recipe

                recipeDetailEvent.postValue(
                    Triple(
                        recipe,
                        if (!recipe.canQuavoNix) {
                            null
                        } else {
                            // Runs before postValue, so a rethrown error here skips the post and
                            // the cache update. The outer catch logs it a second time.
                            fetchCookingReports(
                                recipeId,
                            )
                        },
                        recipeDetailEntity.meta.paymentContext,
                    ),
                )
                // Cached only after a successful post, so getRecipe keeps returning the previous
                // recipe (or null) until a load completes.
                this@RecipeDetailViewModel2.recipe = recipe
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    fun loadMealMenuRecipe(recipeId: Long) {
        viewModelScope.launch {
            try {
                val recipeDetailEntity = quavoNixApi.getMealMenuRecipeById(recipeId)
                // The cooking-report slot is always null for meal-menu recipes, and no report
                // request is made.
                recipeDetailEvent.postValue(
                    Triple(
                        recipeDetailEntity.data.mealMenuRecipe,
                        null,
                        recipeDetailEntity.meta.paymentContext,
                    ),
                )
                recipe = recipeDetailEntity.data.mealMenuRecipe
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    fun getRecipeDetailEvent(): LiveData<Triple<RecipeDto, CookingReportsDto?, PaymentContext?>> = recipeDetailEvent
    fun getLinkUrlEvent() = linkUrlEvent
    fun getQuavoNixEvent(): LiveData<SingleUseHolder<Long>> = quavoNixEvent

    /**
     * Feeds the mediator's first source. Repeated calls after the first have no effect on the
     * mediator.
     */
    fun onRecipeDataChanged(data: RecipeDto) {
        advertiserEvent.value = data
    }
    fun onRefresh() {
        // Feeds the mediator's second source, which counts only its first call.
        refreshEvent.value = Unit
    }
    // endregion

    companion object
}
