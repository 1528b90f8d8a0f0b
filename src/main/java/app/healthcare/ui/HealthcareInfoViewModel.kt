/*
 * Loads the signed-in user's healthcare profile and turns it into display rows for a settings
 * list. fetchUser runs the repository call in viewModelScope and drives the loading and
 * errorMessage streams. On success it stores the user and calls buildItems, which replaces the row
 * list and then fires updateEvent. The screen then reads getItems(). selectItem maps a tapped row
 * index to its info link through detailEvent.
 */
package app.healthcare.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DateUtils
import app.core.TextLinkHelper
import health.profile.ProfileValidator
import network.ApiErrorParser
import app.param.AppConfig
import app.repository.HealthcareRepository
import app.resources.TextIds
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto
import java.util.Calendar

class HealthcareInfoViewModel(
    app: Application,
    private val config: AppConfig,
    private val healthcareRepository: HealthcareRepository
) : AndroidViewModel(app) {

    /**
     * Set on each successful fetch. Nothing in this class reads it.
     */
    private var user: HealthcareUserDto? = null

    /**
     * Returns whatever list the last buildItems call stored, and an empty list before any fetch
     * succeeds. Call it after updateEvent fires.
     */
    fun getItems(): List<ItemHolder.ItemData> = _items

    private val _updateEvent = MutableLiveData<Unit>()
    val updateEvent: LiveData<Unit> get() = _updateEvent

    private val _resultEvent = MutableLiveData<Any>()
    val resultEvent: LiveData<Any> get() = _resultEvent

    /**
     * Pair of info URL and link title for a tapped row. Rows without a link emit two empty
     * strings.
     */
    private val _detailEvent = MutableLiveData<Pair<String, String>>()
    val detailEvent: LiveData<Pair<String, String>> get() = _detailEvent

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private var _items: List<ItemHolder.ItemData> = listOf()

    /**
     * Builds six rows in a fixed order: height, weight, basal metabolism, activity level, gender
     * and birthday. Only basal metabolism and activity level carry an info URL and link title, so
     * only those give selectItem a non-empty pair.
     */
    private fun buildItems(user: HealthcareUserDto) {
        val ctx = getApplication<Application>()
        val cal = Calendar.getInstance()
        val date = DateUtils.instance.parseDate(user.birthday, "yyyy-MM-dd")
        // If the birthday does not parse, the calendar keeps the current time, so the birthday row
        // shows today's date.
        if (date != null) cal.setTime(date)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, which is why month + 1 is passed below. For example,
        // "1990-04-15" yields month 3 and is shown as 4.
        val day = cal.get(Calendar.DATE)

        val items = mutableListOf<ItemHolder.ItemData>()
        items.add(
            ItemHolder.ItemData(
                ctx.getString(TextIds.setting_height_title),
                null,
                ctx.getString(TextIds.setting_height_format, user.height),
                null,
                null
            )
        )
        items.add(
            ItemHolder.ItemData(
                ctx.getString(TextIds.setting_weight_title),
                null,
                ctx.getString(TextIds.setting_weight_format, user.weight),
                null,
                null
            )
        )
        items.add(
            ItemHolder.ItemData(
                ctx.getString(TextIds.setting_basal_metabolism_title),
                null,
                ctx.getString(
                    TextIds.setting_basal_metabolism_format,
                    TextLinkHelper.formatCount(user.basalMetabolism.toInt())
                ),
                config.bmiInfoUrl(),
                ctx.getString(TextIds.setting_basal_metabolism_link)
            )
        )
        items.add(
            ItemHolder.ItemData(
                ctx.getString(TextIds.setting_activity_level_title),
                null,
                ctx.getString(ProfileValidator.instance.getActivityLevelCode(user.physicalActivityLevel)),
                config.activityLevelInfoUrl(),
                ctx.getString(TextIds.setting_activity_level_link)
            )
        )
        items.add(
            ItemHolder.ItemData(
                ctx.getString(TextIds.setting_gender_title),
                null,
                ctx.getString(ProfileValidator.instance.getGenderCode(user.gender)),
                null,
                null
            )
        )
        items.add(
            ItemHolder.ItemData(
                ctx.getString(TextIds.setting_birthday_title),
                null,
                ctx.getString(TextIds.setting_birthday_format, year, month + 1, day),
                null,
                null
            )
        )

        // The list is swapped before the event fires, so observers that call getItems() on
        // updateEvent see the new rows.
        _items = items
        _updateEvent.value = Unit
    }

    fun fetchUser() {
        viewModelScope.launch {
            val result = runCatching {
                // Loading is set inside runCatching, immediately before the repository call.
                _loading.value = true
                healthcareRepository.getHealthcareUser()
            }
            // On success, loading is cleared before the rows are built.
            result.getOrNull()?.let {
                _loading.value = false
                user = it
                buildItems(it)
            }
            // For HTTP failures, the message comes from the parsed error response. If there is no
            // response or no parsed message, it falls back to "error.". Other exceptions use their
            // own message with the same fallback.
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

    fun selectItem(index: Int) {
        // Indexes at or past the end of the current list are ignored. This includes any index
        // while the list is still empty.
        if (_items.size <= index) return
        val item = _items[index]
        _detailEvent.value = Pair(item.infoUrl ?: "", item.infoTitle ?: "")
    }
}
