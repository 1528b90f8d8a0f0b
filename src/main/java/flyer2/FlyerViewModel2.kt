/*
 * Pages through a shop's flyer products and then loads its flyers, handing results to observers as
 * single-use LiveData values. loadProducts resets paging, fetches page 1 on the IO dispatcher,
 * publishes the products with a has-next flag, hides the loading indicator and then starts
 * loadFlyers. loadMoreProducts fetches later pages with the flyerId and date that loadProducts
 * stored, so loadProducts must run first. The loading flag is shared by all three loads and blocks
 * overlapping page requests.
 */
package flyer2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FlyerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiErrorParser
import timber.log.Timber
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto
import util.once.SingleUseHolder

class FlyerViewModel2(
    private val flyerApi: FlyerApi,
) : ViewModel() {

    /**
     * loadMoreProducts runs only when hasNext is true and loading is false; every success and
     * failure path clears loading again.
     */
    private var hasNext = false
    private var loading = false

    /**
     * Page numbers start at 1; loadProducts resets the page, and loadMoreProducts advances it and
     * rolls it back on failure.
     */
    private var page = 1
    private var flyerId = ""
    private var date = ""

    private val loadingState = MutableLiveData<SingleUseHolder<Boolean>>()
    /**
     * Each value holds one page of products and whether another page follows, so a page 3 emitted
     * with false ends paging.
     */
    private val products = MutableLiveData<SingleUseHolder<Pair<List<FlyerProductDto>, Boolean>>>()
    private val flyers = MutableLiveData<SingleUseHolder<Any>>()

    private fun hideLoading() {
        loading = false
        loadingState.value = SingleUseHolder(false)
    }

    private fun loadFlyers() {
        loading = true
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // Flyers are requested as page 1 with size 10, whatever product page is
                    // current.
                    flyerApi.getShopFlyers(flyerId, date, 1, 10)
                }
            }.onSuccess { dto ->
                flyers.value = SingleUseHolder(dto.data.flyers)
                loading = false
            }.onFailure { e ->
                Timber.e(e, "error.")
                loading = false
            }
        }
    }

    fun getProducts(): LiveData<SingleUseHolder<Pair<List<FlyerProductDto>, Boolean>>> = products

    fun getLoading(): LiveData<SingleUseHolder<Boolean>> = loadingState

    fun getFlyers3(): LiveData<SingleUseHolder<Any>> = flyers

    fun loadProducts(id: String, date: String) {
        this.flyerId = id
        this.date = date
        loading = true
        hasNext = false
        page = 1
        // Only the first page shows the indicator, but every finished product request emits false
        // through hideLoading.
        loadingState.value = SingleUseHolder(true)
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    flyerApi.getShopProducts(flyerId, this@FlyerViewModel2.date, page, 10)
                }
            }.onSuccess { response ->
                hasNext = ApiErrorParser.hasNextPage(response)
                val dto = response.body()
                // A null body or product list emits nothing, but loading still ends below.
                dto?.data?.flyerProducts?.let { arr ->
                    products.value = SingleUseHolder(Pair(arr, hasNext))
                }

                hideLoading()
                // loadFlyers sets loading back to true right after hideLoading cleared it, so
                // loadMoreProducts stays blocked until the flyer request finishes.
                loadFlyers()
            }.onFailure { e ->
                Timber.e(e, "error.")
                hideLoading()
            }
        }
    }

    fun loadMoreProducts() {
        if(!hasNext || loading) return
        loading = true
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // The page is advanced before the request so the call asks for the next page,
                    // e.g. 1 becomes 2.
                    page += 1
                    flyerApi.getShopProducts(flyerId, date, page, 10)
                }
            }.onSuccess { response ->
                hasNext = ApiErrorParser.hasNextPage(response)
                val dto = response.body()
                dto?.data?.flyerProducts?.let { arr ->
                    products.value = SingleUseHolder(Pair(arr, hasNext))
                }
                hideLoading()
            }.onFailure { e ->
                Timber.e(e, "error.")
                // Undoing the increment makes the next loadMoreProducts call retry the same page.
                page -= 1
                hideLoading()
            }
        }
    }

    companion object {

    }
}
