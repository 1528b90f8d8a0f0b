package startscreen

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.SurveyApi
import app.api.UserApi
import app.config.AppConfig
import app.logging.AnalyticsTracker
import app.menu.LegalDocType
import app.param.TermContextHolder
import app.survey2.LaunchSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import tv.every.delishkitchen.core.model.start.StartLaunchType
import tv.every.delishkitchen.core.model.survey.PostSurveyAnswerData
import tv.every.delishkitchen.core.model.survey.PostSurveyData
import tv.every.delishkitchen.core.model.survey.PostSurveysData
import tv.every.delishkitchen.core.model.survey.SurveyAnswerDto
import tv.every.delishkitchen.core.model.survey.SurveyDto
import tv.every.delishkitchen.core.model.survey.SurveysDto
import tv.every.delishkitchen.core.model.user.AgreementDto
import tv.every.delishkitchen.core.model.user.PostAgreeToTerm

/**
 * The start flow's steps (StartActivity shows one at a time on these events), from the surveys and launch type
 * of its intent. A first launch: welcome, terms (agreed on the backend), setup, my area, guide, then the
 * notification permission, whose answer opens the top screen. A survey handed in comes first; after it a
 * first launch goes on to the welcome, any other launch to the end. The my-area launch starts on my area.
 */
class StartViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val userApi: UserApi,
    private val surveyApi: SurveyApi,
    private val logger: AnalyticsTracker,
) : ViewModel() {
    val launchType: StartLaunchType = savedStateHandle.get<StartLaunchType>("key_extra_launch_type")!!
    val surveys: SurveysDto? = savedStateHandle.get<SurveysDto>("key_extra_survey")
    private var surveyDone = false

    // Channels keep an event until the activity collects it (a result may come back before it is started).
    private val showSurvey = Channel<Unit>(Channel.BUFFERED)
    val showSurveyEvent: Flow<Unit> = showSurvey.receiveAsFlow()
    private val showSetup = Channel<Unit>(Channel.BUFFERED)
    val showSetupEvent: Flow<Unit> = showSetup.receiveAsFlow()
    private val showWelcome = Channel<Unit>(Channel.BUFFERED)
    val showWelcomeEvent: Flow<Unit> = showWelcome.receiveAsFlow()
    private val showMyAreaOnboarding = Channel<Unit>(Channel.BUFFERED)
    val showMyAreaOnboardingEvent: Flow<Unit> = showMyAreaOnboarding.receiveAsFlow()
    private val launchForResult = Channel<Unit>(Channel.BUFFERED)
    val launchForResultEvent: Flow<Unit> = launchForResult.receiveAsFlow()
    private val showGuide = Channel<Unit>(Channel.BUFFERED)
    val showGuideEvent: Flow<Unit> = showGuide.receiveAsFlow()
    private val openWebPage = Channel<String>(Channel.BUFFERED)
    val openWebPageEvent: Flow<String> = openWebPage.receiveAsFlow()
    private val openOtherWebPage = Channel<String>(Channel.BUFFERED)
    val openOtherWebPageEvent: Flow<String> = openOtherWebPage.receiveAsFlow()
    private val showTermsDialog = Channel<Unit>(Channel.BUFFERED)
    val showTermsDialogEvent: Flow<Unit> = showTermsDialog.receiveAsFlow()
    private val requestPermission = Channel<Unit>(Channel.BUFFERED)
    val requestPermissionEvent: Flow<Unit> = requestPermission.receiveAsFlow()

    fun hasSurvey(): Boolean = !surveys?.surveys.isNullOrEmpty()

    fun onActivityCreated() {
        logger.trackInvestigation("show_start_screen", launchType.name.lowercase(), "show_screen")
    }

    fun onClickStart() {
        showTermsDialog.trySend(Unit)
    }

    /** Whether notifications were on when the terms opened, as the onboarding reports it. */
    fun onShowTermsDialog(notificationsEnabled: Boolean) {
        logger.trackPushPermission(notificationsEnabled)
    }

    fun onClickTermsText() {
        openWebPage.trySend("${AppConfig.WEBVIEW_BASE_URL}/terms")
    }

    fun onClickPrivacyText() {
        termContext()?.let { openOtherWebPage.trySend(it.privacyPolicyUrl) }
    }

    /** The privacy policy in force is agreed to on the backend; once it is, the setup shows. */
    fun onClickAgree() {
        val term = termContext() ?: return
        viewModelScope.launch {
            runCatching {
                userApi.agreeToTerm(PostAgreeToTerm(listOf(AgreementDto(LegalDocType.PRIVACY_POLICY.code, term.privacyPolicyVersion))))
            }.onSuccess {
                showSetup.trySend(Unit)
            }.onFailure { ErrorLogger.e(it, "agreement") }
        }
    }

    fun onClickSetupNext() {
        showMyAreaOnboarding.trySend(Unit)
    }

    fun onClickSetMyArea() {
        launchForResult.trySend(Unit)
    }

    /** The my-area setting came back (set or not), or was put off. */
    fun onLaunchResult(areaSet: Boolean) {
        logger.trackInvestigation("my_area_onboarding", if (areaSet) "set" else "not_set", "control")
        when {
            launchType != StartLaunchType.MY_AREA_ONBOARDING -> showGuide.trySend(Unit)
            hasSurvey() && !surveyDone -> showSurvey.trySend(Unit)
            else -> requestPermission.trySend(Unit)
        }
    }

    fun onClickGuideDone() {
        requestPermission.trySend(Unit)
    }

    /** One question's answer (none when it is skipped) is posted with the launch's route. */
    fun onSurveyAnswer(survey: SurveyDto, answer: SurveyAnswerDto?) {
        val route = when (launchType) {
            StartLaunchType.SCHEME_SURVEY, StartLaunchType.SCHEME_SURVEY_START -> LaunchSource.URL_SCHEME
            else -> LaunchSource.FIRST_LAUNCH
        }
        val answers = listOfNotNull(answer).map { PostSurveyAnswerData(it.id, it.text) }
        viewModelScope.launch {
            runCatching {
                surveyApi.postSurveys(
                    PostSurveysData(4, listOf(PostSurveyData(survey.id, survey.description, survey.answerFormatType, answers)), route.value)
                )
            }.onFailure { ErrorLogger.e(it, "survey answer") }
        }
    }

    /** The survey was answered to its end or skipped. */
    fun onSurveyDone() {
        surveyDone = true
        if (launchType == StartLaunchType.ONBOARDING) showWelcome.trySend(Unit) else requestPermission.trySend(Unit)
    }

    fun onGoToTopScreen() {
        logger.trackInvestigation("finish_start", launchType.name.lowercase(), "control")
    }

    fun onTrimMemory(screenInfo: String, level: Int) {
        logger.trackInvestigation(
            "on_trim_memory",
            screenInfo,
            when (level) {
                5 -> "trim_memory_running_moderate"
                10 -> "trim_memory_running_low"
                15 -> "trim_memory_running_critical"
                else -> "other"
            }
        )
    }

    private fun termContext() = (application as? TermContextHolder)?.termContext
}
