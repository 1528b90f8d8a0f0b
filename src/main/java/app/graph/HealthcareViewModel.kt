/*
 * Holds the state of a form for one day's weight and optional body fat percentage, loading any
 * existing record for a date and posting edits through the repository. The setters update a
 * private draft and recompute validity. loadRecord fills the draft from the server. submit chooses
 * between a BMI warning dialog and saveRecord. The UI receives results only through LiveData:
 * formState, validity, loading, errorMessage, and the signals saveEvent, dialogEvent and
 * reachedTargetImage.
 */
package app.graph

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DateUtils
import app.history2.CommonPrefs
import network.ApiErrorParser
import app.repository.HealthcareRepository
import app.resources.TextIds
import health.profile.ProfileValidator
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.HttpURLConnection
import tv.every.delishkitchen.core.model.healthcare.HealthcarePhysicalRecordDto
import tv.every.delishkitchen.core.model.healthcare.HealthcarePhysicalRecordRequest

class HealthcareViewModel (
    private val healthcareRepository: HealthcareRepository,
    private val commonPreference: CommonPrefs
): ViewModel() {

    /**
     * Two fixed row descriptors, weight first and fat percentage second, each pairing an item type
     * with its title, unit and guide text ids.
     */
    val items: List<WeightInputItem.ItemData> = listOf(
        WeightInputItem.ItemData(
            WeightInputItem.ItemType.WEIGHT,
            TextIds.weightTitle,
            TextIds.weightUnitLabel,
            TextIds.weightGuideText
        ),
        WeightInputItem.ItemData(
            WeightInputItem.ItemType.FAT_PERCENTAGE,
            TextIds.fatPercentageTitle,
            TextIds.fatPercentageUnitLabel,
            TextIds.fatPercentageGuideText
        )
    )

    /**
     * Starts false, so the form is not valid until a draft passes isInputValid.
     */
    private val _validity = MutableLiveData<Boolean>(false)
    val validity: LiveData<Boolean> = _validity

    private val _formState = MutableLiveData<WeightInputItem.UserData>()
    val formState: LiveData<WeightInputItem.UserData> = _formState

    private val _saveEvent = MutableLiveData<Unit>()
    val saveEvent: LiveData<Unit> = _saveEvent

    private val _dialogEvent = MutableLiveData<Unit>()
    val dialogEvent: LiveData<Unit> = _dialogEvent

    private val _reachedTargetImage = MutableLiveData<String>()
    val reachedTargetImage: LiveData<String> = _reachedTargetImage

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * Working copy of the user's input. Every setter and each successful load with records replace
     * it, and saveRecord reads from it.
     */
    private var draft = WeightInputItem.UserData(
        null,
        null
    )

    private fun updateValidity() {
        _validity.value =  isInputValid()
    }

    /**
     * True only when the record has both a weight and a target weight, the target popup has not
     * been viewed, and the weight is at or below the target. For example, 59.5 against 60 gives
     * true, and 60.5 gives false.
     */
    private fun isTargetReached(record: HealthcarePhysicalRecordDto?): Boolean {
        return record?.weight?.let { currentWeight ->
            val targetWeight = record.targetWeight ?: return false
            if (!commonPreference.isReachedTargetWeightPopupViewed) {
                currentWeight <= targetWeight
            } else false
        } ?: false
    }

    /**
     * Weight must pass the range check first. Fat percentage is checked only when set, so a valid
     * weight with null fat passes.
     */
    private fun isInputValid(): Boolean {
        val isWeightValid = (ProfileValidator.instance.isValidWeightRange((draft.weight ?: "").toString()))

        if (!isWeightValid) return false

        // fatPercentageが入力されている場合のみバリデーションする
        if (draft.fatPercentage != null && !ProfileValidator.instance.isValidAge((draft.fatPercentage ?: "").toString())) {
            return false
        }

        return true
    }

    /**
     * Warns only when the BMI from the stored height and draft weight is not normal and the stored
     * alert date is blank or at least 7 days old. A missing height or weight counts as 0. If the
     * last alert was 3 days ago, the record is saved directly. When the dialog fires, nothing is
     * saved here.
     */
    fun submit(dateString: String) {
        val bmiAlertDate = commonPreference.healthcarePhysicalRecordBmiAlertDate
        val isBmiNormal = ProfileValidator.instance.isBmiNormal(commonPreference.healthcareUser?.height ?: 0f, draft.weight?: 0f)
        val shouldShowDialog = !isBmiNormal && (bmiAlertDate == "" || DateUtils.instance.daysSince(bmiAlertDate) >= 7)

        if (shouldShowDialog) {
            _dialogEvent.value = Unit
        } else {
            saveRecord(dateString)
        }
    }

    /**
     * Loads a single day by passing the same date as both ends of the range.
     */
    fun loadRecord(dateString: String) {
        viewModelScope.launch {
            runCatching {
                _loading.value = true
                healthcareRepository.updateHealthcareUserInfo(from = dateString, to = dateString)
            }.onSuccess { dto ->
                if (!dto.data.healthcarePhysicalRecords.isNullOrEmpty()) {
                    draft = dto.data.healthcarePhysicalRecords.first().let { entry ->
                        WeightInputItem.UserData(entry.weight, entry.bodyFatPercentage)
                    }
                }
                _formState.value = draft
                updateValidity()
                _loading.value = false
            }.onFailure { e ->
                if (e is HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    // 記録ない場合
                    _formState.value = draft
                    updateValidity()
                } else {
                    // Uses the message parsed from the error response body, falling back to
                    // "error." when there is none.
                    _errorMessage.value = if (e is HttpException) {
                        e.response()?.let { ApiErrorParser.parseError(it) }?.message ?: "error."
                    } else {
                        e.message ?: "error."
                    }
                }
                _loading.value = false
            }
        }
    }

    /**
     * Posts the draft for the given date. A null weight is sent as 0, and the fat percentage is
     * sent as is, possibly null.
     */
    fun saveRecord(dateString: String) {
        viewModelScope.launch {
            runCatching {
                _loading.value = true
                healthcareRepository.postPhysicalRecord(
                    HealthcarePhysicalRecordRequest(
                        date = dateString,
                        weight = draft.weight?: 0f,
                        bodyFatPercentage = draft.fatPercentage
                    )
                )
            }.onSuccess { response ->
                if (isTargetReached(response.data.healthcarePhysicalRecord)) {
                    _reachedTargetImage.value = response.data.healthcarePhysicalRecord.reachedTargetWeightNotification?.imageUrl ?: ""
                } else {
                    _saveEvent.value = Unit
                }
                _loading.value = false
            }.onFailure { e ->
                _errorMessage.value = if (e is HttpException) {
                    e.response()?.let { ApiErrorParser.parseError(it) }?.message ?: "error."
                } else {
                    e.message ?: "error."
                }
                _loading.value = false
            }
        }
    }

    /**
     * Both setters keep the other field and recompute validity, so validity follows the latest
     * input.
     */
    fun setFatPercentage(fatPercentage: Float?) {
        draft = draft.copy(draft.weight, fatPercentage)
        updateValidity()
    }

    fun setWeight(weight: Float?) {
        draft = draft.copy(weight, draft.fatPercentage)
        updateValidity()
    }

    companion object
}
