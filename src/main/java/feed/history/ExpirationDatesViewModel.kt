/*
 * Fetches point expiration dates one page at a time on the IO dispatcher and exposes them as
 * LiveData. Page 1 replaces the list and later pages are appended, while loadingState blocks
 * overlapping requests.
 */
package feed.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PointApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.point.ExpirationDatesDto
import logging.ErrorLogger
import network.ApiErrorParser
import util.once.SingleUseHolder

class ExpirationDatesViewModel(
    val api: PointApi,
) : ViewModel() {

    companion object {
    }

    private var page = 1
    private var loading = true

    val loadingState = MutableLiveData<Boolean>().apply { value = false }

    val errorMessage = MutableLiveData<SingleUseHolder<String>>()
    val expirationDates = MutableLiveData<MutableList<ExpirationDatesDto>>()

    @JvmOverloads
    fun loadExpirationDates(
        page: Int = this.page,
        per: Int = 10,
    ) {
        // Returns early while a request runs or once a response failed ApiErrorParser.isSuccess;
        // loading is never reset, so even page 1 is then ignored.
        if (!loading || loadingState.value == true) return

        loadingState.value = true
        viewModelScope.launch {
            try {
                val info = withContext(Dispatchers.IO) {
                    api.getPointExpirationDatesPage(page, per)
                }

                loading = ApiErrorParser.isSuccess(info)

                info.body()?.data?.expirationDates?.let {
                    if (page == 1) {
                        expirationDates.value = it.toMutableList()
                    } else {
                        // Appends in place to the held list without assigning a new value; nothing
                        // is added if no list is held yet.
                        expirationDates.value?.addAll(it)
                    }
                    // The next default call asks for the following page, e.g. after page 1 it
                    // requests page 2.
                    this@ExpirationDatesViewModel.page = page + 1
                }
            } catch (e: Exception) {
                ErrorLogger.e(e, "PointExchangeListViewModel load error. page: $page, per: $per")
                errorMessage.value = SingleUseHolder(e.message ?: "error.")
            } finally {
                loadingState.value = false
            }
        }
    }
}
