/*
 * Loads flyers, product sections, followed shops and the user location, and exposes each result as
 * LiveData for the screen. Network calls run in viewModelScope on Dispatchers.IO, then set the
 * private MutableLiveData fields back on the main thread, and failures go to ErrorLogger. Product
 * sections must load first, because flyers are fetched only after that request succeeds.
 * flyerShopsAvailable needs both the shop result and the location: it is true only when shops
 * exist, the location is null and the coach mark is unshown.
 */
package flyer2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FlyerApi
import app.util.AddressCombiner
import app.event.EventRelay
import app.event.FlyerViewerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.history2.CommonPrefs
import app.repository.UserLocationRepository
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.core.model.user.UserLocation
import util.once.SingleUseHolder

class FlyerViewModel(
    private val flyerApi: FlyerApi,
    private val userRepository: UserLocationRepository,
    private val commonPreference: CommonPrefs
) : ViewModel() {

    private val _productSections = MutableLiveData<SingleUseHolder<*>>()
    private val _flyers = MutableLiveData<SingleUseHolder<*>>()
    private val _emptyProducts = MutableLiveData<SingleUseHolder<Unit>>()
    private val _flyerShops = MutableLiveData<SingleUseHolder<out FlyerShopDto.FlyerShops>>()
    private val _userLocation = MutableLiveData<UserLocation?>()

    val productSections: LiveData<SingleUseHolder<*>> = _productSections
    val flyers: LiveData<SingleUseHolder<*>> = _flyers
    val emptyProducts: LiveData<SingleUseHolder<Unit>> = _emptyProducts
    val flyerShops: LiveData<SingleUseHolder<out FlyerShopDto.FlyerShops>> = _flyerShops
    val userLocation: LiveData<UserLocation?> = _userLocation

    // True when shops are available, no location is set yet and the coach mark has not been shown.
    val flyerShopsAvailable: LiveData<Boolean> = AddressCombiner.combine(flyerShops, userLocation) { shops, userLocation ->
        val flyerShops = shops?.value
        (flyerShops?.flyerShops?.size ?: 0) > 0 && userLocation == null && !commonPreference.isZenveraCoachMarkShown()
    }

    /**
     * Receives failures from loadUserLocation other than a 404.
     */
    private val errorMessage = MutableLiveData<Throwable>()

    /**
     * Called only from loadProductSections. An empty, null or missing flyer list posts nothing, so
     * observers of flyers see no new emission.
     */
    private fun fetchFlyers() {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    flyerApi.getAllFlyers("today", 1, 10)
                }
            }.onSuccess { allFlyersData ->
                if (allFlyersData.body()?.data?.flyers?.isNotEmpty() == true) {
                    _flyers.value = SingleUseHolder(allFlyersData.body()?.data?.flyers)
                }
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }

    /**
     * The show-loading event is posted before launching, so the indicator appears at once. The
     * hide event is posted on both success and failure. A null body still hides it but leaves
     * _flyerShops unchanged.
     */
    fun loadFlyerShops() {
        EventRelay.mainThreadBus.post(FlyerViewerEvent("SHOW_LOADING_PROGRESS"))
        viewModelScope.launch {
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    flyerApi.getFollowedShops(1, 20)
                }
            }.onSuccess {
                it.body()?.run {
                    _flyerShops.value = SingleUseHolder(this.data)
                }
                EventRelay.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            }.onFailure {
                ErrorLogger.e(it, "error.")
                EventRelay.mainThreadBus.post(FlyerViewerEvent("HIDE_LOADING_PROGRESS"))
            }
        }
    }

    /**
     * A 404 is treated as no location set and posts null. For example, with three followed shops
     * and the coach mark unshown, this makes flyerShopsAvailable true. postValue delivers the
     * value on the main thread.
     */
    fun loadUserLocation() = viewModelScope.launch {
        runCatching {
            userRepository.fetchUserLocation()
        }.onSuccess {
            _userLocation.postValue(it)
        }.onFailure { error ->
            if (error is HttpException && error.code() == 404) {
                _userLocation.postValue(null)
            } else {
                ErrorLogger.e(error, "error.")
                errorMessage.postValue(error)
            }
        }
    }

    fun loadProductSections() {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    flyerApi.getProductSections()
                }
            }.onSuccess { productSectionsData ->
                if (productSectionsData.data.productSections.isNotEmpty()) {
                    _productSections.value = SingleUseHolder(productSectionsData.data.productSections)
                } else {
                    _emptyProducts.value = SingleUseHolder(Unit)
                }
                // Runs after either branch, so flyers load whether or not sections were empty, but
                // not when the section request fails.
                fetchFlyers()
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }

    /**
     * The delay is tied to viewModelScope, so a pending action is dropped if the ViewModel is
     * cleared first. The action runs on that scope's main dispatcher.
     */
    fun runAfterDelay(time: Long, action: () -> Unit) = viewModelScope.launch {
        delay(time)
        action()
    }

    /**
     * Marks the coach mark as shown, so flyerShopsAvailable evaluates to false the next time it
     * recomputes.
     */
    fun clearCommonPreference() {
        commonPreference.setZenveraCoachMarkShown()
    }

    fun setUserLocation(userLocation: UserLocation?) {
        // Uses setValue, so it must be called on the main thread.
        _userLocation.value = userLocation
    }

    companion object
}
