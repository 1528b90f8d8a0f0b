/*
 * Keeps a 31-day window of date strings ending today, the index of today and of the selected day,
 * and screen flags for the healthcare home. loadDates fills the window and must run before the
 * date getters, onTodayCheck or selectDate, because they index the list directly. Navigation
 * helpers only compute neighbouring indexes, and selectDate applies one and publishes a formatted
 * label. The emit methods relay one-shot signals through LiveData, and fetchUserData publishes the
 * unread message count.
 */
package tv.every.delishkitchen.features.healthcare.ui.home

import app.decoration.HealthcareHomeRecordButtonItemData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import health.profile.ProfileValidator
import app.repository.HealthcareRepository
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto
import app.core.DateUtils
import java.util.Calendar

class HealthcareHomeViewModel(
    private val healthcareRepository: HealthcareRepository,
) : ViewModel() {

    private val dates = mutableListOf<String>()
    private val _dateList = MutableLiveData<List<String>>()
    /**
     * Set by loadDates; also the fallback for indexOfDate and the upper end checked by
     * isLastIndex.
     */
    private var todayIndex = 0
    private var selectedIndex = 0
    private val _selectedDate = MutableLiveData<String>()
    private var hasUserProfile = false
    var hasMealRecords = false
    private var bannerShown: Boolean = false
    var isFromDeepLink = false
    private val _records = MutableLiveData<List<HealthcareHomeRecordButtonItemData>>()
    private val _refreshEvent = MutableLiveData<Unit>()
    private val _userData = MutableLiveData<Int?>()
    private val _reloadEvent = MutableLiveData<Unit>()
    private val _shortcutEvent = MutableLiveData<Unit>()
    private val _errorEvent = MutableLiveData<Unit>()

    val refreshEvent: LiveData<Unit>
        get() = _refreshEvent

    val reloadEvent: LiveData<Unit>
        get() = _reloadEvent

    val dateList: LiveData<List<String>>
        get() = _dateList

    val records: LiveData<List<HealthcareHomeRecordButtonItemData>>
        get() = _records

    val selectedDateLiveData: LiveData<String>
        get() = _selectedDate

    val userData: LiveData<Int?>
        get() = _userData

    val shortcutEvent: LiveData<Unit>
        get() = _shortcutEvent

    val errorEvent: LiveData<Unit>
        get() = _errorEvent

    fun isProfileComplete(user: HealthcareUserDto?): Boolean {
        // A null user counts as incomplete; otherwise both the BMI check and the adult check must
        // pass.
        return user != null &&
            ProfileValidator.instance.isBmiNormal(user.height, user.weight) &&
            ProfileValidator.instance.isAdult(user.birthday)
    }

    fun indexOfDate(dateString: String?): Int {
        var foundIndex = todayIndex
        if (dateString != null) {
            // Scans the whole list, so the last match wins; an unknown or null date gives
            // todayIndex.
            dates.forEachIndexed { index, date ->
                if (date == dateString) {
                    foundIndex = index
                }
            }
        }
        return foundIndex
    }

    fun onTodayCheck() {
        // Rebuilds the window when the last entry is no longer today, for example after midnight.
        if (!DateUtils.INSTANCE.isToday(dates.last())) {
            loadDates()
        }
    }

    fun isBeforeDeadline(): Boolean {
        val startDateString = "2023-04-30"
        return DateUtils.INSTANCE.isTodayOrLater(startDateString)
    }

    fun loadDates() {
        dates.clear()
        val today = Calendar.getInstance()
        val todayTime = today.time
        // Steps back 31 days, and each repeat adds one day before formatting, so the list runs
        // from 30 days ago to today.
        today.add(Calendar.DATE, -31)
        val monthDate = 31

        repeat(monthDate) {
            today.add(Calendar.DATE, 1)
            val date = DateUtils.INSTANCE.formatDate(today.time, "yyyy-MM-dd")
            dates.add(date)

            // The running offset reaches zero only on the 31st step, so todayIndex becomes 30.
            if (today.time == todayTime) {
                todayIndex = dates.size - 1
            }
        }

        _dateList.value = dates
    }

    fun isFirstIndex(): Boolean {
        return selectedIndex == 0
    }

    fun isLastIndex(): Boolean {
        return selectedIndex == todayIndex
    }

    val firstDate: String
        get() = dates.first()

    val lastDate: String
        get() = dates.last()

    val selectedDate: String
        get() = dates[selectedIndex]

    fun getNextIndex(): Int {
        // Clamps at the end of the list: with 31 dates and selectedIndex 30, it returns 30.
        return if (dates.size > selectedIndex + 1) selectedIndex + 1 else selectedIndex
    }

    fun getPreviousIndex(): Int {
        // Clamps at zero: from index 0 it returns 0.
        return if (selectedIndex - 1 >= 0) selectedIndex - 1 else selectedIndex
    }

    fun setBannerShown(shown: Boolean) {
        bannerShown = shown
    }

    val isBannerShown: Boolean
        get() = bannerShown

    fun setUserProfileFlag(has: Boolean) {
        hasUserProfile = has
    }

    val isUserProfileFlag: Boolean
        get() = hasUserProfile

    fun selectDate(selectedIndex: Int) {
        // Indexes past the end are ignored, so the selection and label stay unchanged.
        if (dates.size <= selectedIndex) return
        this.selectedIndex = selectedIndex
        // Publishes a display label, not the raw date; the raw string stays available through
        // selectedDate.
        val formattedDate = DateUtils.INSTANCE.reformatDate(dates[selectedIndex], "M月d日(E)")
        _selectedDate.value = formattedDate
    }

    fun setDates(data: List<HealthcareHomeRecordButtonItemData>) {
        _records.value = data
    }

    fun emitRefresh() {
        _refreshEvent.value = Unit
    }

    fun emitReload() {
        _reloadEvent.value = Unit
    }

    fun emitShortcut() {
        _shortcutEvent.value = Unit
    }

    fun emitError() {
        _errorEvent.value = Unit
    }

    fun fetchUserData() {
        viewModelScope.launch {
            runCatching {
                healthcareRepository.getMessageBoxStatus()
            }.onSuccess { result ->
                _userData.value = result.body()?.data?.unreadCount
            }.onFailure {
                // Failures are only logged; userData keeps its previous value.
                ErrorLogger.e(it, "error.")
            }
        }
    }
}
