/*
 * Backs the healthcare home top screen by loading one date's status through the repository and
 * splitting the reply into LiveData for the screen. A fetch first rebuilds the meal-record button
 * list and the age flag, then publishes the home sections, then checks the notification flags
 * against dates stored in CommonPrefs to decide which popup events to fire. Failures go to either
 * the unauthorized event or an error message. The age notice state is shared between the fetch,
 * isAgeNoticeNeeded and resetAgeNotice.
 */
package tv.every.delishkitchen.features.healthcare.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiErrorParser
import app.decoration.HealthcareHomeRecordButtonItemData
import kotlinx.coroutines.launch
import app.model.MealType
import app.model.ReportSection
import app.history2.CommonPrefs
import app.repository.HealthcareRepository
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.healthcare.HealthcareHomeDto
import tv.every.delishkitchen.core.model.healthcare.HealthcareHomeNotificationDto
import app.core.DateUtils

class HealthcareHomeTopViewModel(
    private val healthcareRepository: HealthcareRepository,
    private val commonPreference: CommonPrefs,
) : ViewModel() {
    private val _homeData = MutableLiveData<List<HealthcareHomeDto>>()
    private val _unauthorizedEvent = MutableLiveData<Unit>()
    private val _targetSettingEvent = MutableLiveData<Unit>()
    private val _physicalRecordsEvent = MutableLiveData<Unit>()
    private val _dateEvent = MutableLiveData<Unit>()
    private val _errorMessage = MutableLiveData<String>()
    private val _loading = MutableLiveData(false)
    /**
     * Rebuilt on every successful fetch; observers of homeData can read it because it is filled
     * before homeData is set.
     */
    private val _obviVioItems = ArrayList<HealthcareHomeRecordButtonItemData>()
    /**
     * Set to true by a fetch and cleared only by resetAgeNotice, so a later fetch without the flag
     * does not clear it.
     */
    private var ageUnsupported: Boolean = false

    val homeData: LiveData<List<HealthcareHomeDto>>
        get() = _homeData

    val unauthorizedEvent: LiveData<Unit>
        get() = _unauthorizedEvent

    val targetSettingEvent: LiveData<Unit>
        get() = _targetSettingEvent

    val physicalRecordsEvent: LiveData<Unit>
        get() = _physicalRecordsEvent

    val dateEvent: LiveData<Unit>
        get() = _dateEvent

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val loading: LiveData<Boolean>
        get() = _loading

    val obviVioItems: List<HealthcareHomeRecordButtonItemData>
        get() = _obviVioItems

    val isAgeNoticeNeeded: Boolean
        get() = ageUnsupported && commonPreference.getHealthcareUnsupportDialogDate() != DateUtils.INSTANCE.todayString()

    fun resetAgeNotice() {
        ageUnsupported = false
        commonPreference.setHealthcareUnsupportDialogDate(DateUtils.INSTANCE.todayString())
    }

    fun onDateChecked(date: String) {
        if (DateUtils.INSTANCE.isToday(date)) {
            _dateEvent.value = Unit
        }
    }

    fun fetchHealthcareHome(date: String) {
        viewModelScope.launch {
            runCatching {
                // Runs inside runCatching on the launch context, so the flag is raised before the
                // repository call starts.
                _loading.value = true
                healthcareRepository.fetchHealthcareUserStatus(date)
            }.onSuccess { result ->
                updateObviVioItems(result.data.healthcareHome)
                _homeData.value = result.data.healthcareHome
                updateNotificationEvents(result.data.healthcareHomeNotification)
                _loading.value = false
            }.onFailure {
                // Status 427 goes to the unauthorized event instead of an error message.
                if (it is HttpException && it.code() == 427) {
                    _unauthorizedEvent.value = Unit
                } else {
                    _errorMessage.value = when (it) {
                        is HttpException -> it.response()?.let { response -> ApiErrorParser.parseError(response) }?.message ?: "error."
                        else -> it.message ?: "error."
                    }
                    _loading.value = false
                }
            }
        }
    }

    private fun updateObviVioItems(healthcareHome: List<HealthcareHomeDto>) {
        // Clearing first means a reply with no meal section leaves the list empty, not stale.
        _obviVioItems.clear()
        healthcareHome.forEach { section ->
            if (section.type == ReportSection.SUMMARY.key) {
                if (section.nutrientBalance?.isSupportedAge == false) {
                    ageUnsupported = true
                }
            }
            if (section.type == ReportSection.MEAL_RECORDS.key) {
                // Emits exactly one button per MealType in enum order for each meal section,
                // whether or not a record exists.
                MealType.values().forEach { mealType ->
                    val obviVio = section.mealRecords?.find { it.obviVioType == mealType.key }

                    if (obviVio != null) {
                        _obviVioItems.add(HealthcareHomeRecordButtonItemData(
                            obviVio.id,
                            mealType,
                            obviVio.totalIntakeCalorie ?: 0,
                            obviVio.noMenu,
                            obviVio.obviVioMenus?.isNotEmpty() ?: false))
                    } else {
                        // Placeholder for a meal with no record: id 0, zero calories and both
                        // flags false.
                        _obviVioItems.add(HealthcareHomeRecordButtonItemData(0, mealType, 0, false, false))
                    }
                }
            }
        }
    }

    private fun updateNotificationEvents(notification: HealthcareHomeNotificationDto) {
        val prevPopupTargetDateString =
            commonPreference.getHealthcareTargetSettingPopupDate()
        // The target-setting popup needs both flags, a viewed count below 4, and either no stored
        // date or at least 7 days since it. For example, last shown 6 days ago gives no event, and
        // 7 days ago fires it.
        if (notification.isNoTargetSetting &&
            notification.isTargetSettingEligibleUser &&
            commonPreference.getHealthcareTargetSettingPopupViewedCount() < 4 &&
            (
                prevPopupTargetDateString == "" ||
                    DateUtils.INSTANCE.daysSince(prevPopupTargetDateString) >= 7
                )
        ) {
            _targetSettingEvent.value = Unit
        }

        val prevPopupPhysicalRecordPromptDate =
            commonPreference.getHealthcarePhysicalRecordPromptPopupDate()
        // The physical-record prompt has no view-count limit. It depends only on the flag and the
        // same empty-or-7-days date rule.
        if (notification.isNoPhysicalRecords &&
            (
                prevPopupPhysicalRecordPromptDate == "" ||
                    DateUtils.INSTANCE.daysSince(prevPopupPhysicalRecordPromptDate) >= 7
                )
        ) {
            _physicalRecordsEvent.value = Unit
        }
    }
}
