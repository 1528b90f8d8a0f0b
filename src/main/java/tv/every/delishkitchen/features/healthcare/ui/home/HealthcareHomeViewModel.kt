package tv.every.delishkitchen.features.healthcare.ui.home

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
    private val dateList = MutableLiveData<List<String>>()
    private var todayIndex = 0
    private var selectedIndex = 0
    private val selectedDate = MutableLiveData<String>()
    private var hasUserProfile = false
    private var hasMealRecords = false
    private var bannerShown: Boolean = false
    private var fromDeepLink = false
    private val records = MutableLiveData<List<Any>>()
    private val refreshEvent = MutableLiveData<Unit>()
    private val userData = MutableLiveData<Int?>()
    private val reloadEvent = MutableLiveData<Unit>()
    private val shortcutEvent = MutableLiveData<Unit>()
    private val errorEvent = MutableLiveData<Unit>()

    val getRefreshEvent: LiveData<Unit>
        get() = refreshEvent

    val getReloadEvent: LiveData<Unit>
        get() = reloadEvent

    val getDateList: LiveData<List<String>>
        get() = dateList

    val getRecords: LiveData<List<Any>>
        get() = records

    val getSelectedDateLiveData: LiveData<String>
        get() = selectedDate

    val getUserData: LiveData<Int?>
        get() = userData

    val getShortcutEvent: LiveData<Unit>
        get() = shortcutEvent

    val getErrorEvent: LiveData<Unit>
        get() = errorEvent

    fun isProfileComplete(user: HealthcareUserDto?): Boolean {
        // A null user counts as incomplete.
        return user != null &&
            ProfileValidator.isBmiNormal(user.height, user.weight) &&
            ProfileValidator.isAdult(user.birthday)
    }

    fun indexOfDate(dateString: String?): Int {
        // A null or unknown date maps to today's index. With duplicates, the last match wins.
        var foundIndex = todayIndex
        if (dateString != null) {
            dates.forEachIndexed { index, date ->
                if (date == dateString) {
                    foundIndex = index
                }
            }
        }
        return foundIndex
    }

    fun onTodayCheck() {
        // Requires loadDates to have run first, since last() throws on an empty list. Dates are
        // reloaded once the last entry is no longer today.
        if (!DateUtils.isToday(dates.last())) {
            loadDates()
        }
    }

    fun isBeforeDeadline(): Boolean {
        val startDateString = "2023-04-30"
        return DateUtils.isTodayOrLater(startDateString)
    }

    fun loadDates() {
        dates.clear()
        val today = Calendar.getInstance()
        val todayTime = today.time
        // Steps back 31 days, then advances one day before each entry. This gives 31 dates from 30
        // days ago through today, so today lands at index 30.
        today.add(Calendar.DATE, -31)
        val monthDate = 31

        repeat(monthDate) {
            today.add(Calendar.DATE, 1)
            val date = DateUtils.formatDate(today.time)
            dates.add(date)

            // The same Calendar is moved back 31 days and forward 31 days, so the final step
            // returns to the starting time.
            if (today.time == todayTime) {
                todayIndex = dates.size - 1
            }
        }

        dateList.value = dates
    }

    fun isFirstIndex(): Boolean {
        return selectedIndex == 0
    }

    fun isLastIndex(): Boolean {
        // Compares with todayIndex, not the list end; loadDates makes today the last entry.
        return selectedIndex == todayIndex
    }

    fun getFirstDate(): String {
        return dates.first()
    }

    fun getLastDate(): String {
        return dates.last()
    }

    fun getSelectedDate(): String {
        return dates[selectedIndex]
    }

    fun getNextIndex(): Int {
        // Clamps at the last index.
        return if (dates.size > selectedIndex + 1) selectedIndex + 1 else selectedIndex
    }

    fun getPreviousIndex(): Int {
        // Clamps at index 0.
        return if (selectedIndex - 1 >= 0) selectedIndex - 1 else selectedIndex
    }

    fun setHasMealRecords(has: Boolean) {
        hasMealRecords = has
    }

    fun getHasMealRecords(): Boolean {
        return hasMealRecords
    }

    fun setFromDeepLink(fromDeepLink: Boolean) {
        this.fromDeepLink = fromDeepLink
    }

    fun isFromDeepLink(): Boolean {
        return fromDeepLink
    }

    fun setBannerShown(shown: Boolean) {
        bannerShown = shown
    }

    fun isBannerShown(): Boolean {
        return bannerShown
    }

    fun setUserProfileFlag(has: Boolean) {
        hasUserProfile = has
    }

    fun isUserProfileFlag(): Boolean {
        return hasUserProfile
    }

    fun selectDate(selectedIndex: Int) {
        // An index past the end is ignored, and the selection stays as it was.
        if (dates.size <= selectedIndex) return
        this.selectedIndex = selectedIndex
        // This is display text only; getSelectedDate returns the raw entry from dates.
        val formattedDate = DateUtils.reformatDate(
            dateString = dates[selectedIndex],
            format = "M月d日(E)",
        )
        selectedDate.value = formattedDate
    }

    fun setDates(data: List<Any>) {
        records.value = data
    }

    fun emitRefresh() {
        refreshEvent.value = Unit
    }

    fun emitReload() {
        reloadEvent.value = Unit
    }

    fun emitShortcut() {
        shortcutEvent.value = Unit
    }

    fun emitError() {
        errorEvent.value = Unit
    }

    fun fetchUserData() {
        viewModelScope.launch {
            runCatching {
                healthcareRepository.getMessageBoxStatus()
            }.onSuccess { result ->
                userData.value = result.body()?.data?.unreadCount
            }.onFailure {
                // A failure is only logged, and userData keeps its previous value.
                ErrorLogger.e(it, "error.")
            }
        }
    }
}
