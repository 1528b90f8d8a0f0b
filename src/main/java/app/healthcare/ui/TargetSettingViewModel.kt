/*
 * Loads the healthcare profile and builds the target-setting screen. That screen has a fixed note
 * header, a weight summary and a list of setting rows. fetchUser runs the repository call in
 * viewModelScope and reports loading and error state. On success it calls buildItems, which sets
 * both the rows and the summary before firing updateEvent. Read getSummary() and getItems() only
 * after that event; before it, the summary is null and the list is empty.
 */
package app.healthcare.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DateUtils
import app.model.CourseType
import network.ApiErrorParser
import app.repository.HealthcareRepository
import app.resources.BackgroundIds
import app.resources.TextIds
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.round

class TargetSettingViewModel(
    app: Application,
    private val healthcareRepository: HealthcareRepository
) : AndroidViewModel(app) {

    /**
     * Set on each successful fetch. Nothing in this class reads it.
     */
    private var user: HealthcareUserDto? = null

    private var _summary: WeightHolder.WeightData? = null
    fun getSummary(): WeightHolder.WeightData? = _summary
    fun getItems(): List<ItemHolder.ItemData> = _items
    fun getHeader(): NoteHolder.NoteData = _header

    private val _updateEvent = MutableLiveData<Unit>()
    val updateEvent: LiveData<Unit> get() = _updateEvent

    private val _resultEvent = MutableLiveData<Any>()

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private var _items: List<ItemHolder.ItemData> = listOf()

    /**
     * Built once when the view model is created, from a string resource.
     */
    private val _header = NoteHolder.NoteData(
        getApplication<Application>().getString(TextIds.target_setting_note)
    )

    private fun buildItems(user: HealthcareUserDto) {
        val ctx = getApplication<Application>()
        val cal = Calendar.getInstance()
        // A missing target date is passed as an empty string. Any value that does not parse leaves
        // the calendar at the current time, so the target-date row would show today.
        val date = DateUtils.instance.parseDate(user.weightChangeTargetDate ?: "", "yyyy-MM-dd")
        if (date != null) cal.setTime(date)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DATE)

        _items = mutableListOf<ItemHolder.ItemData>().apply {
            add(
                ItemHolder.ItemData(
                    ctx.getString(TextIds.target_setting_course_title),
                    null,
                    CourseType.Companion.fromKey(user.healthcareCourse).label,
                    null,
                    null
                )
            )
            // The pace and target-date rows are added only when a target weight exists and differs
            // from the current weight. Otherwise the list holds just the course row.
            if (user.targetWeight != null && user.weight != user.targetWeight) {
                add(
                    ItemHolder.ItemData(
                        ctx.getString(TextIds.target_setting_change_pace_title),
                        null,
                        ctx.getString(
                            TextIds.target_setting_change_pace_format,
                            user.weightChangePaceKgPer30Days
                        ),
                        null,
                        null
                    )
                )
                add(
                    ItemHolder.ItemData(
                        ctx.getString(TextIds.target_setting_target_date_title),
                        BackgroundIds.target_date_icon,
                        ctx.getString(
                            TextIds.target_setting_target_date_format,
                            year,
                            month + 1,
                            day
                        ),
                        null,
                        null
                    )
                )
            }
        }
        // Weight difference to the target, rounded to two decimals
        val diff = (user.targetWeight ?: user.weight) - user.weight
        // For example, weight 60.0 and target 57.456 give a diff of -2.544. Multiplying by 100
        // gives -254.4, rounding gives -254, and dividing by 100 gives -2.54, shown as 2.54. With
        // no target the diff is 0.
        val displayDiff = abs(round(diff * 100f) / 100f)
        // When there is no target, both weights in the summary are the current weight.
        _summary = WeightHolder.WeightData(
            displayDiff,
            user.weight,
            user.targetWeight ?: user.weight
        )
        // Fired after both _items and _summary are assigned, so a single update covers both.
        _updateEvent.value = Unit
    }

    fun fetchUser() {
        viewModelScope.launch {
            val result = runCatching {
                // Loading is set inside runCatching, just before the repository call. It is
                // cleared in whichever branch follows.
                _loading.value = true
                healthcareRepository.getHealthcareUser()
            }
            result.getOrNull()?.let {
                _loading.value = false
                user = it
                buildItems(it)
            }
            // HTTP failures use the message parsed from the error response. Other exceptions use
            // their own message. Either falls back to "error.".
            result.exceptionOrNull()?.let { e ->
                if (e is HttpException) {
                    val err = e.response()?.let { ApiErrorParser.parse(it) }
                    _errorMessage.value = err?.message ?: "error."
                } else {
                    _errorMessage.value = e.message ?: "error."
                }
                _loading.value = false
            }
        }
    }
}
