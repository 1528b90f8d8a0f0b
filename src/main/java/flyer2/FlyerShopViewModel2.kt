/*
 * Follows a flyer shop through the API and reports the outcome as one-shot LiveData events: the
 * shop with its frequent-shopped flag on success, or a Unit event on failure. A requesting flag
 * makes calls that arrive while a request is running return without doing anything.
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
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import logging.ErrorLogger
import util.once.SingleUseHolder

class FlyerShopViewModel2(
  private val flyerApi: FlyerApi
) : ViewModel() {

  private val shopResult = MutableLiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>>()
  val shopLiveData: LiveData<SingleUseHolder<Pair<FlyerShopDto, Boolean>>> get() = shopResult

  private val errorResult = MutableLiveData<SingleUseHolder<Unit>>()
  val errorLiveData: LiveData<SingleUseHolder<Unit>> get() = errorResult

  /**
   * Set before the coroutine launches and cleared in both result branches, so it blocks duplicate
   * taps for as long as one follow call is in flight.
   */
  private var requesting = false

  fun loadShop(flyerShopDto: FlyerShopDto, isFrequentShopped: Boolean) {
    if (requesting) return

    requesting = true
    viewModelScope.launch {
      runCatching {
        // The network call runs on the IO dispatcher, while the callbacks below run back on the
        // main thread, where setting LiveData value is allowed.
        withContext(Dispatchers.IO) { flyerApi.followShop(flyerShopDto.id) }
      }.onSuccess {
        // On success the caller's own DTO and flag are emitted, not anything returned by
        // followShop.
        shopResult.value = SingleUseHolder(flyerShopDto to isFrequentShopped)
        requesting = false
      }.onFailure { e ->
        ErrorLogger.e(e, "error.")
        errorResult.value = SingleUseHolder(Unit)
        requesting = false
      }
    }
  }
}
