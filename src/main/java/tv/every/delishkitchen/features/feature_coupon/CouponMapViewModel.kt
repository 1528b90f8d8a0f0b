/*
 * Holds the user's location and the nearby stores for the map screen, and registers a store the
 * user picks. Requests run on the IO scheduler and deliver on the main thread. All subscriptions
 * are disposed when the view model is cleared.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.PutStore
import tv.every.delishkitchen.core.model.catalina.StoreDto

/** Where the user is and the retailer's stores nearest to it; a store chosen joins the user's stores. */
class CouponMapViewModel(private val couponApi: CouponApi) : ViewModel() {

    companion object {
        private const val PER_PAGE = 20
    }

    private val location = MutableLiveData<Location>()
    private val stores = MutableLiveData<List<StoreDto>>()
    private val disposables = CompositeDisposable()

    fun currentLocation(): LiveData<Location> = location

    fun stores(): LiveData<List<StoreDto>> = stores

    fun setLocation(retailerId: Long, current: Location) {
        // The location is published before the stores request starts, so observers of
        // currentLocation see it at once. Up to 20 stores near the coordinates are asked for, and
        // a response without a body sets an empty list.
        location.value = current
        disposables.add(
            couponApi.getStores(retailerId, current.latitude.toString(), current.longitude.toString(), PER_PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stores.value = it.body()?.data?.items.orEmpty() }, { ErrorLogger.logException(it) })
        )
    }

    /**
     * onAdded runs only for a successful HTTP response; an unsuccessful response or an error does
     * nothing but log.
     */
    fun addStore(store: StoreDto, onAdded: () -> Unit) {
        disposables.add(
            couponApi.addStore(PutStore(store.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it.isSuccessful) onAdded() }, { ErrorLogger.logException(it) })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
