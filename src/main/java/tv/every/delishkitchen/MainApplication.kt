/*
 * Serves as the process-wide application object: it holds shared mutable state that other
 * components read and write through the holder interfaces it implements, and it runs startup work
 * once in onCreate. onCreate loads config before calling super, logs the stored user id, starts
 * the lifecycle helpers, configures Adjust with an attribution listener, installs the RxJava error
 * handler, updates the mute preference, and launches beacon and ad SDK work on a main-thread
 * coroutine scope. Most holder properties are thin getters and setters over private fields. The
 * view model store and the extras map are single instances returned on every access.
 */
package tv.every.delishkitchen

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.MutableLiveData
import app.beacon.BeaconContextProvider
import app.config.AIBeaconInitializer
import app.config.AppConfig
import app.config.AppInitializer
import app.config.AppLifecycleTracker
import app.config.ContextValidator
import app.config.HiltApplicationBase
import app.core.TimingTracker
import app.di2.BeaconSignageManager
import app.event.BusEvent
import app.event.EventBusHolder
import app.history2.CommonPrefs
import app.history2.VideoPrefs
import app.logging.Tracker
import app.logging.AnalyticsTracker
import app.param.ExperimentParamsHolder
import app.param.FlagHolder
import app.param.ImageContextHolder
import app.param.MapHolder
import app.param.PaymentContextHolder
import app.param.PremiumConversionHolder
import app.param.StringValueHolder
import app.param.TermContextHolder
import app.param.TextHolder
import audio.isMuted
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.MobileAds
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.ErrorLogger
import tv.every.delishkitchen.core.model.BeaconContext
import tv.every.delishkitchen.core.model.DisplayAdContext
import tv.every.delishkitchen.core.model.ImageContext
import tv.every.delishkitchen.core.model.PaymentContext
import tv.every.delishkitchen.core.model.TermContext
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.premium.PremiumConversionProperty
import visitor.VisitorIdStore

class MainApplication :
    HiltApplicationBase(),
    StringValueHolder,
    ViewModelStoreOwner,
    FlagHolder,
    PaymentContextHolder,
    TextHolder,
    PremiumConversionHolder,
    ImageContextHolder,
    TermContextHolder,
    MapHolder,
    ExperimentParamsHolder,
    BeaconContextProvider {

    lateinit var appLifecycleCallbacks: AppInitializer

    lateinit var signageNotificationManager: BeaconSignageManager

    lateinit var playerPreference: VideoPrefs

    lateinit var commonPreference: CommonPrefs

    lateinit var logger: AnalyticsTracker

    lateinit var analyticsLogger: Tracker

    lateinit var activityCallbacks: AppLifecycleTracker

    override var imageContext: ImageContext? = null

    override var termContext: TermContext? = null

    private var userId: String? = null

    private var sessionFlag: Boolean = false

    private var appToken: String? = null

    private var premiumProperty: PremiumConversionProperty? = null

    override var experimentParams: ExperimentParams? = null

    /**
     * Uses the main dispatcher with a SupervisorJob, so a failure in one launched job does not
     * cancel the other; it is a var because onLowMemory replaces it.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private object GlobalErrorHandler {

        // Installed as the RxJava global error handler, it logs the thread name and the message
        // instead of rethrowing, so errors that RxJava cannot deliver are only recorded.
        fun logError(e: Throwable) {
            ErrorLogger.log("${Thread.currentThread().name}: catch GlobalErrorHandler ${e.message}")
        }
    }

    override var stringValue: String?
        get() = userId
        set(value) { userId = value }

    override fun setFlag(flag: Boolean) {
        sessionFlag = flag
    }

    override var paymentContext: PaymentContext? = null

    override var text: String?
        get() = appToken
        set(value) { appToken = value }

    override var premiumConversion: PremiumConversionProperty?
        get() = premiumProperty
        set(value) { premiumProperty = value }

    //Viewmodel storeproviderの実装
    private val lifecycleRegistry = ViewModelStore()

    /**
     * Returns the same ViewModelStore every time, so view models kept here live as long as the
     * application object; nothing in this class clears the store.
     */
    override val viewModelStore: ViewModelStore
        get() {
            return lifecycleRegistry
        }

    private var extras = mutableMapOf<String, String>()

    /**
     * Hands out the mutable map itself rather than a copy, so a change made by one caller is seen
     * by every other reader.
     */
    override val map: MutableMap<String, String>
        get() = extras

    override fun onCreate() {
        // Runs before super.onCreate, so configuration such as the Adjust token is loaded before
        // any later step reads it.
        AppConfig.loadFromResources(this)

        super.onCreate()

        TimingTracker.startTimer("start_splash_investigation")

        // The id is logged only when one is stored; a null id skips the call.
        commonPreference.userId?.let {
            logger.trackLogUserId(it)
        }

        appLifecycleCallbacks.initialize(this, commonPreference)

        // this observes lifecycle of application
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppProcessLifecycleObserver(logger))

        // AdJUst initialize start
        val appToken = AppConfig.getAdjustAppToken()
        // The environment is fixed to production, and the token comes from AppConfig, so this step
        // must run after loadFromResources.
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        config.setOnAttributionChangedListener {
            handleAttribution(this, it)
        }

        // The visitor id is attached only after the login navigation has finished, and it is added
        // before Adjust.onCreate so the SDK starts with it.
        if (commonPreference.isLoginNaviFinished) {
            Adjust.addSessionPartnerParameter("visitor_id", VisitorIdStore.instance.getVisitorId())
        }
        Adjust.onCreate(config)
        // AdJUst initialize end
        registerActivityLifecycleCallbacks(activityCallbacks)

        RxJavaPlugins.setErrorHandler(GlobalErrorHandler::logError)

        // Counts one launch per process, since onCreate runs once per process.
        commonPreference.incrementAppStartedCount()

        ContextValidator.instance.validate(applicationContext)

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // This only ever turns mute on: if the launch preference asks for it or the device audio
        // is muted, isMuted becomes true; otherwise the stored value stays as it was.
        if (playerPreference.isSoundMutedByLaunch || audioManager.isMuted()) {
            playerPreference.isMuted = true
        }

        // コルーチンスコープで非同期処理を実行
        coroutineScope.launch {
            // Suspends for 100 ms before the beacon observation starts, without blocking onCreate.
            delay(100)
            signageNotificationManager.observeBeaconContext()
        }

        // 広告SDKの初期化
        coroutineScope.launch {
            // Dispatched to the main thread after onCreate returns, rather than run inline.
            MobileAds.initialize(this@MainApplication)
        }

        AIBeaconInitializer.initialize(this) {}

        logger.sendEvent("start_app", "", "start")
    }

    /**
     * Cancels every job in the current scope, including the delayed beacon start if it has not run
     * yet, then creates a fresh scope for later launches; the cancelled jobs are not restarted
     * here.
     */
    override fun onLowMemory() {
        super.onLowMemory()

        // Cancel all coroutines on low memory
        coroutineScope.cancel()
        // Recreate coroutine scope
        coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    companion object {
        /**
         * The cast throws ClassCastException if the application object is not a MainApplication,
         * and reading logger throws if it has not been assigned yet.
         */
        fun getLogger(context: Context): AnalyticsTracker {
            val app = context.applicationContext as MainApplication
            return app.logger
        }
    }

    var displayAdContext: DisplayAdContext? = null

    /** The beacon settings the API's replies carry; the signage manager follows them. */
    private val beaconContext = MutableLiveData<BeaconContext>()

    /**
     * Returns the single LiveData instance, so every caller observes and posts to the same value.
     */
    override fun getBeaconContext(): MutableLiveData<BeaconContext> = beaconContext

    /**
     * Reports any non-null attribution, then parses its click label as a query string: pairs are
     * split on & and then on =, parts without = are dropped, and a later duplicate key wins. For
     * example, "gift=abc&x" yields {gift=abc}, so abc is posted on the event bus. A label with no
     * gift key posts nothing, and a null or empty label stops after the report.
     */
    private fun handleAttribution(app: MainApplication, attribution: AdjustAttribution?) {
        attribution?.let {
            app.logger.reportAdjustAttribution(it)
        }

        val clickLabel = attribution?.clickLabel

        if (clickLabel.isNullOrEmpty()) {
            return
        }

        val uriParam = clickLabel.split("&")
            .map { it.split("=") }
            .filter { it.size > 1 }
            .associate { it[0] to it[1] }
        uriParam["gift"]
            ?.let { EventBusHolder.bus.postEvent(BusEvent.StringEvent(it)) }
    }

}
