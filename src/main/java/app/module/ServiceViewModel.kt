/*
 * Loads the user's point balance and the exchangeable products, and passes product taps, a retry
 * flag and error messages to the UI as LiveData. load starts two independent coroutines, one per
 * API call. Each runs its request on the IO dispatcher and writes the result back in the
 * view-model scope. Either failure is logged and posted as a one-shot message, and onRefresh
 * reruns both loads.
 */
package app.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PointApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import tv.every.delishkitchen.core.model.point.PointDto
import tv.every.delishkitchen.core.model.point.PointProductsDto
import util.once.SingleUseHolder

/**
 * Point exchange list: the user's point balance and the products it can be exchanged for.
 */
class ServiceViewModel(private val pointApi: PointApi) : ViewModel(), PointExchangeListener {

    private val itemsChangedLiveData = MutableLiveData<Boolean>()
    val itemsChanged: LiveData<Boolean> get() = itemsChangedLiveData

    private val pointLiveData = MutableLiveData<PointDto>()
    val point: LiveData<PointDto> get() = pointLiveData

    private val productsLiveData = MutableLiveData<List<PointProductsDto>>()
    val products: LiveData<List<PointProductsDto>> get() = productsLiveData

    private val productClickLiveData = MutableLiveData<PointProductsDto>()
    val productClickEvent: LiveData<PointProductsDto> get() = productClickLiveData

    private val messageLiveData = MutableLiveData<SingleUseHolder<String>>()
    val messageEvent: LiveData<SingleUseHolder<String>> get() = messageLiveData

    fun load() {
        // The two requests are not ordered: whichever finishes first updates its LiveData first,
        // and a failure in one does not stop the other.
        refresh()
        loadProducts()
    }

    /** Reloads the balance. */
    fun refresh() {
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { pointApi.getPoint() } }
                .onSuccess { pointLiveData.value = it.data.point }
                .onFailure { showError(it) }
        }
    }

    private fun loadProducts() {
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { pointApi.getPointProducts() } }
                .onSuccess { productsLiveData.value = it.data.dotmoneyProducts }
                .onFailure {
                    showError(it)
                    // Only a failed product load sets itemsChanged; a failed balance load only
                    // posts the message.
                    itemsChangedLiveData.value = true
                }
        }
    }

    private fun showError(e: Throwable) {
        ErrorLogger.e(e, "point exchange load error.")
        // An exception with no message is shown as "error.".
        messageLiveData.value = SingleUseHolder(e.message ?: "error.")
    }

    override fun onRefresh() = load()

    override fun onProductClick(product: PointProductsDto) {
        // Set as a plain value rather than a SingleUseHolder, so it stays held after delivery.
        productClickLiveData.value = product
    }
}
