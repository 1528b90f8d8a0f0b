package shopinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import tv.every.delishkitchen.core.model.flyer.FlyerDto
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto

/**
 * The shop the shop info screen was opened with (its intent extra), and the screen's moves: a flyer opens the
 * viewer on the shop's flyers (shop name, the flyer's id, the flyers), a sale product its page, the web flyer its URL.
 */
class DealsShopInfoViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val flyerShop: FlyerShopDto = savedStateHandle.get<FlyerShopDto>("key_extra_flyer_shop")!!

    private val showFlyerViewer = MutableSharedFlow<Triple<String, String, List<FlyerDto>>>(extraBufferCapacity = 1)
    val showFlyerViewerEvent: SharedFlow<Triple<String, String, List<FlyerDto>>> = showFlyerViewer

    private val showFlyerProduct = MutableSharedFlow<Pair<FlyerShopDto, FlyerProductDto>>(extraBufferCapacity = 1)
    val showFlyerProductEvent: SharedFlow<Pair<FlyerShopDto, FlyerProductDto>> = showFlyerProduct

    private val openUrl = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val openUrlEvent: SharedFlow<String> = openUrl

    fun onFlyerClick(flyer: FlyerDto) {
        showFlyerViewer.tryEmit(Triple(flyerShop.name, flyer.id, flyerShop.flyers.orEmpty()))
    }

    fun onProductClick(product: FlyerProductDto) {
        showFlyerProduct.tryEmit(flyerShop to product)
    }

    fun onWebFlyerClick() {
        flyerShop.flyerUrl?.let { openUrl.tryEmit(it) }
    }
}
