/*
 * Drives the main screen's start-up. It signs the device in, restores a store purchase, refreshes
 * the push token and ad campaign assignments, then chooses where the app opens: a live stream,
 * today's recommended recipes, a survey, or a first-launch or error state. Results reach the UI
 * through four LiveData streams. Routes, survey flags and login signals are wrapped with wrapOnce,
 * while first-launch, loading and error states are posted as plain values. loginAndLoadHome is the
 * main entry and stores the login job that acceptTerms later waits on, while startSurveyFlow and
 * fetchRecommendRecipes serve the onboarding path; CommonPrefs holds the state shared across
 * launches.
 */
package tv.every.delishkitchen.ui.main

import android.app.Application
import android.os.Build
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.config.AppLifecycleTracker
import app.core.AdjustTracker
import app.core.DateUtils
import app.core.TimingTracker
import app.di.KoinModuleList
import app.api.AdCampaignApi
import app.api.LiveApi
import app.api.PaymentApi
import app.api.RecipeApi
import app.api.SurveyApi
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.logging.AnalyticsTracker
import app.logging.EventName
import app.main.MainEvent
import app.main.RouteTarget
import app.menu.CarrierType
import app.repository.HealthcareRepository
import app.repository.LoginRepository
import app.repository.PushTokenRepository
import app.repository.UserLocationRepository
import app.survey2.LaunchSource
import ads.dfp.DfpAd
import ads.dfp.DfpBannerAd
import com.adjust.sdk.Adjust
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import retrofit2.HttpException
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.live.LiveDto
import tv.every.delishkitchen.core.model.live.LivesResponse
import tv.every.delishkitchen.core.model.login.UserDto
import tv.every.delishkitchen.core.model.payment.PutPaymentState
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder
import util.once.wrapOnce
import util.ScreenUtils
import visitor.config.DialogFactory
import visitor.notification.VisitorNotifier
import visitor.push.savePushToken
import visitor.session.VisitorSessions
import java.util.Calendar

/**
 * Collaborators are injected through the constructor. Being an AndroidViewModel, every coroutine
 * here runs in viewModelScope and is cancelled when the ViewModel is cleared.
 */
class MainViewModel(
    app: Application,
    private val loginRepository: LoginRepository,
    private val healthcareRepository: HealthcareRepository,
    private val userRepository: UserLocationRepository,
    private val pushTokenRepository: PushTokenRepository,
    private val liveApi: LiveApi,
    private val recipeApi: RecipeApi,
    private val surveysApi: SurveyApi,
    private val paymentApi: PaymentApi,
    private val adCampaignApi: AdCampaignApi,
    private val commonPreference: CommonPrefs,
    private val logger: AnalyticsTracker,
    private val abTestPreference: SettingsStore,
) : AndroidViewModel(app) {

    private val application = app

    /**
     * The start state is fixed at construction. It is FirstLaunch while onboarding has not been
     * marked finished in preferences, and Loading afterwards.
     */
    private val _firstLaunchLiveData = MutableLiveData<MainEvent>(
        if (!commonPreference.isLoginNaviFinished) {
            MainEvent.FirstLaunch
        } else {
            MainEvent.Loading
        }
    )
    val firstLaunchLiveData: LiveData<MainEvent> = _firstLaunchLiveData

    /**
     * Carries the chosen route (live, recipe, survey or default) to the screen. It is fed by
     * loginAndLoadHome, startSurveyFlow and fetchRecommendRecipes.
     */
    private val _recipeLiveData = MutableLiveData<SingleUseHolder<RouteTarget>>()
    val recipeLiveData: LiveData<SingleUseHolder<RouteTarget>> = _recipeLiveData

    /**
     * Posted once per loginAndLoadHome call, holding whether no user id was stored when that call
     * began.
     */
    private val _surveyLiveData = MutableLiveData<SingleUseHolder<Boolean>>()
    val surveyLiveData: LiveData<SingleUseHolder<Boolean>> = _surveyLiveData

    /**
     * Posted only by acceptTerms, after any pending login job has finished.
     */
    private val _loginLiveData = MutableLiveData<SingleUseHolder<Unit>>()
    val loginLiveData: LiveData<SingleUseHolder<Unit>> = _loginLiveData

    /**
     * Set before the visitor dialog is shown, so trackVisitorSession shows it at most once per
     * ViewModel instance.
     */
    private var termsShown = false
    /**
     * Holds the login coroutine started by loginAndLoadHome. It stays null until that method runs,
     * in which case acceptTerms does not wait.
     */
    private var liveJob: Job? = null
    /**
     * Assigned only when the device login succeeds. After a failure, or before login completes, it
     * stays null and startSurveyFlow logs a null user id.
     */
    private var user: UserDto? = null

    /**
     * Besides choosing the recipe route, this calls isLaunchWithinThreeDays for its side effect of
     * updating the launch counters.
     */
    private fun resolveRecipeLaunchState(result: RecipeDto.TodaysRecommendRecipes): RouteTarget {
        TimingTracker.captureCallerStackTrace()
        // The Adjust event fires only on the call where the counted launch days reach exactly
        // three.
        if (isLaunchWithinThreeDays()) {
            AdjustTracker.instance.trackEvent(
                EventName.APP_LAUNCH_3DAYS_IN_0WEEK,
                commonPreference.userId,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
            )
        }

        // Saving latestOpenedAt here makes a later call carrying the same value fall back to the
        // default route, so each recommendation batch opens only once.
        return if (shouldUpdateRecipeOpenedAt(result)) {
            commonPreference.recommendedRecipeOpenedDate = result.latestOpenedAt
            RouteTarget.RecipeTarget(result.recipes)
        } else {
            RouteTarget.DefaultTarget.INSTANCE
        }
    }

    /**
     * Requires a non-empty list, since first() would throw otherwise. The only caller reaches it
     * after isLiveOpenSuccess has checked isNotEmpty.
     */
    private fun resolveLiveLaunchState(lives: List<LiveDto>): RouteTarget {
        TimingTracker.captureCallerStackTrace()
        if (isLaunchWithinThreeDays()) {
            AdjustTracker.instance.trackEvent(
                EventName.APP_LAUNCH_3DAYS_IN_0WEEK,
                commonPreference.userId,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
            )
        }

        // Storing the opened id makes isUpdateOpenedAt return false for the same stream on a later
        // launch, so each live is auto-opened only once.
        commonPreference.liveOpenedId = lives.first().id
        return RouteTarget.LiveTarget(lives.first().id)
    }

    /**
     * All four conditions must hold. Because && short-circuits and isNotEmpty is checked first,
     * isUpdateOpenedAt's call to first() never sees an empty list.
     */
    private fun isLiveOpenSuccess(result: LivesResponse): Boolean {
        TimingTracker.captureCallerStackTrace()
        return (result.lives.isNotEmpty() &&
            abTestPreference.excludeFromLiveAutoPlay == "control" &&
            !ScreenUtils.isTablet(application) &&
            isUpdateOpenedAt(result.lives))
    }

    /**
     * Both ad assignment lists are cleared and refilled with the same data. On failure the lists
     * keep their previous contents and the error is only logged, so the job joined in
     * loginAndLoadHome does not fail.
     */
    private suspend fun getAdCampaignAssignments() {
        TimingTracker.captureCallerStackTrace()
        runCatching {
            adCampaignApi.getAdCampaignAssignments()
        }.onSuccess { campaigns ->
            DfpAd.assignments.also {
                it.clear()
                it.addAll(campaigns.data)
            }
            DfpBannerAd.assignments.also {
                it.clear()
                it.addAll(campaigns.data)
            }
        }.onFailure { throwable ->
            ErrorLogger.error(Exception("MainViewModel getAdCampaignAssignments : " + throwable.message))
        }
    }

    /**
     * Any failure is caught and logged, so the caller continues either way. It can only tell
     * success from failure by whether user has been set.
     */
    private suspend fun loginUser(
        uidHash: String,
        timeToSignin: String
    ) {
        TimingTracker.captureCallerStackTrace()
        val startTime = Calendar.getInstance()
        runCatching {
            AppLifecycleTracker.updateKoinStarted(true)
            // Koin is started here only when no global context exists, which keeps it from being
            // started a second time.
            if (GlobalContext.getOrNull() == null) startKoin {
                androidContext(application)
                modules(KoinModuleList.INSTANCE.modules)
            }
            // The device is identified by "device/model", the SDK level as text, and the passed
            // uid hash.
            val login = Device(
                Build.DEVICE + "/" + Build.MODEL,
                Build.VERSION.SDK_INT.toString(),
                uidHash,
                null
            )
            logger.trackInvestigation(timeToSignin, "connect login api start", "api")
            loginRepository.loginWithDevice(login)
        }.onSuccess { loginResult ->
            val loginUser = loginResult.first
            // The duration is the difference in milliseconds as a float. For example, a start at
            // 1,500 ms and an end at 1,820 ms logs 320f.
            val endTime = Calendar.getInstance()
            logger.trackInvestigation(
                timeToSignin,
                "connect login api success",
                "api",
                ((endTime.timeInMillis - startTime.timeInMillis).toFloat())
            )
            user = loginUser
        }.onFailure { throwable ->
            ErrorLogger.error(Exception("MainViewModel signinAnonymous : " + throwable.message))
        }
    }

    /**
     * Returns early for premium users or when there is no purchase, and only the first purchase is
     * sent. Its original JSON goes base64-encoded together with the store signature. On success
     * the payment state is saved, and the Adjust event is sent only if the response includes a
     * payment context.
     */
    private suspend fun purchaseCheckAndUpdate(
        purchases: List<Purchase>?
    ) {
        TimingTracker.captureCallerStackTrace()
        if (commonPreference.isPremium) return
        val purchaseInfo = purchases?.firstOrNull() ?: return
        runCatching {
            paymentApi.restorePaymentState(
                PutPaymentState(
                    "android",
                    Base64.encodeToString(
                        purchaseInfo.originalJson.toByteArray(),
                        Base64.DEFAULT
                    ),
                    purchaseInfo.signature
                )
            )
        }.onSuccess { response ->
            response.meta.paymentContext?.let { paymentContext ->
                AdjustTracker.instance.trackEvent(
                    EventName.RESTORED_IN_APP,
                    commonPreference.userId,
                    null, null, null, null, null,
                    paymentContext.premiumPrice,
                    null, null, null, null, null, null, null, null, null, null
                )
            }
            commonPreference.paymentState = response.data.paymentState
            logger.reportPurchaseRestore()
            ErrorLogger.info(Exception("purchaseCheckAndUpdate :success."))
        }.onFailure { e ->
            ErrorLogger.error(Exception("purchaseCheckAndUpdate :failure. - $e"))
        }
    }

    /**
     * Skipped when the stored marker equals the current urlApiDomain. The marker is written only
     * after the server accepts the token, so a failed registration is retried on the next call.
     */
    private fun resendPushToken() {
        TimingTracker.captureCallerStackTrace()
        if (AppConfig.urlApiDomain == commonPreference.appVersionForSendToken) return
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful.not()) {
                ErrorLogger.error(Exception("resendPushToken: firebase messaging error. ${task.exception}"))
                return@addOnCompleteListener
            }

            val token = task.result
            // Adjust and the visitor session receive the token before server registration,
            // whatever that registration's outcome.
            Adjust.setPushToken(token, application)
            VisitorSessions.savePushToken(token)
            // The Firebase listener is a plain callback, so the suspending registration is
            // launched in viewModelScope.
            viewModelScope.launch {
                runCatching {
                    pushTokenRepository.registerPushToken(token)
                }.onSuccess {
                    commonPreference.token = token
                    commonPreference.appVersionForSendToken = AppConfig.urlApiDomain
                }.onFailure { e ->
                    ErrorLogger.error(Exception("resendPushToken: api request error. $e"))
                }
            }
        }
    }

    /**
     * A stored value of -1 means no startup time exists, and nothing is counted. Otherwise it
     * counts at most one launch per day while within seven days (604,800,000 ms) of startup,
     * stopping at three. It returns true only on the call that brings the count to 3.
     */
    private fun isLaunchWithinThreeDays(): Boolean {
        TimingTracker.captureCallerStackTrace()
        val startupTime = commonPreference.startupTimeMillis
        if (startupTime == -1L) return false
        val now = System.currentTimeMillis()
        val lapseTimeByMillis = now - startupTime
        val newAppLaunchCount = commonPreference.appLaunch3DaysInZeroWeek + 1

        // For example: startup 2 days ago, a stored count of 2, last counted yesterday. Here
        // newAppLaunchCount is 3, so the count and date are written and the method returns true.
        // On the next day the count would be 4, so it returns false and nothing is written.
        if (7L * 24L * 60L * 60L * 1000L >= lapseTimeByMillis && !DateUtils.instance
            .isToday(commonPreference.lastAppLaunchDate) && 3 >= newAppLaunchCount
        ) {
            commonPreference.appLaunch3DaysInZeroWeek = newAppLaunchCount
            commonPreference.lastAppLaunchDate = DateUtils.instance.nowIso8601()
            if (newAppLaunchCount == 3) {
                return true
            }
        } else {
            return false
        }
        return false
    }

    /**
     * On the day of the stored startup time, a stored user whose isExistUser is false blocks
     * auto-open. A null user, or any other day, falls through to comparing the first live id with
     * the last opened one.
     */
    private fun isUpdateOpenedAt(lives: List<LiveDto>): Boolean {
        TimingTracker.captureCallerStackTrace()
        if (DateUtils.instance.isToday(commonPreference.startupTime)) {
            val user = commonPreference.user
            user?.let {
                if (!it.isExistUser) {
                    return false
                }
            }
        }

        return lives.first().id != commonPreference.liveOpenedId
    }

    /**
     * Uses the same same-day user rule as isUpdateOpenedAt. After that it returns false when
     * latestOpenedAt matches the stored date, and true only when there are recipes.
     */
    private fun shouldUpdateRecipeOpenedAt(result: RecipeDto.TodaysRecommendRecipes): Boolean {
        TimingTracker.captureCallerStackTrace()
        if (DateUtils.instance.isToday(commonPreference.startupTime)) {
            val user = commonPreference.user
            user?.let {
                if (!it.isExistUser) {
                    return false
                }
            }
        }

        return when {
            result.latestOpenedAt == commonPreference.recommendedRecipeOpenedDate -> false
            result.recipes.isNotEmpty() -> {
                true
            }
            else -> false
        }
    }

    /**
     * Simply returns the isPurchaseCheckUser preference.
     */
    fun hasSeenTutorial() = commonPreference.isPurchaseCheckUser


    /**
     * Any exception in the request or in resolveRecipeLaunchState ends in the failure branch,
     * which posts Error to the first-launch stream instead of a route.
     */
    fun fetchRecommendRecipes() {
        TimingTracker.captureCallerStackTrace()
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val startTime = Calendar.getInstance()
                logger.trackInvestigation("finish_survey", "connect get recommend api start", "api")
                val recommendRecipes = recipeApi.getRecommendRecipes().data
                val endTime = Calendar.getInstance()
                logger.trackInvestigation(
                        "finish_survey",
                        "connect get recommend api success",
                        "api",
                        ((endTime.timeInMillis - startTime.timeInMillis).toFloat()))
                resolveRecipeLaunchState(recommendRecipes)
            }.onSuccess { routeTarget ->
                val eventLog = "get_recommend_success"

                logger.trackInvestigation(eventLog, "send", "event")
                _recipeLiveData.value = wrapOnce(routeTarget)
            }.onFailure {
                logger.trackInvestigation("finish_survey", "connect get recommend api failure", "api")
                val eventType = MainEvent.Error

                logger.trackInvestigation("state_error", "send", "event")
                _firstLaunchLiveData.value = eventType
            }
        }
    }

    /**
     * If the skip-onboarding setting is non-empty, onboarding is marked finished and recipes load
     * directly. Otherwise surveys are fetched for the first-launch source, and recipes load only
     * when none come back.
     */
    fun startSurveyFlow(carrierType: CarrierType? = null) {
        TimingTracker.captureCallerStackTrace()

        // user may still be null here if the login launched without waiting has not finished.
        logger.trackInstallFirstOpen(user?.id, carrierType?.code)
        if (abTestPreference.awgSkipAppOnboardingQuestionnaireAndroid.isNotEmpty()) {
            commonPreference.isLoginNaviFinished = true
            fetchRecommendRecipes()
        } else {
            val timeToSignin = "tap_start_button"
            // The start time is taken before the coroutine is dispatched, so the logged duration
            // includes that delay.
            val startTime = Calendar.getInstance()
            viewModelScope.launch(Dispatchers.Main) {
                runCatching {
                    logger.trackInvestigation(timeToSignin, "connect get surveys api start", "api")
                    surveysApi.getSurveys(LaunchSource.FIRST_LAUNCH.value, 4).data
                }.onSuccess { surveys ->
                    commonPreference.isLoginNaviFinished = true
                    val endTime = Calendar.getInstance()
                    logger.trackInvestigation(
                            timeToSignin,
                            "connect get surveys api success",
                            "api",
                            ((endTime.timeInMillis - startTime.timeInMillis).toFloat()))
                    // Both a null and an empty survey list fall back to recommended recipes. A
                    // non-empty list marks the survey shown, runs the visitor session, and routes
                    // to the survey.
                    if (surveys.surveys.isNullOrEmpty()) {
                        fetchRecommendRecipes()
                    } else {
                        commonPreference.isSurveyShown = true
                        val launchEvent = RouteTarget.SurveyTarget(surveys)

                        val eventLog = "get_surveys_success"

                        logger.trackInvestigation(eventLog, "send", "event")
                        trackVisitorSession()
                        _recipeLiveData.value = wrapOnce(launchEvent)
                    }
                }.onFailure {
                    // isLoginNaviFinished is left unchanged on failure, so a later start still
                    // sees onboarding as unfinished.
                    logger.trackInvestigation(timeToSignin, "connect get surveys api failure", "api")
                    val eventType = MainEvent.Error

                    logger.trackInvestigation("state_error", "send", "event")
                    _firstLaunchLiveData.value = eventType
                }
            }
        }
    }

    fun loginAndLoadHome(
        udid: String,
        purchases: List<Purchase>?,
        logTiming: String,
        isFirstLaunch: Boolean,
    ) {
        TimingTracker.captureCallerStackTrace()

        // Captured before any coroutine starts, so it reflects the stored user id at call time.
        val isFirstOpen = commonPreference.userId == null
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                // Login runs as a child job. On a first launch it is not awaited, and the rest
                // runs alongside it; otherwise the rest waits for login to finish.
                liveJob = launch {
                    loginUser(udid, logTiming)
                }
                if (!isFirstLaunch) liveJob?.join()

                _surveyLiveData.value = wrapOnce(isFirstOpen)
                // The push token is resent only when no user id was stored at call time.
                if (isFirstOpen) launch { resendPushToken() }
                // Started early and joined just before the result is returned, so the launch event
                // is never delivered before the purchase restore ends, whichever branch ran.
                val purchaseCheckJob = launch { purchases?.let { purchaseCheckAndUpdate(it) } }

                val launchEvent = when {
                    // While onboarding is unfinished, no home data is requested and the
                    // first-launch event is returned.
                    !commonPreference.isLoginNaviFinished -> {
                        ErrorLogger.error(Exception("MainViewModel login onSuccess with FirstLaunch"))
                        MainEvent.FirstLaunch
                    }
                    else -> {
                        if (isFirstOpen) {
                            ErrorLogger.error(Exception("MainViewModel login onSuccess with isFirstOpen"))
                        }

                        // The ad assignments and four requests run in parallel. Each async folds
                        // its own failure into a value, so one failed request does not cancel the
                        // others.
                        val adCampaignAssignmentsJob = launch {
                            getAdCampaignAssignments()
                        }
                        // Each request records its own start time; the duration is logged after it is awaited.
                        var healthcareStartTime: Calendar? = null
                        val healthcareApiJob = async {
                            runCatching {
                                logger.trackInvestigation(logTiming, "connect get healthcare users me api start", "api")
                                healthcareStartTime = Calendar.getInstance()
                                healthcareRepository.syncHealthcareUser()
                            }.fold(
                                onSuccess = {
                                    true
                                },
                                onFailure = {
                                    it is HttpException && it.code() == 404
                                }
                            )
                        }
                        var premiumStartTime: Calendar? = null
                        val premiumApiJob = async {
                            runCatching {
                                logger.trackInvestigation(logTiming, "connect get premium state api start", "api")
                                premiumStartTime = Calendar.getInstance()
                                userRepository.updatePremiumTrialState()
                            }.fold(
                                onSuccess = {
                                    true
                                },
                                onFailure = {
                                    false
                                }
                            )
                        }
                        var liveStartTime: Calendar? = null
                        val liveApiJob = async {
                            runCatching {
                                logger.trackInvestigation(logTiming, "connect get live api start", "api")
                                liveStartTime = Calendar.getInstance()
                                liveApi.getLives(null, null, "streaming", null)
                            }.fold(
                                onSuccess = { it.body()?.data },
                                onFailure = { null }
                            )
                        }
                        var recipeStartTime: Calendar? = null
                        val recipeApiJob = async {
                            runCatching {
                                logger.trackInvestigation(logTiming, "connect get recommend api start", "api")
                                recipeStartTime = Calendar.getInstance()
                                recipeApi.getRecommendRecipes()
                            }.fold(
                                onSuccess = { it.data },
                                onFailure = { null }
                            )
                        }
                        // Joined before the results are read, so the ad assignment lists are
                        // settled before any route is posted.
                        adCampaignAssignmentsJob.join()

                        // The awaits run one after another and each duration is measured when its
                        // own await returns. A fast request awaited after a slow one therefore
                        // reports at least the slow one's time. A start time still null because
                        // logging threw logs 0f.
                        val existHealthcareUser = healthcareApiJob.await()
                        logger.trackInvestigation(
                                logTiming,
                                "connect get healthcare users me api success",
                                "api",
                                healthcareStartTime?.let {
                                    (Calendar.getInstance().timeInMillis - it.timeInMillis).toFloat()
                                } ?: 0f)
                        val isPremiumSyncSuccess = premiumApiJob.await()
                        logger.trackInvestigation(
                                logTiming,
                                "connect get premium state api success",
                                "api",
                                premiumStartTime?.let {
                                    (Calendar.getInstance().timeInMillis - it.timeInMillis).toFloat()
                                } ?: 0f)
                        val lives: LivesResponse? = liveApiJob.await()
                        logger.trackInvestigation(
                                logTiming,
                                "connect get live api success",
                                "api",
                                liveStartTime?.let {
                                    (Calendar.getInstance().timeInMillis - it.timeInMillis).toFloat()
                                } ?: 0f)
                        val recommendRecipes: RecipeDto.TodaysRecommendRecipes? = recipeApiJob.await()
                        logger.trackInvestigation(
                                logTiming,
                                "connect get recommend api success",
                                "api",
                                recipeStartTime?.let {
                                    (Calendar.getInstance().timeInMillis - it.timeInMillis).toFloat()
                                } ?: 0f)

                        // Live takes priority over recipes, and both need the healthcare and
                        // premium checks to pass. For example: healthcare 404, premium synced,
                        // lives non-null but empty, recipes present. isLiveOpenSuccess is false,
                        // so the recipe branch runs.
                        when {
                            existHealthcareUser && isPremiumSyncSuccess && lives != null && isLiveOpenSuccess(lives) -> {
                                val eventLog = "login success"

                                logger.trackInvestigation(logTiming, eventLog, "api")
                                MainEvent.LaunchEvent(resolveLiveLaunchState(lives.lives))
                            }
                            existHealthcareUser && isPremiumSyncSuccess && recommendRecipes != null -> {
                                val eventLog = "login success"

                                logger.trackInvestigation(logTiming, eventLog, "api")
                                MainEvent.LaunchEvent(resolveRecipeLaunchState(recommendRecipes))
                            }
                            else -> {
                                val eventLog = "login error in api result"
                                val eventType = MainEvent.Error

                                logger.trackInvestigation(logTiming, eventLog, "api")
                                eventType
                            }
                        }
                    }
                }
                purchaseCheckJob.join()
                launchEvent
            }.onSuccess {
                // Launch events go to the route stream. FirstLaunchEvent is reposted only when
                // this is not a first launch, and anything else is sent to the first-launch stream
                // under the error log.
                when (it) {
                    is MainEvent.LaunchEvent -> {
                        logger.trackInvestigation("state_launch", "send", "event")
                        _recipeLiveData.value = wrapOnce(it.routeEvent)
                    }
                    is MainEvent.FirstLaunchEvent -> {
                        if (!isFirstLaunch) {
                            logger.trackInvestigation("state_first_launch", "send", "event")
                            _firstLaunchLiveData.value = it
                        }
                    }
                    else -> {
                        logger.trackInvestigation("state_error", "send", "event")
                        _firstLaunchLiveData.value = it
                    }
                }
            }.onFailure {
                logger.trackInvestigation(logTiming, "login error in exception", "api")
                logger.trackInvestigation("state_error", "send", "event")
                _firstLaunchLiveData.value = MainEvent.Error
            }
        }
    }

    /**
     * Runs on the main dispatcher, so the check and set of termsShown happen in order. The dialog
     * is skipped for users where hasNineInUserId is true, and the visitor id is attached to Adjust
     * sessions after the dialog call.
     */
    fun trackVisitorSession() {
        TimingTracker.captureCallerStackTrace()
        viewModelScope.launch(Dispatchers.Main) {
            if (termsShown) return@launch
            if (commonPreference.hasNineInUserId()) return@launch
            termsShown = true

            val context = application
            // The dialog message comes from a string resource and is shown as cancelable.
            val message = context.getString(R.string.k_a_k)
            val options = DialogFactory.build {
                cancelable(true)
            }
            VisitorSessions.showDialog(context, message, options)
            VisitorNotifier.notifyVisitorSession()
            val visitorId = VisitorSessions.visitorId()
            Adjust.addSessionPartnerParameter("visitor_id", visitorId)
        }
    }

    /**
     * Starts the survey flow with no carrier type.
     */
    fun loadAgreements() {
        startSurveyFlow()
    }

    /**
     * Forces the first-launch stream into the error state.
     */
    fun resetFirstLaunch() {
        _firstLaunchLiveData.value = MainEvent.Error
    }

    /**
     * If loginAndLoadHome has started a login job, this waits for it before signalling. Otherwise
     * it signals at once.
     */
    fun acceptTerms(termVersion: String) {
        TimingTracker.captureCallerStackTrace()
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                liveJob?.join()
                _loginLiveData.value = wrapOnce(Unit)
            }
        }
    }
}
