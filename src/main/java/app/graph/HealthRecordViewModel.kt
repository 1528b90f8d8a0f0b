/*
 * Loads weight and body-fat records from the repository into a map keyed by yyyy-MM-dd dates, and
 * reports results through LiveData. The full fetch clears the map and loads six months up to
 * today. The single-day fetch merges one day into the map. buildChartSeries reads the map
 * synchronously, so callers should build charts after chartUpdates or chartRefresh fires. Both
 * fetches set the loading flag around the request and publish an error message on failure.
 */
package app.graph

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiErrorParser
import app.core.DateUtils
import app.model.PeriodRange
import app.repository.HealthcareRepository
import app.resources.TextIds
import java.util.Calendar
import kotlinx.coroutines.launch
import retrofit2.HttpException

class HealthRecordViewModel(
	private val repository: HealthcareRepository
) : ViewModel() {

	companion object

	private val selectedRecord = MutableLiveData<UserDataItem.UserData>()
	private val chartUpdates = MutableLiveData<Unit>()
	private val reloadSignal = MutableLiveData<Unit>()
	private val chartRefresh = MutableLiveData<Unit>()
	private val isLoading = MutableLiveData(false)
	private val errorMessage = MutableLiveData<String>()

	/**
	 * The map is shared by both fetches and the chart builder. Keys are record dates normalized to
	 * yyyy-MM-dd.
	 */
	private val recordsByDate = mutableMapOf<String, UserDataItem.UserData>()

	val selectedRecordLiveData: LiveData<UserDataItem.UserData> = selectedRecord
	val chartUpdatesLiveData: LiveData<Unit> = chartUpdates
	val reloadLiveData: LiveData<Unit> = reloadSignal
	val chartRefreshLiveData: LiveData<Unit> = chartRefresh
	val errorLiveData: LiveData<String> = errorMessage
	val loadingLiveData: LiveData<Boolean> = isLoading

	fun fetchRecordsAndSummary(targetDateString: String, todayDateString: String) {
		viewModelScope.launch {
			kotlin.runCatching {
				// The flag is set inside runCatching, so it is reset on every path by onSuccess or
				// onFailure.
				isLoading.value = true
				// Fetch the records from six months before today through today
				val end = DateUtils.instance.parseDate(todayDateString, "yyyy-MM-dd") ?: DateUtils.instance.today()
				val startCal = Calendar.getInstance().apply {
					time = end
					add(Calendar.MONTH, -6)
				}
				val startDateString = DateUtils.instance.formatDate(startCal.time, "yyyy-MM-dd")
				repository.updateHealthcareUserInfo(startDateString, todayDateString)
			}.onSuccess { response ->
				recordsByDate.clear()
				response.data.healthcarePhysicalRecords.forEach { record ->
					val dateKey = DateUtils.instance.reformatDate(record.date, "yyyy-MM-dd")
					recordsByDate[dateKey] = UserDataItem.UserData(record.weight, record.bodyFatPercentage)
				}
				// If no record exists for the target date, an empty record with null weight and
				// fat is published.
				selectedRecord.value = recordsByDate[targetDateString] ?: UserDataItem.UserData(null, null)
				chartUpdates.value = Unit
				isLoading.value = false
			}.onFailure { throwable ->
				val fallbackMessage = "error."
				when (throwable) {
					is HttpException -> {
						val response = throwable.response()
						// A missing error body, or one the parser cannot read, falls back to the
						// generic message.
						val message = response?.let { ApiErrorParser.parse(it)?.message } ?: fallbackMessage
						errorMessage.value = message
					}
					else -> errorMessage.value = throwable.message ?: fallbackMessage
				}
				isLoading.value = false
			}
		}
	}

	fun buildChartSeries(dateString: String, type: PeriodRange): List<GraphItem.ItemData> {
		// An unparsable date gives no chart items.
		val toDate = DateUtils.instance.parseDate(dateString, "yyyy-MM-dd") ?: return emptyList()
		val calendar = Calendar.getInstance().apply { time = toDate }
		when (type) {
			PeriodRange.ONE_WEEK -> calendar.add(Calendar.WEEK_OF_MONTH, -1)
			PeriodRange.ONE_MONTH -> calendar.add(Calendar.MONTH, -1)
			PeriodRange.THREE_MONTH -> calendar.add(Calendar.MONTH, -3)
			PeriodRange.SIX_MONTH -> calendar.add(Calendar.MONTH, -6)
			else -> Unit
		}
		val weightList = arrayListOf<GraphItem.GraphData>()
		val fatList = arrayListOf<GraphItem.GraphData>()
		while (true) {
			// The day is advanced before each point, so the first point is the day after the
			// period start. ONE_WEEK gives seven points, the last one on toDate.
			calendar.add(Calendar.DAY_OF_WEEK, 1)
			// Seven-day average ending on the current day
			val weekCalendar = Calendar.getInstance().apply { time = calendar.time }
			var weightWeeklySum = 0f
			var weightWeeklyCount = 0
			var fatWeeklySum = 0f
			var fatWeeklyCount = 0
			for (i in 0..6) {
				val key = DateUtils.instance.formatDate(weekCalendar.time, "yyyy-MM-dd")
				recordsByDate[key]?.let { record ->
					record.weight?.let {
						weightWeeklyCount++
						weightWeeklySum += it
					}
					record.fatPercentage?.let {
						fatWeeklyCount++
						fatWeeklySum += it
					}
				}
				weekCalendar.add(Calendar.DAY_OF_WEEK, -1)
			}

			val dateLabel = DateUtils.instance.formatDate(calendar.time, "M/d")
			// The average divides only by the days that had a value. If the summed values are
			// zero, including a window with no values, the average is null.
			val weightAverage = if (weightWeeklySum > 0f) weightWeeklySum / weightWeeklyCount else null
			// The raw value for the day itself is plotted next to its rolling average and stays
			// null when that day has no record.
			val weightToday = recordsByDate[DateUtils.instance.formatDate(calendar.time, "yyyy-MM-dd")]?.weight
			weightList.add(GraphItem.GraphData(dateLabel, weightAverage, weightToday))

			val dateLabelFat = DateUtils.instance.formatDate(calendar.time, "M/d")
			val fatAverage = if (fatWeeklySum > 0f) fatWeeklySum / fatWeeklyCount else null
			val fatToday = recordsByDate[DateUtils.instance.formatDate(calendar.time, "yyyy-MM-dd")]?.fatPercentage
			fatList.add(GraphItem.GraphData(dateLabelFat, fatAverage, fatToday))

			// The calendar keeps toDate's time of day, so this equality check ends the loop after
			// the point for toDate.
			if (toDate == calendar.time) break
		}

		val result = ArrayList<GraphItem.ItemData>()
		// The weight series is added first and the body-fat series second, each tagged with the
		// requested period.
		result.add(
			GraphItem.ItemData(
				TextIds.weightGraphTitle,
				TextIds.weightGraphSubtitle,
				TextIds.weightGraphTitle,
				type,
				GraphItem.GraphType.WEIGHT,
				weightList
			)
		)
		result.add(
			GraphItem.ItemData(
				TextIds.bodyFatGraphTitle,
				TextIds.bodyFatGraphSubtitle,
				TextIds.bodyFatGraphTitle,
				type,
				GraphItem.GraphType.FAT_PERCENTAGE,
				fatList
			)
		)
		return result
	}

	/**
	 * Merges without clearing, so other dates loaded by fetchRecordsAndSummary stay available to
	 * buildChartSeries. Completion is signalled on chartRefresh, not chartUpdates.
	 */
	fun fetchRecordsForDate(targetDateString: String) {
		viewModelScope.launch {
			kotlin.runCatching {
				isLoading.value = true
				repository.updateHealthcareUserInfo(targetDateString, targetDateString)
			}.onSuccess { response ->
				response.data.healthcarePhysicalRecords.forEach { record ->
					val dateKey = DateUtils.instance.reformatDate(record.date, "yyyy-MM-dd")
					recordsByDate[dateKey] = UserDataItem.UserData(record.weight, record.bodyFatPercentage)
				}
				selectedRecord.value = recordsByDate[targetDateString] ?: UserDataItem.UserData(null, null)
				chartRefresh.value = Unit
				isLoading.value = false
			}.onFailure { throwable ->
				val fallbackMessage = "error."
				when (throwable) {
					is HttpException -> {
						val response = throwable.response()
						val message = response?.let { ApiErrorParser.parse(it)?.message } ?: fallbackMessage
						errorMessage.value = message
					}
					else -> errorMessage.value = throwable.message ?: fallbackMessage
				}
				isLoading.value = false
			}
		}
	}

	fun refresh() {
		// Only emits the reload signal; observers decide what to fetch again.
		reloadSignal.value = Unit
	}

}
