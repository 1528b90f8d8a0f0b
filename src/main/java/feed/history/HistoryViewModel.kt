/*
 * Fetches point history one page at a time on the IO dispatcher and exposes it as LiveData. Page 1
 * replaces the list and later pages are merged into a new list. HTTP error bodies and exceptions
 * reach the view through a single-use errorMessage.
 */
package feed.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PointApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.core.model.point.HistoryDto
import logging.ErrorLogger
import network.ApiErrorParser
import util.once.SingleUseHolder

class HistoryViewModel(
    val api: PointApi,
) : ViewModel() {

    companion object {
    }

    private var page = 1
    private var loading = true

    val loadingState = MutableLiveData<Boolean>().apply { value = false }

    val errorMessage = MutableLiveData<SingleUseHolder<String>>()
    val history = MutableLiveData<MutableList<HistoryDto>>()

    @JvmOverloads
    fun loadHistory(
        page: Int = this.page,
        per: Int = 10,
    ) {
        if (!loading || loadingState.value == true) return

        // Set before launching, so a second call arriving before the coroutine runs is rejected by
        // the guard.
        loadingState.value = true
        viewModelScope.launch {
            try {
                val info = withContext(Dispatchers.IO) {
                    api.getPointHistory(page, per)
                }

                if (info.isSuccessful) {
                    loading = ApiErrorParser.isSuccess(info)

                    info.body()?.data?.history?.let {
                        if (page == 1) {
                            history.value = it.toMutableList()
                        } else {
                            // Builds and assigns a new list, so observers receive the appended
                            // page.
                            history.value?.let { held -> history.value = (held + it).toMutableList() }
                        }
                        this@HistoryViewModel.page = page + 1
                    }
                } else {
                    // Non-2xx responses leave page and loading unchanged, so the same page can be
                    // requested again.
                    val error = ApiErrorParser.parseError(info)!!
                    errorMessage.value = SingleUseHolder(error.message)
                }
            } catch (e: Exception) {
                ErrorLogger.e(e, "PointExchangeListViewModel load error. page: $page, per: $per")
                errorMessage.value = SingleUseHolder(e.message ?: "error.")
            } finally {
                // Runs after both success and failure, so the next call is not blocked by the
                // guard.
                loadingState.value = false
            }
        }
    }
}
