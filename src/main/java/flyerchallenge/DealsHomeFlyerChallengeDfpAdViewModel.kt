/*
 * Loads the flyer tabs when created and reloads them after a flyer is opened or points are
 * received. Each click handler runs its network calls in viewModelScope inside runCatching, so a
 * failure sends no event and leaves the state as it was. Results reach the screen as one-shot
 * events on shared flows, while the tab list is a state flow that starts empty.
 */
package flyerchallenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FlyerApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.every.delishkitchen.api.DealsApi
import tv.every.delishkitchen.core.model.deals.DealsFlyerChallengeDailyHistoryRequest
import tv.every.delishkitchen.core.model.deals.DealsFlyerProducts
import tv.every.delishkitchen.core.model.deals.DealsFlyerShop
import tv.every.delishkitchen.core.model.deals.DealsFlyerTab
import tv.every.delishkitchen.core.model.deals.DealsFlyersWithShop
import tv.every.delishkitchen.core.model.flyer.FlyerDto
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto

/**
 * The deals flyer tabs with the day's flyer challenge: a flyer opened counts toward it and opens the viewer on its
 * shop's flyers; a shop opens its info, a sale product its page; the points earned are received here, which marks the screen updated for its
 * caller.
 */
class DealsHomeFlyerChallengeDfpAdViewModel : ViewModel(), KoinComponent {
    private val dealsApi: DealsApi by inject()
    private val flyerApi: FlyerApi by inject()

    private val tabs = MutableStateFlow<List<DealsFlyerTab>>(emptyList())
    val flyerTabs: StateFlow<List<DealsFlyerTab>> = tabs

    /**
     * Each event flow has no replay and a buffer of one. tryEmit delivers to current collectors
     * without suspending, drops the value when none collects, and fails when the buffer is already
     * full.
     */
    private val showFlyerViewer = MutableSharedFlow<Triple<String, String, List<FlyerDto>>>(extraBufferCapacity = 1)
    val showFlyerViewerEvent: SharedFlow<Triple<String, String, List<FlyerDto>>> = showFlyerViewer

    private val showShopInfo = MutableSharedFlow<FlyerShopDto>(extraBufferCapacity = 1)
    val showShopInfoEvent: SharedFlow<FlyerShopDto> = showShopInfo

    private val showFlyerProduct = MutableSharedFlow<Pair<FlyerProductDto, FlyerShopDto>>(extraBufferCapacity = 1)
    val showFlyerProductEvent: SharedFlow<Pair<FlyerProductDto, FlyerShopDto>> = showFlyerProduct

    private val pointReceived = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val pointReceivedEvent: SharedFlow<Int> = pointReceived

    /**
     * Becomes true only after a successful point claim and is never reset here, so it reports
     * whether any claim succeeded during this ViewModel's life.
     */
    var isUpdated = false
        private set

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // On failure the tab list keeps its previous value, which is the empty list if no load
            // has succeeded yet.
            runCatching { dealsApi.getFlyerTab().data.convertToDealsTabFlyersResponse().flyerTab }
                .onSuccess { tabs.value = it }
        }
    }

    fun onFlyerClick(flyer: DealsFlyersWithShop) {
        viewModelScope.launch {
            runCatching {
                // The history post and the flyer fetch share one runCatching, so if the post fails
                // the flyers are not fetched and no viewer event is sent.
                dealsApi.postFlyerChallengeDailyHistory(DealsFlyerChallengeDailyHistoryRequest(flyer.flyerShop.id, flyer.id))
                flyerApi.getShopFlyers(flyer.flyerShop.id, "today", 1, 10).data.flyers
            }.onSuccess {
                // The viewer event carries the shop name, the tapped flyer's id and the fetched
                // flyers, in that order.
                showFlyerViewer.tryEmit(Triple(flyer.flyerShop.name, flyer.id, it))
                load()
            }
        }
    }

    fun onShopClick(shop: DealsFlyerShop) {
        viewModelScope.launch {
            runCatching { flyerApi.getFlyerShop(shop.id).data.flyerShop }.onSuccess { showShopInfo.tryEmit(it) }
        }
    }

    fun onProductClick(product: DealsFlyerProducts) {
        viewModelScope.launch {
            // Fetches the shop again and looks for the product by id in its list, with a null list
            // treated as empty. If no product has the tapped id, nothing is emitted.
            runCatching { flyerApi.getFlyerShop(product.flyerShop.id).data.flyerShop }.onSuccess { shop ->
                shop.flyerProducts.orEmpty().firstOrNull { it.id == product.id }?.let { showFlyerProduct.tryEmit(it to shop) }
            }
        }
    }

    fun onReceivePointClick() {
        viewModelScope.launch {
            runCatching { dealsApi.postFlyerChallengeDailyPoint().data.rewardPoint }.onSuccess {
                // Set before the event is emitted, so a collector reacting to the points already
                // sees isUpdated as true.
                isUpdated = true
                pointReceived.tryEmit(it)
                load()
            }
        }
    }
}
