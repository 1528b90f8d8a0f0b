package tv.every.delishkitchen.features.feature_coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import okhttp3.MultipartBody
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.BasketDto

/** The coupons of the chosen basket, and the receipt sent with those of them used on it. */
class SelectCouponViewModel(private val couponApi: CouponApi) : ViewModel() {

    private val disposables = CompositeDisposable()
    val baskets = MutableLiveData<List<BasketDto>>()
    /** true once the receipt is taken, false when it is refused. */
    val sent = MutableLiveData<Boolean>()

    fun setBaskets(baskets: List<BasketDto>) {
        this.baskets.value = baskets
    }

    fun send(picture: MultipartBody.Part, rewardIds: List<Long>) {
        disposables.add(
            couponApi.uploadReceipt(picture, rewardIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sent.value = it.isSuccessful }, {
                    ErrorLogger.logException(it)
                    sent.value = false
                })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
