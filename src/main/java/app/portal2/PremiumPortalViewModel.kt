/*
 * Loads the premium portal's free-trial feed and change-plan feed through PremiumPortalApi and
 * publishes them as LiveData. Each load runs the network call on the IO dispatcher inside
 * viewModelScope. It then writes either the result's data or a one-shot error message, and clears
 * the loading flag. A subscription to EventHub keeps the isFavorite flag of entries in recipes in
 * step with favorite events.
 */
package app.portal2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PremiumPortalApi
import app.event.BusEvent
import app.event.EventHub
import app.param.PremiumLandingPageParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.premium.ChangePlanFeedDto.ChangePlanFeed as ChangePlan
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto.PortalFeed as PortalFree
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import util.once.SingleUseHolder

class PremiumPortalViewModel(
    private val premiumPortalApi: PremiumPortalApi
) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val portalFreeLiveData: MutableLiveData<PortalFree?> = MutableLiveData()
    val changePlanLiveData: MutableLiveData<ChangePlan?> = MutableLiveData()
    /**
     * Messages are wrapped in SingleUseHolder, and a throwable without a message becomes "error.".
     */
    val errorLiveData = MutableLiveData<SingleUseHolder<String?>>()
    /**
     * updateFavorite edits these items in place, and no LiveData here announces the change.
     */
    val recipes = mutableListOf<RecipeDto>()

    init {
        // Keep the favorite state of the listed recipes in sync with bus events
        viewModelScope.launch {
            // The subscription is tied to viewModelScope, so it ends when the ViewModel is
            // cleared. Event types other than FavEvent fall through the when and are ignored.
            EventHub.openSubscription().consumeEach {
                when (it) {
                    is BusEvent.FavEvent -> updateFavorite(it.recipeId, it.isFavorite)
                }
            }
        }
    }

    fun checkChangePlan(params: PremiumLandingPageParams) {
        viewModelScope.launch {
            // runCatching sends any failure of the call to the error path instead of failing the
            // coroutine.
            runCatching {
                withContext(Dispatchers.IO) {
                    premiumPortalApi.getChangePlan(params.feature, params.campaign)
                }
            }.onSuccess { result ->
                changePlanLiveData.value = result.data
                // This class only ever sets loadingLiveData to false, whether the call succeeds or
                // fails.
                loadingLiveData.value = false
            }.onFailure { e ->
                errorLiveData.value = SingleUseHolder(e.message ?: "error.")
                loadingLiveData.value = false
            }
        }
    }

    fun loadPortalFree(params: PremiumLandingPageParams) {
        val feature = params.feature
        val recipe = params.recipe
        val buttonPosition = params.buttonPosition
        val campaign = params.campaign
        val giftCodeParams = params.giftCodeParams
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // Gift-code params take precedence, and when they are present, the recipe,
                    // button position and campaign are not sent.
                    if (giftCodeParams != null) {
                        premiumPortalApi.getFreeWithParams(feature, giftCodeParams as Map<String, String>)
                    } else {
                        premiumPortalApi.getFree(
                            recipe?.id,
                            buttonPosition?.value,
                            feature,
                            campaign,
                            null
                        )
                    }
                }
            }.onSuccess { result ->
                portalFreeLiveData.value = result.data
                loadingLiveData.value = false
            }.onFailure { t ->
                errorLiveData.value = SingleUseHolder(t.message ?: "error.")
                loadingLiveData.value = false
            }
        }
    }

    fun updateFavorite(recipeId: Long, favorite: Boolean) {
        // Every recipe with a matching id is updated, so duplicates stay consistent. If no id
        // matches, the list is left unchanged.
        recipes.filter { it.id == recipeId }.forEach {
            it.isFavorite = favorite
        }
    }
}
