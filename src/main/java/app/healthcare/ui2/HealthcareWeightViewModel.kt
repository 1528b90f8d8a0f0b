/*
 * View model for a three-page wizard that loads the user's healthcare profile, collects a target
 * weight, a course and a weight-change pace, and registers them with the server. The screen reads
 * its state through the LiveData getters. Repository calls run in viewModelScope and report
 * progress through _loading and failures through _errorMessage. loadUser must finish first,
 * because saveUser and validateWeight return silently while currentUser is null.
 * fetchWeightChanges fills the pace list that selectPace indexes into. Every update uses
 * postValue, so several quick posts to one LiveData may reach observers as only the last value.
 */
package app.healthcare.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiErrorParser
import app.history2.CommonPrefs
import app.model.CourseType
import app.repository.HealthcareRepository
import app.resources.BackgroundIds
import app.resources.TextIds
import health.profile.ProfileValidator
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest
import tv.every.delishkitchen.core.model.healthcare.WeightChangesRecordDto

/**
 * fromOnboarding and fromSettings only gate showDietSummary. healthcareEnabled picks the event
 * that saveUser posts and decides whether a course starts checked. initialUser seeds courseOptions
 * and fetchWeightChanges, never currentUser.
 */
class HealthcareWeightViewModel(
    private val healthcareRepository: HealthcareRepository,
    private val commonPreference: CommonPrefs,
    private val fromOnboarding: Boolean,
    private val fromSettings: Boolean,
    private val healthcareEnabled: Boolean,
    val initialUser: HealthcareUserDto?
) : ViewModel() {

    // LiveData
    private val _dietEvents = MutableLiveData<Unit>()
    /**
     * Posted after a successful save when healthcare is not enabled; _maintenanceEvents is posted
     * instead when it is.
     */
    fun getDietEvents(): LiveData<Unit> = _dietEvents

    private val _maintenanceEvents = MutableLiveData<Unit>()
    fun getMaintenanceEvents(): LiveData<Unit> = _maintenanceEvents

    private val _paceTitle = MutableLiveData<String>()
    fun getPaceTitle(): LiveData<String> = _paceTitle

    private val _courseSelected = MutableLiveData<Unit>()
    fun getCourseSelected(): LiveData<Unit> = _courseSelected

    /**
     * First is the course title text id and second the body text ids; onCourseClicked sends one
     * body id for maintenance and three for diet.
     */
    private val _courseInfo = MutableLiveData<Pair<Int, List<Int>>>()
    fun getCourseInfo(): LiveData<Pair<Int, List<Int>>> = _courseInfo

    /**
     * The weight is null when the user chose not to set one; the string is the course key.
     */
    private val _dietSummary = MutableLiveData<Pair<Float?, String>>()
    fun getDietSummary(): LiveData<Pair<Float?, String>> = _dietSummary

    /**
     * Carries the minimum healthy weight for the user's height rather than message text.
     */
    private val _weightErrorMessage = MutableLiveData<Float>()
    fun getWeightErrorMessage(): LiveData<Float> = _weightErrorMessage

    private val _weightTooHigh = MutableLiveData<Unit>()
    fun getWeightTooHigh(): LiveData<Unit> = _weightTooHigh

    private val _errorMessage = MutableLiveData<String>()
    fun getErrorMessage(): LiveData<String> = _errorMessage

    private val _loading = MutableLiveData(false)
    fun getLoading(): LiveData<Boolean> = _loading

    /**
     * Has no initial value, so getTabIndex falls back to 0; right after setTabIndex it may still
     * return the old value until the post is applied.
     */
    private val tabIndex = MutableLiveData<Int>()
    fun getTabIndexLiveData(): LiveData<Int> = tabIndex

    private val nextEnabled = MutableLiveData<Boolean>()
    fun getNextEnabledLiveData(): LiveData<Boolean> = nextEnabled

    private val userLoaded = MutableLiveData<Unit>()
    fun getUserLoadedLiveData(): LiveData<Unit> = userLoaded

    private val _weightChangeItems = MutableLiveData<List<PaceItem.PaceData>>()
    fun getWeightChangeItems(): LiveData<List<PaceItem.PaceData>> = _weightChangeItems

    private val weightValid = MutableLiveData<Unit>()
    fun getWeightValidLiveData(): LiveData<Unit> = weightValid

    private val refreshEvent = MutableLiveData<Unit>()
    fun getRefreshEvents(): LiveData<Unit> = refreshEvent

    // Data
    var inputWeight: Float = 0f
    /**
     * Starts on the maintenance course and changes only through the selection methods below.
     */
    var selectedCourse: CourseType = CourseType.HEALTH_MAINTENANCE_COURSE
        private set
    /**
     * When true, the weight checks pass and saveUser sends no target weight.
     */
    private var weightUnset: Boolean = false
    private var currentUser: HealthcareUserDto? = null
    private var weightChangeRecords: List<PaceItem.PaceData> = emptyList()
    /**
     * Kept across refetches so buildWeightChanges can re-check the pace the user already picked.
     */
    private var selectedWeightChange: PaceItem.PaceData? = null

    /**
     * Returns 0 until loadUser has stored a user.
     */
    fun getCurrentWeight(): Float = currentUser?.weight ?: 0f
    fun isHealthcareEnabled(): Boolean = healthcareEnabled

    /**
     * The isChecked flags are changed in place by selectCourse and setCourseType. At start an
     * option is checked only when healthcareEnabled is true and initialUser's course maps to that
     * type; when healthcareEnabled is false, neither starts checked.
     */
    val courseOptions: List<ItemRowItem.ItemData> = listOf(
        ItemRowItem.ItemData(
            CourseType.HEALTH_MAINTENANCE_COURSE,
            BackgroundIds.maintenanceImage,
            TextIds.maintenanceTitle,
            TextIds.maintenanceNote1,
            TextIds.maintenanceNote2,
            healthcareEnabled && CourseType.Companion.fromKey(initialUser?.healthcareCourse ?: "") == CourseType.HEALTH_MAINTENANCE_COURSE
        ),
        ItemRowItem.ItemData(
            CourseType.MODERATE_DIET_COURSE,
            BackgroundIds.dietImage,
            TextIds.dietTitle,
            TextIds.dietNote1,
            TextIds.dietNote2,
            healthcareEnabled && CourseType.Companion.fromKey(initialUser?.healthcareCourse ?: "") == CourseType.MODERATE_DIET_COURSE
        )
    )

    fun getTabIndex(): Int = tabIndex.value ?: 0

    /**
     * Returns true for the first checked option. Returns false when none is checked, for example
     * when healthcare is disabled, and then selectedCourse is left unchanged.
     */
    fun selectPreselectedCourse(): Boolean {
        for (option in courseOptions) {
            if (option.isChecked) {
                selectedCourse = option.type
                return true
            }
        }
        return false
    }

    /**
     * Exact float comparison: loaded weight 60.0 with input 60.0 gives true. Before a user is
     * loaded the result is false unless the weight is unset.
     */
    fun isWeightMatching(): Boolean {
        val input = currentUser?.weight
        return weightUnset || input == inputWeight
    }

    fun isNotPositive(value: Int): Boolean = value <= 0

    /**
     * Positions follow the order of courseOptions: 0 is maintenance and 1 is diet.
     */
    fun isDietPosition(position: Int): Boolean = position == 1

    fun isMaintenancePosition(position: Int): Boolean = position == 0

    fun isFirstPage(position: Int): Boolean = position == 0

    /** The wizard's pager has three pages: weight, course and pace. */
    fun isLastPage(position: Int): Boolean = position == 2

    /**
     * A position at or beyond the option count is ignored. Otherwise exactly one option is left
     * checked and Next is enabled.
     */
    fun selectCourse(position: Int) {
        if (courseOptions.size <= position) return
        courseOptions.forEachIndexed { index, item ->
            item.isChecked = index == position
        }
        selectedCourse = courseOptions[position].type
        _courseSelected.postValue(Unit)
        nextEnabled.postValue(true)
    }

    fun refresh() {
        refreshEvent.postValue(Unit)
    }

    /**
     * Selects the course first, then posts the text ids for that course's info.
     */
    fun onCourseClicked(position: Int) {
        if (courseOptions.size <= position) return
        selectCourse(position)
        val type = courseOptions[position].type
        when (type) {
            CourseType.HEALTH_MAINTENANCE_COURSE -> {
                _courseInfo.postValue(Pair(TextIds.maintenanceTitle, listOf(TextIds.maintenanceInfo)))
            }
            CourseType.MODERATE_DIET_COURSE -> {
                _courseInfo.postValue(
                    Pair(
                        TextIds.dietTitle,
                        listOf(TextIds.dietInfo1, TextIds.dietInfo2, TextIds.dietInfo3)
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Re-posts the whole list so the checks redraw, and uses the chosen item's target date as the
     * page title.
     */
    fun selectPace(position: Int) {
        if (weightChangeRecords.size <= position) return
        weightChangeRecords.forEachIndexed { index, item ->
            item.isChecked = index == position
        }
        selectedWeightChange = weightChangeRecords[position]
        _weightChangeItems.postValue(weightChangeRecords)
        _paceTitle.postValue(weightChangeRecords[position].targetDate)
        nextEnabled.postValue(true)
    }

    /**
     * Unlike selectCourse, this does not enable Next.
     */
    fun setCourseType(courseType: CourseType) {
        selectedCourse = courseType
        for (item in courseOptions) {
            item.isChecked = item.type == courseType
        }
        _courseSelected.postValue(Unit)
    }

    fun setTabIndex(index: Int) {
        tabIndex.postValue(index)
    }

    /**
     * Profile fields are copied unchanged from the loaded user. targetWeight is sent only when a
     * weight was entered and differs. Example: loaded 70 and input 65 sends 65 and resets the
     * popup flag; input 70, or an unset weight, sends null and leaves the flag untouched.
     */
    fun saveUser() {
        val user = currentUser ?: return
        viewModelScope.launch {
            try {
                _loading.postValue(true)
                val weightChange = if (!weightUnset && user.weight != inputWeight) inputWeight else null
                val requestDto = HealthcareUserRequest(
                    weight = user.weight,
                    height = user.height,
                    gender = user.gender,
                    name = user.name,
                    birthday = user.birthday,
                    physicalActivityLevel = user.physicalActivityLevel,
                    targetWeight = weightChange,
                    healthcareCourse = selectedCourse.key,
                    weightChangePace = selectedWeightChange?.paceString,
                    weightChangePaceKgPer30Days = selectedWeightChange?.paceKg,
                    weightChangeTargetDate = selectedWeightChange?.targetDate
                )
                // If this call throws, no completion event is posted and control jumps to the
                // catch block.
                healthcareRepository.registerHealthcareUser(requestDto)
                if (healthcareEnabled) {
                    _maintenanceEvents.postValue(Unit)
                } else {
                    _dietEvents.postValue(Unit)
                }
                _loading.postValue(false)
                if (!weightUnset && user.weight != inputWeight) {
                    commonPreference.setReachedTargetWeightPopupViewed(false)
                }
            } catch (th: Throwable) {
                // For HTTP errors, the response body is parsed by ApiErrorParser; "error." is used
                // when there is no response or no parsed message.
                if (th is HttpException) {
                    val msg = th.response()?.let { r ->
                        ApiErrorParser.parse(r)?.message
                    } ?: "error."
                    _errorMessage.postValue(msg)
                } else {
                    _errorMessage.postValue(th.message ?: "error.")
                }
                _loading.postValue(false)
            }
        }
    }

    /**
     * Always clears inputWeight. Turning the flag on enables Next, but turning it off does not
     * disable it.
     */
    fun setWeightUnset(value: Boolean) {
        inputWeight = 0f
        weightUnset = value
        if (value) {
            nextEnabled.postValue(true)
        }
    }

    fun setNextEnabled(value: Boolean) {
        nextEnabled.postValue(value)
    }

    /**
     * Posts the summary and returns true only for the diet course when the wizard was opened from
     * neither onboarding nor settings. Otherwise it posts nothing and returns false.
     */
    fun showDietSummary(): Boolean {
        if (selectedCourse == CourseType.MODERATE_DIET_COURSE && !fromOnboarding && !fromSettings) {
            val weight = if (weightUnset) null else inputWeight
            _dietSummary.postValue(Pair(weight, selectedCourse.key))
            return true
        }
        return false
    }

    /**
     * Invalid text disables Next and keeps the previous inputWeight, so a stale value can remain
     * after a bad edit.
     */
    fun onWeightTextChanged(str: String) {
        val ok = ProfileValidator.instance.isValidWeightRange(str)
        if (ok) {
            inputWeight = str.toFloat()
        }
        nextEnabled.postValue(ok)
    }

    /**
     * Unlike onWeightTextChanged, this stores no weight, and an unset weight keeps Next enabled
     * even for invalid text.
     */
    fun updateNextEnabled(str: String) {
        val valid = ProfileValidator.instance.isValidWeightRange(str) || weightUnset
        nextEnabled.postValue(valid)
    }

    /**
     * The checks run in order: unset passes, then an input above the current weight, then BMI.
     * Example: current weight 70 and input 72 posts _weightTooHigh without checking BMI. Nothing
     * is posted before a user is loaded.
     */
    fun validateWeight() {
        val user = currentUser ?: return
        val weight = user.weight
        val height = user.height
        if (weightUnset) {
            weightValid.postValue(Unit)
        } else {
            when {
                inputWeight > weight -> {
                    _weightTooHigh.postValue(Unit)
                }
                !ProfileValidator.instance.isBmiNormal(height, inputWeight) -> {
                    _weightErrorMessage.postValue(ProfileValidator.instance.getMinHealthyWeight(height))
                }
                else -> {
                    weightValid.postValue(Unit)
                }
            }
        }
    }

    private fun buildWeightChanges(records: List<WeightChangesRecordDto>) {
        val localItems = mutableListOf<PaceItem.PaceData>()
        for (record in records) {
            // Without a previous selection the server's default is used
            val checked = if (selectedWeightChange == null) record.isSelected else selectedWeightChange?.paceString == record.weightChangePace
            val item = PaceItem.PaceData(record.weightChangePace, record.weightChangePaceKgPer30Days, record.weightChangeTargetDate, checked)
            // If several rows come back checked, the last one becomes the selection and the title.
            if (item.isChecked) {
                _paceTitle.postValue(item.targetDate)
                selectedWeightChange = item
            }
            localItems.add(item)
        }
        weightChangeRecords = localItems
        _weightChangeItems.postValue(localItems)
    }

    /**
     * On success, the loading flag is cleared and userLoaded is posted, then the user is stored in
     * currentUser.
     */
    fun loadUser() {
        viewModelScope.launch {
            try {
                _loading.postValue(true)
                val user = healthcareRepository.getHealthcareUser()
                _loading.postValue(false)
                userLoaded.postValue(Unit)
                currentUser = user
            } catch (th: Throwable) {
                if (th is HttpException) {
                    val msg = th.response()?.let { r ->
                        ApiErrorParser.parse(r)?.message
                    } ?: "error."
                    _errorMessage.postValue(msg)
                } else {
                    _errorMessage.postValue(th.message ?: "error.")
                }
                _loading.postValue(false)
            }
        }
    }

    fun fetchWeightChanges() {
        viewModelScope.launch {
            try {
                _loading.postValue(true)
                // Uses initialUser's course, not selectedCourse, and defaults to the maintenance
                // key when there is no initial user.
                val course = initialUser?.healthcareCourse ?: CourseType.HEALTH_MAINTENANCE_COURSE.key
                // An input of 0, as left by setWeightUnset, falls back to the initial user's
                // weight. Example: unset with an initial weight of 70 sends 70.
                val weight = if (inputWeight == 0f) (initialUser?.weight ?: 0f) else inputWeight
                val response = healthcareRepository.updateHealthcareUserScore(course, weight)
                _loading.postValue(false)
                buildWeightChanges(response.data.weightChanges)
            } catch (th: Throwable) {
                if (th is HttpException) {
                    val msg = th.response()?.let { r ->
                        ApiErrorParser.parse(r)?.message
                    } ?: "error."
                    _errorMessage.postValue(msg)
                } else {
                    _errorMessage.postValue(th.message ?: "error.")
                }
                _loading.postValue(false)
            }
        }
    }
}
