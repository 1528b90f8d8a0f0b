/*
 * Holds the results of two requests as LiveData for the fragments of one activity. loadStores
 * fills stores with the user's retailers and their stores. selectStore fills basket with one
 * store's basket items. A missing body or data becomes an empty list. Errors are only logged, so
 * each LiveData keeps its last value, and onCleared drops any pending requests.
 */
package tv.every.delishkitchen.features.feature_coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.BasketDto
import tv.every.delishkitchen.core.model.catalina.MyStoreDto

/** The user's stores, and the basket of the one where the receipt was given once it is chosen. */
class SelectBasketViewModel(private val couponApi: CouponApi) : ViewModel() {

    private val disposables = CompositeDisposable()
    val stores = MutableLiveData<List<MyStoreDto>>()
    /**
     * Starts as null, since MutableLiveData has no value until selectStore's first answer.
     */
    val basket = MutableLiveData<List<BasketDto>?>()

    fun loadStores() {
        disposables.add(
            couponApi.getStores()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stores.value = it.body()?.data?.items.orEmpty() }, { ErrorLogger.logException(it) })
        )
    }

    /**
     * Each tap starts its own request, and basket takes whichever answer arrives last.
     */
    fun selectStore(retailerId: Long, storeId: Long) {
        disposables.add(
            couponApi.getBasket(retailerId, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ basket.value = it.body()?.data?.items.orEmpty() }, { ErrorLogger.logException(it) })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
