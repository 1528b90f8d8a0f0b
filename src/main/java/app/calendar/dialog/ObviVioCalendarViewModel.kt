/*
 * Loads per-day meal record flags for a date range from the repository and exposes them as a
 * LiveData list for a calendar. loadMealRecords runs the request in viewModelScope. On success
 * each day is mapped to breakfast, lunch and dinner flags; a 404 becomes a blank 31-day range
 * ending at toDate, and any other failure is only logged. Both filling paths rebuild the shared
 * items list and post a copy of it.
 */
package app.calendar.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DateUtils
import app.model.MealType
import app.repository.ObviVioRepository
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.obvivio.ObviVioDailyListResponse
import logging.ErrorLogger

class ObviVioCalendarViewModel(
    private val obviVioRepository: ObviVioRepository
) : ViewModel() {
    private val mealRecordsLiveData =
        MutableLiveData<List<DailyObviVioItem>>()
    /**
     * Working buffer reused by every load; it is cleared first, so each load replaces the previous
     * days instead of appending.
     */
    private val items =
        mutableListOf<DailyObviVioItem>()

    fun loadMealRecords(fromDate: String, toDate: String) {
        viewModelScope.launch {
            runCatching {
                obviVioRepository.postObviVioComment(fromDate, toDate)
            }.onSuccess { response ->
                buildRecordList(response)
            }.onFailure { throwable ->
                if (throwable is HttpException && throwable.code() == 404) {
                    fillEmptyCalendar(toDate)
                } else {
                    // Other errors leave the LiveData at its previous value.
                    ErrorLogger.e(throwable, "error.")
                }
            }
        }
    }

    private fun buildRecordList(response: ObviVioDailyListResponse) {
        items.clear()
        response.data.obviVioDailyList.forEach {
            items.add(
                DailyObviVioItem(
                    it.date,
                    it.recordedObviVioTypes.any { t -> t == MealType.BREAKFAST.key },
                    it.recordedObviVioTypes.any { t -> t == MealType.LUNCH.key },
                    it.recordedObviVioTypes.any { t -> t == MealType.DINNER.key }
                )
            )
        }
        // Posts a snapshot copy, so later clears of items do not change the list observers already
        // hold.
        mealRecordsLiveData.postValue(items.toList())
    }

    // Shows the 31 days up to endDate with nothing recorded
    private fun fillEmptyCalendar(endDate: String) {
        items.clear()
        val calendar = Calendar.getInstance()
        // An unparseable endDate falls back to the current time.
        calendar.time = DateUtils.instance.parseDate(endDate, "yyyy-MM-dd") ?: Date()
        // Steps back 31 days so the loop's first +1 lands on endDate minus 30 and its 31st step
        // lands on endDate itself.
        calendar.add(Calendar.DATE, -31)

        for (i in 0..30) {
            calendar.add(Calendar.DATE, 1)
            items.add(
                DailyObviVioItem(DateUtils.instance.formatDate(calendar.time, "yyyy-MM-dd"), false, false, false)
            )
        }
        mealRecordsLiveData.postValue(items.toList())
    }

    fun getMealRecordsLiveData(): LiveData<List<DailyObviVioItem>> {
        return mealRecordsLiveData
    }
}
