/*
 * Holds the survey state for BradaRixFragment and receives SurveyListener callbacks. loadSurvey
 * fetches the survey on the IO dispatcher, keeps it in surveyAnswer and publishes it through
 * survey. Every listener callback re-runs updateSubmitEnabled over that same object, so a load
 * must succeed before those callbacks arrive. submitAnswer builds the request from the current
 * checked choices and input text and sends it with the ids stored by loadSurvey. The loading flag
 * guards both requests, and handleError posts a parsed server message when there is one and clears
 * loading.
 */
package app.bradarix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.WelreZaRepository
import app.shopping.validation.LengthLimit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiErrorParser
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.receiptcampaigns.PutWelreZaSurveyAnswer
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaSurvey
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaSurveyAnswer
import logging.ErrorLogger
import util.once.SingleUseHolder

class BradaRixViewModel(
    private val welreZaRepository: WelreZaRepository
) : ViewModel(), SurveyListener {
    /**
     * Stored by loadSurvey and reused by submitAnswer.
     */
    private var receiptCampaignsId: Int = 0
    private var surveyId: Long = 0

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Each message is wrapped in SingleUseHolder so the fragment can consume it through takeOnce.
     */
    private val _errorEvent = MutableLiveData<SingleUseHolder<String?>>()
    val errorEvent: LiveData<SingleUseHolder<String?>>
        get() = _errorEvent

    /**
     * Set when a load succeeds. updateSubmitEnabled and buildAnswer both read checked choices and
     * input text from it, so it must be set before either of them runs.
     */
    private lateinit var surveyAnswer: WelreZaSurvey

    private val _survey = MutableLiveData<WelreZaSurvey?>()
    val survey: LiveData<WelreZaSurvey?>
        get() = _survey

    private val _submitEnabled = MutableLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean>
        get() = _submitEnabled

    private val _answerResult = MutableLiveData<SingleUseHolder<*>>()
    val answerResult: LiveData<SingleUseHolder<*>>
        get() = _answerResult

    /**
     * All three callbacks do the same thing, which is to re-evaluate the submit state.
     */
    override fun onClose() {
        updateSubmitEnabled()
    }

    override fun onSubmit() {
        updateSubmitEnabled()
    }

    override fun onShowAnswers() {
        updateSubmitEnabled()
    }

    /**
     * Walks the questions in order and stops at the first one that fails. A required text answer
     * passes only if it is non-empty and its length is within minLength (0 when null) and
     * maxLength. For example, a required checkbox with no checked choice sets allOK to false and
     * breaks, so the button is disabled.
     */
    private fun updateSubmitEnabled() {
        var allOK = true
        // 必須のものに1つでも未回答だった場合ボタン有効化しない
        for (question in surveyAnswer.questions) {
            if (question.conditions.required) {

                when (question.inputType) {
                    // A choice question passes when at least one choice is checked; a null choices
                    // list counts as unanswered.
                    QuestionType.SELECTBOX.value, QuestionType.CHECKBOX.value -> {
                        val checkedChoices = question.choices?.filter { it.isChecked }
                        allOK = !checkedChoices.isNullOrEmpty()
                    }

                    else -> {
                        val inputText = question.conditions.inputText
                        allOK =
                            if (!inputText.isNullOrEmpty()) {
                                LengthLimit.validateLength(
                                    inputText,
                                    question.conditions.minLength ?: 0,
                                    question.conditions.maxLength
                                ) == LengthLimit.OK
                            } else {
                                false
                            }
                    }
                }

            } else {
                // Only optional textboxes that contain text are checked, and only against
                // maxLength. An empty optional field leaves allOK as it was.
                if (question.inputType == QuestionType.TEXTBOX.value) {
                    val inputText = question.conditions.inputText
                    if (!inputText.isNullOrEmpty()) {
                        allOK = LengthLimit.validateLength(
                            inputText,
                            0,
                            question.conditions.maxLength
                        ) == LengthLimit.OK
                    }
                }
            }

            if (allOK) {
                continue
            } else {
                break
            }
        }

        // postValue is safe to call from any thread, and the observer receives the value on the
        // main thread.
        _submitEnabled.postValue(allOK)
    }

    /**
     * Produces one answer per question, including unanswered ones. Each answer carries the
     * question id, its input text and the ids of its checked choices; the list is empty when no
     * choice is checked or choices is null.
     */
    private fun buildAnswer(): PutWelreZaSurveyAnswer {
        val surveyAnswers = mutableListOf<WelreZaSurveyAnswer>()
        for (question in surveyAnswer.questions) {
            val answerChoices = mutableListOf<Long>()
            question.choices?.forEach { choice ->
                if (choice.isChecked) {
                    answerChoices.add(choice.id)
                }
            }
            val answer = WelreZaSurveyAnswer(
                question.id,
                question.conditions.inputText,
                answerChoices
            )
            surveyAnswers.add(answer)
        }

        return PutWelreZaSurveyAnswer(surveyAnswers)
    }

    /**
     * Only an HttpException with a parseable error body produces a user message; any other failure
     * is logged only. Loading is cleared in every case.
     */
    private fun handleError(e: Throwable) {
        ErrorLogger.e(e, "error.")
        if (e is HttpException) {
            e.response()?.let {
                ApiErrorParser.parse(it)?.let { error ->
                    _errorEvent.postValue(SingleUseHolder(error.message))
                }
            }
        }
        _loading.postValue(false)
    }

    fun loadSurvey(receiptCampaignsId: Int, surveyId: Long) {
        this.receiptCampaignsId = receiptCampaignsId
        this.surveyId = surveyId

        // The ids are saved even when the load is skipped because another request is in progress.
        if (loading.value == true) return

        _loading.postValue(true)

        // The repository call runs off the main thread, so results are sent back with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                welreZaRepository.getWelreZaSurvey(receiptCampaignsId, surveyId)
            }.onSuccess {
                val result = it.data.survey
                surveyAnswer = result
                _survey.postValue(result)
                _loading.postValue(false)
            }.onFailure { e ->
                handleError(e)
            }
        }
    }

    fun submitAnswer() {
        if (loading.value == true) {
            return
        }
        // Set synchronously on the calling thread, so a second tap returns at the check above
        // until the request finishes.
        _loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                buildAnswer()
                welreZaRepository.submitWelreZaSurveyAnswer(receiptCampaignsId, surveyId, buildAnswer())
            }.onSuccess {
                // The response data is wrapped as a one-time result for answerResult observers.
                it.data.run {
                    _answerResult.postValue(SingleUseHolder(this))
                }
                _loading.postValue(false)
            }.onFailure { e ->
                handleError(e)
            }
        }
    }
}
