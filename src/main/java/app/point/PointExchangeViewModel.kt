/*
 * Fetches a point exchange URL through PointApi and publishes it to observers, along with a
 * loading state. requestExchangeUrl sets the loading flag and posts true, then runs the API call
 * on the IO dispatcher. Back in viewModelScope, it either posts the URL or logs the error. In both
 * cases it clears the flag and posts false.
 */
package app.point

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PointApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import util.once.SingleUseHolder

class PointExchangeViewModel(
    private val pointApi: PointApi
) : ViewModel() {

    // states
    private var loading = false

    // LiveData
    private val loadingLiveData = MutableLiveData<SingleUseHolder<Boolean>>()
    val isLoading: LiveData<SingleUseHolder<Boolean>>
        get() = loadingLiveData

    val exchangeUrlLiveData = MutableLiveData<String>()

    fun requestExchangeUrl(exchangeId: Long, pointProductsType: String) {
        // Drops calls made while a request is still running, so repeated taps start only one
        // fetch.
        if (loading) return

        loading = true
        loadingLiveData.value = SingleUseHolder(true)

        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    pointApi.getPointExchangeUrl(exchangeId, pointProductsType)
                }
            }.onSuccess { responseData ->
                exchangeUrlLiveData.value = responseData.data.exchangeDotmoneyStart.url

                loading = false
                loadingLiveData.value = SingleUseHolder(false)
            }.onFailure { error ->
                ErrorLogger.e(error, "error.")

                loading = false
                loadingLiveData.value = SingleUseHolder(false)
            }
        }
    }
}
