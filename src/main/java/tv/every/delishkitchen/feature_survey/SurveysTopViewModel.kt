/*
 * Drives a paged survey screen in which a page index held in LiveData picks the survey shown: page
 * 0 comes before the first survey, and page n shows the survey at list position n-1. Answer taps
 * from the SurveyListener callbacks change the checked flags of the current survey in place.
 * Submit or skip then either posts that survey's answers in the background and signals the screen
 * to advance, or records completion in shared preferences. Screen events are pushed as one-shot
 * values through currentSurveyFinished and surveysCompleted, and most steps are logged through the
 * analytics tracker.
 */
package tv.every.delishkitchen.feature_survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.SurveyApi
import util.once.SingleUseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.curation2.SurveyListener
import logging.ErrorLogger
import app.logging.AnalyticsTracker
import app.history2.CommonPrefs
import app.survey2.AnswerType
import app.survey2.LaunchSource
import tv.every.delishkitchen.core.model.survey.PostSurveyAnswerData
import tv.every.delishkitchen.core.model.survey.PostSurveyData
import tv.every.delishkitchen.core.model.survey.PostSurveysData
import tv.every.delishkitchen.core.model.survey.SurveyAnswerDto
import tv.every.delishkitchen.core.model.survey.SurveyDto
import tv.every.delishkitchen.core.model.survey.SurveyInformationDto
import app.core.DateUtils
import app.core.TimingTracker
import java.util.Calendar

class SurveysTopViewModel(
    savedStateHandle: SavedStateHandle,
    private val surveysApi: SurveyApi,
    private val logger: AnalyticsTracker,
    private val commonPreference: CommonPrefs
) : ViewModel(), SurveyListener {
    /**
     * The launch source must be stored in the saved state under "key_arg_route", or construction
     * throws; its value is sent with each posted answer.
     */
    val route: LaunchSource =
        savedStateHandle.get<LaunchSource>("key_arg_route")
            ?: throw IllegalStateException("Required value was null.")

    /**
     * Answers are changed in place inside this list, so observers are notified by assigning the
     * same list back.
     */
    val surveyDtoList = MutableLiveData<ArrayList<SurveyDto>>()
    /**
     * Page index, offset by one from list positions: 0 is the page before the first survey.
     */
    private val _currentIndex = MutableLiveData<Int>()
    val currentIndex: LiveData<Int>
        get() = _currentIndex
    /**
     * Each emission wraps Unit in a new SingleUseHolder, so repeated events reach observers as new
     * values.
     */
    val currentSurveyFinished = MutableLiveData<SingleUseHolder<Unit>>()
    val surveysCompleted = MutableLiveData<SingleUseHolder<Unit>>()

    var surveyInformation: SurveyInformationDto? = null
    var pendingSurveyInformation: SurveyInformationDto? = null

    var isLocked = false

    /**
     * Written from the background coroutine in postSurveyAnswers and read on the caller's thread,
     * hence volatile.
     */
    @Volatile
    private var isPosting = false

    override fun onAnswer(selectedAnswer: SurveyAnswerDto) {
        TimingTracker.captureCallerStackTrace()
        surveyDtoList.value?.let {
            // Page minus one gives the list position; on page 0 this is -1, getOrNull returns null
            // and the tap is ignored.
            it.getOrNull((currentIndex.value ?: 0) - 1)?.let { survey ->
                // do not permit checking multiple answers if the answerFormatType is not CHECKBOX
                if (survey.answerFormatType != AnswerType.CHECKBOX.value) {
                    survey.answers
                        .filter { answer -> answer.checked }
                        .forEach { answer -> answer.checked = false }
                }
                // The matching answer takes the inverse of the flag carried by selectedAnswer, so
                // tapping a checked answer unchecks it.
                survey.answers
                    .filter { answer -> answer.id == selectedAnswer.id }
                    .forEach { answer -> answer.checked = selectedAnswer.checked.not() }
                // Assigning the same list back fires observers even though only nested flags
                // changed.
                it.apply { surveyDtoList.value = surveyDtoList.value }
            }
        }
    }

    fun isBeforeFirst(currentIndex: Int) = currentIndex <= 0

    /**
     * With totalSize 5, index 4 or higher counts as the last page.
     */
    fun isLastSurvey(currentIndex: Int, totalSize: Int) = currentIndex >= totalSize - 1

    fun surveyCount() = surveyDtoList.value?.size ?: 0

    fun surveyAt(index: Int) = surveyDtoList.value?.getOrNull(index)

    /**
     * Empty on page 0 and on the last page; otherwise, for example, page 2 with three surveys
     * gives "2/3", with the denominator taken from surveyCount rather than totalSize.
     */
    fun formatProgress(currentIndex: Int, totalSize: Int): String {
        return if (isBeforeFirst(currentIndex) || isLastSurvey(currentIndex, totalSize)) {
            ""
        } else {
            "$currentIndex/${surveyCount()}"
        }
    }

    fun hasCheckedAnswer(index: Int): Boolean {
        TimingTracker.captureCallerStackTrace()
        // index is a list position, not a page index; get throws when it is outside a non-null
        // list.
        val survey = surveyDtoList.value?.get(index) ?: return false
        return survey.answers.any { it.checked }
    }

    /**
     * True from page 2 on, that is, once the second survey or a later one is shown.
     */
    fun isAfterFirstSurvey() = (currentIndex.value ?: 0) > 1

    fun updateCurrentIndex(value: Int) {
        TimingTracker.captureCallerStackTrace()
        _currentIndex.value = value
    }

    /**
     * Skip ends the whole flow without posting the current survey's answers.
     */
    override fun onSkip() {
        TimingTracker.captureCallerStackTrace()
        logger.trackTappedSkipSurvey()

        logger.trackInvestigation(
            COMPLETE_SURVEYS_REQUEST_VALUE,
            COMPLETE_SURVEYS_VALUE,
            ANALYTICS_CATEGORY_CONTROL,
            null
        )

        completeSurveys()
    }

    override fun onSubmit() {
        TimingTracker.captureCallerStackTrace()
        val currentIndex = currentIndex.value ?: 0
        // With three surveys: page 0 starts the flow, pages 1 to 3 post their answers and advance,
        // and page 4 or beyond completes.
        when {
            isBeforeFirst(currentIndex) -> {
                logger.trackTappedStartSurvey()
                finishSurvey()
            }
            currentIndex > surveyCount() -> {
                completeSurveys()
            }
            else -> checkAnswers()
        }
    }

    fun skipAndFinish() {
        TimingTracker.captureCallerStackTrace()
        // While locked, neither the post nor the advance happens.
        if (isLocked) return
        postSurveyAnswers(skip = true)
        // The screen advances at once; the post runs in the background and is not awaited.
        finishSurvey()
    }

    private fun currentSurvey(): SurveyDto? {
        TimingTracker.captureCallerStackTrace()
        return surveyAt((currentIndex.value ?: 0) - 1)
    }

    private fun toPostSurveyData(s: SurveyDto, skip: Boolean): List<PostSurveyData> {
        TimingTracker.captureCallerStackTrace()
        return listOf(
            PostSurveyData(
                id = s.id,
                description = s.description,
                answerFormatType = s.answerFormatType,
                answers = if (skip) {
                    // A skipped survey is posted with an empty answer list; otherwise only checked
                    // answers are sent.
                    listOf()
                } else {
                    s.answers.filter { it.checked }.map {
                        PostSurveyAnswerData(
                            id = it.id,
                            text = it.text
                        )
                    }
                }
            )
        )
    }

    private fun postSurveyAnswers(skip: Boolean) {
        TimingTracker.captureCallerStackTrace()
        // Drops a second post while one is still running; the flag is cleared in the finally
        // block.
        if (isPosting) return
        isPosting = true
        val s = currentSurvey() ?: return
        // The network call runs off the main thread; failures are logged and not rethrown.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                logger.trackInvestigation(
                    "tap_answer_button",
                    "connect post surveys api start",
                    ANALYTICS_CATEGORY_API,
                    null
                )
                val start = Calendar.getInstance()
                surveysApi.postSurveys(
                    PostSurveysData(
                        4,
                        toPostSurveyData(s, skip),
                        route.value
                    )
                )
                val end = Calendar.getInstance()
                // The reported value is the request's duration in milliseconds, measured around
                // postSurveys.
                logger.trackInvestigation(
                    "tap_answer_button",
                    "connect post surveys api success",
                    ANALYTICS_CATEGORY_API,
                    (end.timeInMillis - start.timeInMillis).toFloat()
                )
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                logger.trackInvestigation(
                    "tap_answer_button",
                    "connect post surveys api failure",
                    ANALYTICS_CATEGORY_API,
                    null
                )
            } finally {
                isPosting = false
            }
        }
    }

    private fun checkAnswers() {
        TimingTracker.captureCallerStackTrace()
        logger.trackInvestigation(
            CHECK_ANSWERS_REQUEST_VALUE,
            CHECK_ANSWERS_VALUE,
            ANALYTICS_CATEGORY_CONTROL,
            null
        )
        postSurveyAnswers(skip = false)
        finishSurvey()
    }

    private fun completeSurveys() {
        TimingTracker.captureCallerStackTrace()
        // increment launch count and save the launch date
        commonPreference.appLaunch3DaysInZeroWeek++
        commonPreference.lastAppLaunchDate = DateUtils.INSTANCE.nowIso8601()
        // Observers react to this event to close the survey flow.
        surveysCompleted.value = SingleUseHolder(Unit)
    }

    private fun finishSurvey() {
        TimingTracker.captureCallerStackTrace()
        logger.trackInvestigation(
            FINISH_CURRENT_SURVEY_REQUEST_VALUE,
            FINISH_CURRENT_SURVEY_VALUE,
            ANALYTICS_CATEGORY_EVENT,
            null
        )
        // Observers react to this event to move to the next page.
        currentSurveyFinished.value = SingleUseHolder(Unit)
    }

    /**
     * Labels passed to trackInvestigation as the action, screen and category of each logged event.
     */
    companion object {
        private const val COMPLETE_SURVEYS_VALUE = "on_survey_screen"
        private const val COMPLETE_SURVEYS_REQUEST_VALUE = "tap_skip_button"
        private const val CHECK_ANSWERS_VALUE = "on_survey_screen"
        private const val CHECK_ANSWERS_REQUEST_VALUE = "tap_answer_button"
        private const val FINISH_CURRENT_SURVEY_VALUE = "send"
        private const val FINISH_CURRENT_SURVEY_REQUEST_VALUE = "finish_current_survey"
        private const val ANALYTICS_CATEGORY_API = "api"
        private const val ANALYTICS_CATEGORY_EVENT = "event"
        private const val ANALYTICS_CATEGORY_CONTROL = "control"
    }
}
