/*
 * Loads a user's healthcare advice for a date from the repository and turns it into UI state
 * published through LiveData: a report with a score and text items, per-meal nutrient summaries
 * and recommended search keywords. fetchAdvice drives everything. It toggles the loading flag,
 * then on success updateState fills the streams, and on failure only errorMessage is set. The
 * nutrient summaries live in a private field rather than in LiveData, so screens read them by
 * calling getBalanceByType after balanceUpdates fires. Reset and scroll requests are plain Unit
 * events with no state behind them.
 */
package advice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.MealTimeFilter
import app.model.NutrientType
import network.ApiErrorParser
import app.repository.HealthcareRepository
import app.resources.TextIds
import app.ui.page.SegmentMetrics
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.healthcare.HealthcareAdviceDto
import tv.every.delishkitchen.core.model.healthcare.NutrientBalanceDto

class HealthcareAdviceViewModel(
    private val healthcareRepository: HealthcareRepository
) : ViewModel() {

    companion object {
        /**
         * Fallback text used when a failure carries neither a parsed server message nor an
         * exception message.
         */
        private const val ERROR_MASSAGE = "error."
    }

    /**
     * The second value is true when the response holds three breakfast, lunch or dinner balances;
     * see updateState.
     */
    private val _adviceData = MutableLiveData<Pair<HealthReportItem.HealthReportData, Boolean>>()
    private val _balanceUpdated = MutableLiveData<Unit>()
    private val _recommendKeywords = MutableLiveData<HealthcareKeywordAdapter.KeywordList>()
    private val _emptyState = MutableLiveData<Int>()
    private val _errorState = MutableLiveData<Int>()
    private val _resetEvent = MutableLiveData<Unit>()
    private val _scrollEvent = MutableLiveData<Unit>()
    private val _errorMessage = MutableLiveData<String>()
    private val _loadingFlag = MutableLiveData(false)
    /**
     * Holds the daily, breakfast, lunch and dinner summaries in that order. Any slot may be null,
     * and the whole value is null until the first successful fetch.
     */
    private var nutrientBalance: HealthcareTabAdapter.NutrientSummaryQuad? = null
    private var healthcareAdvice: HealthcareAdviceDto? = null
    var recommendList: HealthcareKeywordAdapter.KeywordList? = null
        private set
    var selectedIndex = 0

    val adviceData: LiveData<Pair<HealthReportItem.HealthReportData, Boolean>> get() = _adviceData
    val emptyState: LiveData<Int> get() = _emptyState
    val recommendKeywords: LiveData<HealthcareKeywordAdapter.KeywordList> get() = _recommendKeywords
    val errorMessage: LiveData<String> get() = _errorMessage
    val loading: LiveData<Boolean> get() = _loadingFlag
    val resetEvent: LiveData<Unit> get() = _resetEvent
    val scrollEvent: LiveData<Unit> get() = _scrollEvent

    val balanceUpdates: LiveData<Unit> get() = _balanceUpdated
    val errorState: LiveData<Int> get() = _errorState
    /**
     * Raw advice from the last successful fetch, or null before one.
     */
    val advice get() = healthcareAdvice

    /**
     * Only emits an event and leaves the stored balance untouched, so observers decide what
     * resetting means.
     */
    fun resetBalance() {
        _resetEvent.value = Unit
    }

    fun requestScrollTop() {
        _scrollEvent.value = Unit
    }

    fun fetchAdvice(date: String) {
        viewModelScope.launch {
            _loadingFlag.value = true

            // The loading flag is cleared in both the success and the failure branches once the
            // repository call ends.
            runCatching { healthcareRepository.fetchHealthcareUserByToken(date) }
                .onSuccess {
                    healthcareAdvice = it.data.healthcareAdvice
                    updateState(it.data.healthcareAdvice)
                    _loadingFlag.value = false
                }
                .onFailure {
                    when (it) {
                        is HttpException -> {
                            // For HTTP errors the response body is parsed for a server message; a
                            // missing response or missing message falls back to ERROR_MASSAGE.
                            val errorData = it.response()?.let { response ->
                                ApiErrorParser.parse(response)
                            }
                            _errorMessage.value = errorData?.message ?: ERROR_MASSAGE
                        }

                        else -> {
                            _errorMessage.value = it.message ?: ERROR_MASSAGE
                        }
                    }
                    _loadingFlag.value = false
                }
        }
    }

    fun getBalanceByType(type: MealTimeFilter): HealthcareTabAdapter.NutrientSummary? {
        // Returns null before any successful fetch, and also when the requested meal time had no
        // entry in the response.
        val data = nutrientBalance ?: return null
        return when (type) {
            MealTimeFilter.DAILY -> data.first
            MealTimeFilter.BREAKFAST -> data.second
            MealTimeFilter.LUNCH -> data.third
            MealTimeFilter.DINNER -> data.fourth
        }
    }

    private fun updateState(dto: HealthcareAdviceDto) {
        // Each message section becomes an empty list when the section or its texts are missing, so
        // the report can still be built from partial text.
        val usage2 = dto.message.usage?.texts?.map {
            HealthReportItem.HealthTextItem(
                it.text,
                it.bold
            )
        }.orEmpty()
        val calorie2 = dto.message.calorie?.texts?.map {
            HealthReportItem.HealthTextItem(
                it.text,
                it.bold
            )
        }.orEmpty()
        val nutrient2 = dto.message.nutrient?.texts.orEmpty().map {
            HealthReportItem.HealthTextItem(
                it.text,
                it.bold
            )
        }

        val advice = HealthReportItem.HealthReportData(
            dto.score.toInt(),
            usage2,
            calorie2,
            nutrient2,
        )
        // Counts entries whose aggregationType is one of the three meal keys. For example,
        // breakfast, lunch and dinner entries give 3 and a true flag, while breakfast and dinner
        // alone give 2 and false. Entries are counted rather than distinct types, so repeated keys
        // also add up.
        val mealNutrientList =
            dto.nutrientBalances.filter { it.aggregationType == MealTimeFilter.BREAKFAST.key || it.aggregationType == MealTimeFilter.LUNCH.key || it.aggregationType == MealTimeFilter.DINNER.key }
        val lunchFlag = mealNutrientList.size == 3
        _adviceData.value = advice to lunchFlag

        // find takes the first entry for each key, and a missing key yields null, which
        // toNutrientBalance passes through as a null slot.
        val dailyNutrientBalance =
            dto.nutrientBalances.find { it.aggregationType == MealTimeFilter.DAILY.key }
        val breakfastBalance =
            dto.nutrientBalances.find { it.aggregationType == MealTimeFilter.BREAKFAST.key }
        val lunchBalance =
            dto.nutrientBalances.find { it.aggregationType == MealTimeFilter.LUNCH.key }
        val dinnerBalance =
            dto.nutrientBalances.find { it.aggregationType == MealTimeFilter.DINNER.key }

        val dailyBalance = dailyNutrientBalance.toNutrientBalance()
        val breakfast = breakfastBalance.toNutrientBalance()
        val lunch = lunchBalance.toNutrientBalance()
        val dinner = dinnerBalance.toNutrientBalance()

        nutrientBalance = HealthcareTabAdapter.NutrientSummaryQuad(
            first = dailyBalance,
            second = breakfast,
            third = lunch,
            fourth = dinner,
        )

        // Signalled after nutrientBalance is assigned, so observers calling getBalanceByType see
        // the new summaries.
        _balanceUpdated.value = Unit

        val keywords = dto.recommendSearchKeywords.map {
            HealthcareKeywordAdapter.KeywordItem(it.keyword, it.tags)
        }
        val list = HealthcareKeywordAdapter.KeywordList(keywords)
        // Also kept in a field, so the current list can be read directly without observing.
        recommendList = list
        _recommendKeywords.value = list

        // Both are set on every successful fetch, to fixed TextIds values.
        _emptyState.value = TextIds.EMPTY_STATE
        _errorState.value = TextIds.ERROR_STATE
    }

    /**
     * Maps a nullable DTO to the seven nutrient segments, and null input gives null. Missing
     * intake values become 0f, as do missing goal bounds. For example, an absent protein intake
     * with a goal of 50..80 yields a segment at 0 against that range.
     */
    private fun NutrientBalanceDto?.toNutrientBalance(): HealthcareTabAdapter.NutrientSummary? {
        if (this == null) return null
        // Calorie intake is converted with toFloat, unlike the other nutrients, which are used as
        // floats directly.
        val calorieData = SegmentMetrics(
            NutrientType.CALORIE,
            intakeNutrientQuantity?.calorie?.toFloat() ?: 0f,
            goalNutrientQuantity.calorie.min ?: 0f,
            goalNutrientQuantity.calorie.max ?: 0f,
        )
        val carbohydrateData = SegmentMetrics(
            NutrientType.CARBOHYDRATE,
            intakeNutrientQuantity?.carbohydrate ?: 0f,
            goalNutrientQuantity.carbohydrate.min ?: 0f,
            goalNutrientQuantity.carbohydrate.max ?: 0f,
        )
        val lipidData = SegmentMetrics(
            NutrientType.LIPID,
            intakeNutrientQuantity?.lipid ?: 0f,
            goalNutrientQuantity.lipid.min ?: 0f,
            goalNutrientQuantity.lipid.max ?: 0f,
        )
        val proteinData = SegmentMetrics(
            NutrientType.PROTEIN,
            intakeNutrientQuantity?.protein ?: 0f,
            goalNutrientQuantity.protein.min ?: 0f,
            goalNutrientQuantity.protein.max ?: 0f,
        )
        val saltData = SegmentMetrics(
            NutrientType.SALT,
            intakeNutrientQuantity?.salt ?: 0f,
            goalNutrientQuantity.salt.min ?: 0f,
            goalNutrientQuantity.salt.max ?: 0f,
        )
        val dietaryFiberData = SegmentMetrics(
            NutrientType.DIETARY_FIBER,
            intakeNutrientQuantity?.dietaryFiber ?: 0f,
            goalNutrientQuantity.dietaryFiber.min ?: 0f,
            goalNutrientQuantity.dietaryFiber.max ?: 0f,
        )
        // Saccharide takes no goal from the DTO, so its min and max are always 0f.
        val saccharideData = SegmentMetrics(
            NutrientType.SACCHARIDE,
            intakeNutrientQuantity?.saccharide ?: 0f,
            0f,
            0f,
        )

        return HealthcareTabAdapter.NutrientSummary(
            calorieData = calorieData,
            carbohydrateData = carbohydrateData,
            lipidData = lipidData,
            proteinData = proteinData,
            saltData = saltData,
            dietaryFiberData = dietaryFiberData,
            saccharideData = saccharideData,
        )
    }
}
