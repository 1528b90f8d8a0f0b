/*
 * Holds the input for a multi-page healthcare profile form and sends it to the repository once it
 * is filled in. Text fields come in through the set*Input methods and choices through the select*
 * methods, and each one stores its value only when it is valid and publishes that validity through
 * isValidState. The gender and activity choices live in SelectorData lists whose positions match
 * the validator's gender and activity lists. submit() builds one HealthcareUserRequest from the
 * stored fields and sends either an update or a registration, reporting progress through the
 * loading, completion and error LiveData.
 */
package app.healthcare.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiErrorParser
import app.repository.HealthcareRepository
import app.model.ActivityLevel
import app.model.CourseType
import app.model.Gender
import app.resources.BackgroundIds
import app.resources.TextIds
import health.profile.ProfileValidator
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest

/**
 * isRegistration decides which options start checked and which request submit sends, and userDto
 * supplies the preselected keys and the carried-over goal fields.
 */
class HealthcareUserViewModel(
    private val healthcareRepository: HealthcareRepository,
    private val isRegistration: Boolean,
    val userDto: HealthcareUserDto?
) : ViewModel() {
    // 現在のページ
    private val _currentPage = MutableLiveData<Int>()

    // ユーザー登録が登録されたか
    private val _saveCompleted = MutableLiveData<Unit>()

    // ユーザー情報が更新されたか
    private val _updateCompleted = MutableLiveData<Unit>()

    // 有効な状態か
    private val _isValid = MutableLiveData<Boolean>()

    // ローディングフラグ
    private val _loading = MutableLiveData(false)

    // エラーメッセージ
    private val _error = MutableLiveData<String>()

    // 体重の取り出し用
    var weight: Float = 0f

    // 身長の取り出し用
    var height: Float = 0f

    // 年齢の取り出し用
    var age: String = ""

    // ニックネームの取り出し用
    var nickname: String = ""
        /**
         * The private setters mean nickname, gender and activityLevel change only through the
         * validated setters and select methods, while weight, height and age can also be assigned
         * directly by any caller.
         */
        private set

    // 性別の取り出し用
    var gender: String = ""
        private set

    // 活動量の取り出し用
    var activityLevel: String = ""
        private set

    // 性別の選択肢リスト
    private val genderOptions = listOf(
        SelectorData(TextIds.genderFemale, BackgroundIds.genderFemale, 1, SelectorType.GENDER, isRegistration && Gender.Companion.fromKey(
            userDto?.gender ?: ""
        ) == Gender.FEMALE),
        SelectorData(TextIds.genderMale, BackgroundIds.genderMale, 2, SelectorType.GENDER, isRegistration && Gender.Companion.fromKey(
            userDto?.gender ?: ""
        ) == Gender.MALE)
    )

    // アクティビティレベルの選択肢リスト
    private val activityLevelOptions = listOf(
        SelectorData(TextIds.activityLevelLow, BackgroundIds.activityLevelLow, 1, SelectorType.ACTIVITY_LEVEL, isRegistration && ActivityLevel.Companion.fromKey(userDto?.physicalActivityLevel ?: "") == ActivityLevel.LOW),
        SelectorData(TextIds.activityLevelMiddle, BackgroundIds.activityLevelMiddle, 2, SelectorType.ACTIVITY_LEVEL, isRegistration && ActivityLevel.Companion.fromKey(userDto?.physicalActivityLevel ?: "") == ActivityLevel.MIDDLE),
        SelectorData(TextIds.activityLevelHigh, BackgroundIds.activityLevelHigh, 3, SelectorType.ACTIVITY_LEVEL, isRegistration && ActivityLevel.Companion.fromKey(userDto?.physicalActivityLevel ?: "") == ActivityLevel.HIGH)
    )

    // 既存のユーザー情報を更新するモードか
    fun isRegistrationMode(): Boolean {
        // Returns the constructor flag unchanged, and submit branches on the same flag.
        return isRegistration
    }

    // 入力の有効状態を設定する
    fun setValidState(isValid: Boolean) {
        // Overwrites whatever the last input or selection call reported.
        _isValid.value = isValid
    }

    // 現在のページを監視する
    val currentPageLiveData: LiveData<Int>
        get() = _currentPage

    /**
     * Reflects only the most recent set, validate, select or setValidState call, not the combined
     * validity of every field.
     */
    val isValidState: LiveData<Boolean>
        get() = _isValid

    // 登録が行われたかの結果
    val saveCompleted: LiveData<Unit>
        get() = _saveCompleted

    // 更新が行われたかの結果
    val updateCompleted: LiveData<Unit>
        get() = _updateCompleted

    // ローディング状態
    val loading: LiveData<Boolean>
        get() = _loading

    // エラーメッセージを反映させる
    val error: LiveData<String>
        get() = _error

    // 現在ページを取得する
    fun getCurrentPage(): Int {
        // Falls back to 0 until setCurrentPage has been called.
        return _currentPage.value ?: 0
    }

    // 性別を選択する
    fun selectGender(index: Int) {
        // An index at or past the list size is ignored, so the previous choice and validity stay
        // as they were.
        if (genderOptions.size <= index) return

        // 重複選択を弾くためにcheckフラグをtrueにする
        genderOptions.forEachIndexed { i, option ->
            option.isCheck = (i == index)
        }

        // 性別を設定する
        gender = ProfileValidator.instance.getGenders()[index].code

        // 有効な状態にする
        _isValid.value = true
    }

    /**
     * An option starts checked only when isRegistration is true and userDto's gender key maps to
     * it, so in the other mode this returns false unless selectGender ran first.
     */
    fun selectDefaultGender(): Boolean {
        for (i in genderOptions.indices) {
            if (genderOptions[i].isCheck) {
                // The same index reads the validator's list, so the option order must match
                // getGenders(); checked option 1 yields getGenders()[1].code.
                gender = ProfileValidator.instance.getGenders()[i].code
                return true
            }
        }
        // With nothing checked, gender keeps its current value, which is empty at start.
        return false
    }

    // 活動量を選択する
    fun selectActivityLevel(index: Int) {
        // The same bounds rule as selectGender applies, and the index is reused for
        // getActivityLevels().
        if (activityLevelOptions.size <= index) return

        // 重複選択を弾くためにcheckフラグをtrueにする
        activityLevelOptions.forEachIndexed { i, option ->
            option.isCheck = (i == index)
        }

        // 活動量をセットする
        activityLevel = ProfileValidator.instance.getActivityLevels()[index].code

        // 有効な状態にする
        _isValid.value = true
    }

    /**
     * Sets activityLevel from the first checked option and returns true, or returns false and
     * leaves it unchanged.
     */
    fun selectDefaultActivityLevel(): Boolean {
        for (i in activityLevelOptions.indices) {
            if (activityLevelOptions[i].isCheck) {
                activityLevel = ProfileValidator.instance.getActivityLevels()[i].code
                return true
            }
        }
        return false
    }

    fun isAnyLevelSelectedOrSix(level: Int): Boolean {
        // For example, -1 and 0 give true, 3 gives false and 6 gives true.
        return level <= 0 || level == 6
    }

    fun isFemaleLevel(level: Int): Boolean {
        // True only for exactly 6.
        return level == 6
    }

    fun isFirstItem(level: Int): Boolean {
        return level == 0
    }

    fun getGenderOptions(): List<SelectorData> {
        // Returns the field itself, so the caller sees the isCheck flags changed by selectGender.
        return genderOptions
    }

    // 現在のページを設定する
    fun setCurrentPage(page: Int) {
        // The value is read back by getCurrentPage and observed through currentPageLiveData.
        _currentPage.value = page
    }

    // 更新する
    private fun submitUpdate() {
        viewModelScope.launch {
            runCatching<Unit> {
                // Loading turns on before the request is built, and each outcome branch below
                // turns it off again.
                _loading.value = true

                // The update carries userDto's target weight, pace and target date through
                // unchanged, and a null userDto sends nulls; the course is always the health
                // maintenance key.
                val healthcareUserRequest = HealthcareUserRequest(
                    weight,
                    height,
                    gender,
                    nickname,
                    age,
                    activityLevel,
                    userDto?.targetWeight,
                    CourseType.HEALTH_MAINTENANCE_COURSE.key,
                    userDto?.weightChangePace,
                    userDto?.weightChangePaceKgPer30Days,
                    userDto?.weightChangeTargetDate,
                )
                // Any exception from this call, HTTP or otherwise, is caught by runCatching and
                // handled in onFailure.
                healthcareRepository.requestHealthcareUser(
                    healthcareUserRequest
                )
            }.onSuccess {
                // 入力完了
                _updateCompleted.value = Unit

                _loading.value = false
            }.onFailure { exception ->
                // 失敗時
                if (exception is HttpException) {
                    // For HTTP failures the response body is parsed by ApiErrorParser, and a
                    // missing response or message falls back to "error.".
                    _error.value = exception.response()?.let { ApiErrorParser.parse(it) }?.message ?: "error."
                } else {
                    // Other failures use the exception message, with the same fallback.
                    _error.value = exception.message ?: "error."
                }

                _loading.value = false
            }
        }
    }

    // 保存する
    private fun submitSave() {
        viewModelScope.launch {
            runCatching<Unit> {
                _loading.value = true

                // Registration sends null for every goal field, whatever userDto holds.
                val healthcareUserRequest = HealthcareUserRequest(
                    weight,
                    height,
                    gender,
                    nickname,
                    age,
                    activityLevel,
                    null,
                    CourseType.HEALTH_MAINTENANCE_COURSE.key,
                    null,
                    null,
                    null,
                )
                healthcareRepository.registerHealthcareUser(
                    healthcareUserRequest
                )
            }.onSuccess {
                // Observers of saveCompleted fire here, while the update path signals
                // updateCompleted instead.
                _saveCompleted.value = Unit

                _loading.value = false
            }.onFailure { exception ->
                // 失敗時
                if (exception is HttpException) {
                    _error.value = exception.response()?.let { ApiErrorParser.parse(it) }?.message ?: "error."
                } else {
                    _error.value = exception.message ?: "error."
                }

                _loading.value = false
            }
        }
    }

    fun submit() {
        // True sends the update through requestHealthcareUser, and false registers through
        // registerHealthcareUser.
        if (isRegistration) {
            submitUpdate()
        } else {
            submitSave()
        }
    }

    fun getActivityLevelOptions(): List<SelectorData> {
        return activityLevelOptions
    }

    fun setHeightInput(value: String) {
        val isValid = ProfileValidator.instance.isValidHeight(value)
        if (isValid) {
            // Rejected input keeps the previous height (0f at start) but still publishes false, so
            // stored data and validity can differ.
            height = value.toFloat()
        }
        _isValid.value = isValid
    }

    fun setNicknameInput(value: String) {
        val isValid = ProfileValidator.instance.isValidNickname(value)
        if (isValid) {
            nickname = value
        }
        _isValid.value = isValid
    }

    fun setWeightInput(value: String) {
        // Weight uses the range check, and on success the string is parsed as a Float.
        val isValid = ProfileValidator.instance.isValidWeightRange(value)
        if (isValid) {
            weight = value.toFloat()
        }
        _isValid.value = isValid
    }

    fun validateWeightInput(value: String) {
        // Only reports validity without storing anything, so submit still sends the last value
        // accepted by setWeightInput.
        val isValid = ProfileValidator.instance.isValidWeightRange(value)
        _isValid.value = isValid
    }

    fun validateNicknameInput(value: String) {
        // Like the other validate methods, the nickname field itself is left unchanged.
        val isValid = ProfileValidator.instance.isValidNickname(value)
        _isValid.value = isValid
    }

    fun validateHeightInput(value: String) {
        // Height stays at whatever setHeightInput last accepted.
        val isValid = ProfileValidator.instance.isValidHeight(value)
        _isValid.value = isValid
    }
}
