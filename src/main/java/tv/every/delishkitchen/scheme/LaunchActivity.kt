/*
 * Receives an incoming link, records how the app was opened, and hands the link to a handler
 * registered on UrlSchemeRouter. onCreate takes the link from one of three places: the intent data
 * of an ACTION_VIEW intent, or a "url" extra on a notification intent or on an intent built by
 * createIntent. It rewrites the custom scheme to the web base, then calls route. Each handler
 * reads its path or query parameters and opens its target, usually through AppRouter or
 * startActivity. Most handlers then record a referrer with logIncomingUri and finish. The Job must
 * exist before coroutineContext is read, and every route must be registered before route is
 * called.
 */
package tv.every.delishkitchen.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import app.logging.AnalyticsTracker
import app.api.AdvertiserApi
import app.api.CategoryApi
import app.api.CurationApi
import app.api.FlyerApi
import app.api.LiveApi
import app.api.MessageBoxApi
import app.api.RecipeApi
import app.api.SurveyApi
import app.config.AppConfig
import app.config.AppLifecycleTracker
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as IntentPassthroughContract
import util.ScreenUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialDialogBuilder
import logging.ErrorLogger
import navigation.AppRouter
import app.param.StringValueHolder as PremiumCampaignParamProvider
import app.param.PremiumLandingPageParams
import app.history2.CommonPrefs
import app.history2.SearchHistoryStore
import app.repository.LoginRepository
import app.scheme.SchemePath
import app.scheme.SchemeRoute
import app.menu.AppOpenType
import app.menu.PopupCategory
import app.menu.ScreenName as Screen
import app.menu.ScreenTab
import app.menu.SearchType
import app.menu.SortOrder
import app.menu.TapAction
import app.core.DateUtils
import app.core.TextLinkHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.net.URLDecoder
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import tv.every.delishkitchen.R
import tv.every.delishkitchen.feature_menu.type.MealMenuType
import tv.every.delishkitchen.feature_menu.ui.create.CustomMealMenuCreateMenuActivity
import tv.every.delishkitchen.features.presentcampaignbanners.PresentCampaignBannersActivity
import tv.every.delishkitchen.scheme.UrlSchemeRouter.SchemeNotFoundException
import tv.every.delishkitchen.ui.login.MailAddressSignInActivity
import tv.every.delishkitchen.ui.main.MainActivity
import tv.every.delishkitchen.ui.search.SearchResultActivity
import tv.every.delishkitchen.ui.top.TopActivity

class LaunchActivity : BaseSchemeActivity(), CoroutineScope {
    /**
     * Field-injected collaborators. They are read only from onCreate onward and from the handlers
     * it registers; reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var recipeApi: RecipeApi

    @Inject lateinit var categoryApi: CategoryApi

    @Inject lateinit var curationsApi: CurationApi

    @Inject lateinit var flyerApi: FlyerApi

    @Inject lateinit var advertiserApi: AdvertiserApi

    @Inject lateinit var msgBoxApi: MessageBoxApi

    @Inject lateinit var surveysApi: SurveyApi

    @Inject lateinit var liveApi: LiveApi

    @Inject lateinit var loginRepository: LoginRepository

    @Inject lateinit var commonPreference: CommonPrefs

    @Inject lateinit var keywordHistoryPreference: SearchHistoryStore

    @Inject lateinit var router: AppRouter

    @Inject lateinit var logger: AnalyticsTracker

    /**
     * Created at the start of onCreate and cancelled in onDestroy, so coroutines in this scope
     * live no longer than the activity.
     */
    private lateinit var job: Job
    /**
     * Part of coroutineContext, so an exception a coroutine launched in this scope does not catch
     * goes to this handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        LaunchExceptionHandler(this)

    /**
     * Rebuilt on each read from the Main dispatcher, the activity's Job and the exception handler.
     * Reading it before onCreate assigns job throws.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    /**
     * Blocks the calling thread while registerDevice runs on the IO dispatcher, bracketing it with
     * investigation events. Success reports the elapsed milliseconds as a Float; for example, a
     * start at 1000 ms and an end at 1350 ms give 350.0. Failure reports null.
     */
    private fun trackLoginApiConnection() {
        runBlocking {
            // Captured before the first event and before the switch to IO, so the reported time
            // includes that overhead.
            val startTime = Calendar.getInstance()
            // runCatching catches any Throwable, including one from the tracking call itself, so a
            // failed registration never escapes onCreate.
            runCatching {
                logger.trackInvestigation("start_app_from_scheme", "connect login api start", "api", null)
                // withContext moves the network work off the main thread, while the enclosing
                // runBlocking still keeps onCreate waiting until it finishes.
                withContext(Dispatchers.IO) { registerDevice() }
            }.onSuccess {
                logger.trackInvestigation(
                    "start_app_from_scheme",
                    "connect login api success",
                    "api",
                    (Calendar.getInstance().timeInMillis - startTime.timeInMillis).toFloat()
                )
            }.onFailure { e ->
                ErrorLogger.instance.d(e)
                // The failure event carries no duration, only the error logged just above.
                logger.trackInvestigation("start_app_from_scheme", "connect login api failure", "api", null)
            }
        }
    }

    /**
     * Adds a referrer that ties the incoming URI to the previous screen. When no referrer has been
     * recorded, the screen falls back to SPLASH. The full URI string is stored as the scheme
     * value.
     */
    private fun Uri.logIncomingUri() {
        val referrer = logger.lastReferrer
        val referrerScreen = referrer?.referrerScreen ?: Screen.SPLASH
        val referrerScreenAttr = referrer?.referrerScreenAttr ?: ""
        // Gives URL_SCHEME for ACTION_VIEW launches and PUSH for all other launches.
        val referrerContext = getLaunchSource()
        val dishScheme = toString()
        logger.addReferrer(
            AnalyticsTracker.Referrer(
                referrerScreen,
                referrerScreenAttr,
                referrerContext,
                dishScheme
            )
        )
    }

    /**
     * Fills the lazily created router with a fallback and one SchemePath per SchemeRoute. Each
     * lambda receives a context, the parsed params (path parameters plus the original uri) and an
     * optional Screen. A handler signals an unusable link by throwing SchemeNotFoundException.
     */
    private fun registerUrlSchemeRoutes() {
        urlSchemeRouter
            .setFallback { _, _, _ ->
                startActivity(MainActivity.createIntent(this))
                // The fallback ignores its arguments and always sends the user to MainActivity
                // before closing this activity.
                finish()
            }
            .addPath(
                SchemePath(SchemeRoute.RECIPE) { context, params, _ ->
                    val recipeId = (params.params["recipeId"]
                        ?: throw SchemeNotFoundException()).toLong()
                    // A missing recipeId throws before the try. This route catches every
                    // Exception, including SchemeNotFoundException, so any failure inside is
                    // logged and wrapped in a new SchemeNotFoundException.
                    try {
                        // runBlocking with the IO dispatcher runs the loader off the main thread,
                        // but the handler returns only after loading and navigation have finished.
                        runBlocking(Dispatchers.IO) {
                            loadRecipeDialogRoute(recipeId, context, params)
                        }
                    } catch (e: Exception) {
                        // Logged before wrapping, so the router receives only
                        // SchemeNotFoundException while the original cause stays visible in the
                        // error log.
                        ErrorLogger.instance.d(e)
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.CATEGORY) { context, params, _ ->
                    val categoryId = (params.params["categoryId"]
                        ?: throw SchemeNotFoundException()).toLong()

                    try {
                        runBlocking(Dispatchers.IO) {
                            // The coroutine object is built and then run through its invoke
                            // operator, which is what the trailing call parentheses do. It
                            // receives this activity as well as the context.
                            CategorySearchCoroutine(
                                this@LaunchActivity,
                                categoryId,
                                params,
                                context
                            )()
                        }
                    } catch (e: SchemeNotFoundException) {
                        // Rethrown unchanged so a deliberate not-found from the loader is neither
                        // logged as an error nor wrapped twice. The other network routes use the
                        // same catch order.
                        throw e
                    } catch (e: Exception) {
                        ErrorLogger.instance.d(e)
                        // Any other failure, such as a network or parsing error, is reported to
                        // the router as a not-found link.
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.CURATION) { context, params, _ ->
                    val curationId = (params.params["curationId"]
                        ?: throw SchemeNotFoundException()).toLong()

                    try {
                        runBlocking(Dispatchers.IO) {
                            loadCurationRoute(
                                curationId,
                                context,
                                params
                            )
                        }
                    } catch (e: SchemeNotFoundException) {
                        throw e
                    } catch (e: Exception) {
                        ErrorLogger.instance.d(e)
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.FLYER_SHOP) { context, params, _ ->
                    val shopId = params.params["shopId"] ?: throw SchemeNotFoundException()

                    // Unlike the numeric IDs of the other routes, shopId is passed on as the raw
                    // string with no conversion.
                    try {
                        runBlocking(Dispatchers.IO) {
                            loadFlyerShopRoute(
                                shopId,
                                context,
                                params
                            )
                        }
                    } catch (e: SchemeNotFoundException) {
                        throw e
                    } catch (e: Exception) {
                        ErrorLogger.instance.d(e)
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.FLYER) { context, params, _ ->
                    router.openAnnouncement(context)
                    // The order open, log, finish repeats across the simple routes: the target is
                    // started first, then the referrer is recorded, then this activity closes
                    // without animation.
                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.PREMIUM_CAMPAIGN) { context, params, _ ->
                    val campaign = params.params["campaign"]
                        ?: throw SchemeNotFoundException()

                    (context.applicationContext as PremiumCampaignParamProvider).stringValue = campaign
                    // The campaign is also stored just above on the application object, which must
                    // implement PremiumCampaignParamProvider or the cast throws
                    // ClassCastException. In the params, the popup category goes first and the
                    // campaign fifth, with every remaining slot null.
                    router.openLoginWith(
                        context,
                        PremiumLandingPageParams(
                            PopupCategory.AD.value, null, null, null, campaign, null,
                            null, null, null, null, null, null, null, null, null, null, null
                        )
                    )

                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.PREMIUM_PROMO_CAMPAIGN) { context, params, _ ->
                    val campaign = params.params["campaign"]
                        ?: throw SchemeNotFoundException()
                    // In this route campaign_param is optional; a null value is passed through to
                    // the landing page params.
                    val campaignParam = params.uri.getQueryParameter("campaign_param")

                    // Same positional layout as the premium campaign route, with the campaign
                    // parameter filling the sixth slot.
                    router.openLoginWith(
                        context,
                        PremiumLandingPageParams(
                            PopupCategory.PROMO_CAMPAIGN.value, null, null, null, campaign, campaignParam,
                            null, null, null, null, null, null, null, null, null, null, null
                        )
                    )
                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.PREMIUM_CHANGE_PLAN) { context, params, _ ->
                    val campaign = params.params["campaign"]
                        ?: throw SchemeNotFoundException()
                    // Here campaign_param is required: a link without it is rejected as not found.
                    val campaignParam = params.uri.getQueryParameter("campaign_param")
                        ?: throw SchemeNotFoundException()

                    router.openLoginWith(
                        context,
                        PremiumLandingPageParams(
                            PopupCategory.CHANGE_PLAN.value, null, null, null, campaign, campaignParam,
                            null, null, null, null, null, null, null, null, null, null, null
                        )
                    )
                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.PREMIUM) { context, params, _ ->
                    router.openHome(context)
                    // Needs no parameters; any URI matching the route leads to the same call.
                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.GIFT_CODE) { context, params, _ ->
                    val code = params.uri.getQueryParameter("code")

                    // The code query parameter can be null and is passed on as is.
                    router.openUrl(context, code)
                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.POINT_EXCHANGE) { context, params, _ ->
                    router.openCoupon(context)
                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.POINT) { context, params, _ ->
                    router.openGuide(context)
                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.AUTH_EMAIL) { context, params, _ ->
                    val loginUserModel = commonPreference.user

                    // A stored user with a linked email goes to MainActivity. A missing user, or
                    // one without a linked email, goes to the email sign-in screen.
                    if (loginUserModel != null && loginUserModel.isLinkEmail) {
                        startActivity(MainActivity.createIntent(this))
                    } else {
                        startActivity(MailAddressSignInActivity.createIntent(context))
                    }

                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.MEAL_MENUS) { context, params, _ ->
                    registerForActivityResult(IntentPassthroughContract()) {
                        // A result launcher may only be registered before the activity reaches
                        // STARTED. This works because route is called synchronously from onCreate.
                        // The activity does not finish here, so that it stays alive to receive
                        // this result.
                        if (it.resultCode == RESULT_OK) {
                            // RESULT_OK opens the top screen on the menu tab. A cancel or any
                            // other result just closes this activity.
                            val createIntent = TopActivity.createIntent(this, R.id.bottom_nav_menu)
                            startActivity(createIntent)
                        } else {
                            finish()
                        }
                    }.launch(
                        CustomMealMenuCreateMenuActivity
                            .createMealMenuIntent(
                                context,
                                DateUtils.instance.todayString(),
                                null,
                                MealMenuType.PREMIUM_MEAL_MENU
                            )
                    )
                    // Recorded right after launch, while the menu creation screen is still open.
                    params.uri.logIncomingUri()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.ADVERTISERS) { context, params, _ ->
                    val advertiserId = params.params["advertiserId"]
                        ?: throw SchemeNotFoundException()
                    // Only the exact string "true" enables these flags. "TRUE", "1" or a missing
                    // parameter all give false.
                    val followBrand = params.uri.getQueryParameter("follow") == "true"
                    val replaceUserId =
                        params.uri.getQueryParameter("replace_user_id") == "true"
                    val referer = params.uri.getQueryParameter("ref")
                    // The embedded URL is percent-decoded as UTF-8; URLDecoder also turns '+' into
                    // a space.
                    val embedUrl = params.uri.getQueryParameter("url")?.let {
                        URLDecoder.decode(it, "UTF-8")
                    }
                    // Tablets always get a null tab type, whatever the link says.
                    val tabType = if (ScreenUtils.isTablet(this)) {
                        null
                    } else {
                        params.uri.getQueryParameter("tab_type")
                    }
                    try {
                        // runBlocking is used here with no dispatcher, so loadAdvertiserRoute runs
                        // on the calling thread's event loop rather than on IO.
                        runBlocking {
                            loadAdvertiserRoute(
                                advertiserId,
                                followBrand,
                                embedUrl,
                                context,
                                replaceUserId,
                                referer,
                                tabType,
                                params
                            )
                        }
                    } catch (e: SchemeNotFoundException) {
                        // Both failure branches add a tagged message to the error log. A not-found
                        // is rethrown as is; any other exception is logged twice, as the tag and
                        // as the original, and then wrapped.
                        ErrorLogger.instance.d(Exception("[BrandFollowLog][ErrorRouteToBrandPage] : ${e.message}"))
                        throw e
                    } catch (e: Exception) {
                        with(ErrorLogger.instance) {
                            d(Exception("[BrandFollowLog][ErrorRouteToBrandPage] : ${e.message}"))
                            d(e)
                        }
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.MESSAGE_BOX) { context, params, _ ->
                    val id = params.params["id"]?.toLongOrNull()
                        ?: throw SchemeNotFoundException()

                    // The id is parsed with toLongOrNull above, so a non-numeric id becomes a
                    // not-found instead of a NumberFormatException.
                    try {
                        runBlocking(Dispatchers.IO) {
                            loadMsgBoxAccountRoute(
                                context,
                                params,
                                id
                            )
                        }
                    } catch (e: SchemeNotFoundException) {
                        throw e
                    } catch (e: Exception) {
                        ErrorLogger.instance.d(e)
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.REVIEW) { context, params, _ ->
                    if (ScreenUtils.isTablet(this)) {
                        // Tablets reject this route before any parameter is read.
                        throw SchemeNotFoundException()
                    }
                    val recipeId = (params.params["recipeId"]
                        ?: throw SchemeNotFoundException()).toLong()

                    try {
                        runBlocking(Dispatchers.IO) {
                            // Uses loadRecipeRoute, whereas the RECIPE route uses
                            // loadRecipeDialogRoute, although both take the same arguments.
                            loadRecipeRoute(recipeId, context, params)
                        }
                    } catch (e: SchemeNotFoundException) {
                        throw e
                    } catch (e: Exception) {
                        ErrorLogger.instance.d(e)
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.MY_RECIPE) { context, params, _ ->
                    if (ScreenUtils.isTablet(this)) {
                        // Also rejected on tablets. On phones it opens the top screen on the
                        // favourites tab.
                        throw SchemeNotFoundException()
                    }
                    val intent = TopActivity.createIntent(context, R.id.bottom_nav_favorite)
                    // The second argument is a null options bundle, so the activity starts with
                    // default options.
                    startActivity(intent, null)

                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.LOGIN) { context, _, _ ->
                    try {
                        // This handler ignores the params and records no referrer; it only calls
                        // router.openSearch and closes.
                        router.openSearch(context)
                        finish()
                    } catch (e: SchemeNotFoundException) {
                        throw e
                    } catch (e: Exception) {
                        ErrorLogger.instance.d(e)
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.SURVEY) { context, params, _ ->
                    try {
                        runBlocking(Dispatchers.IO) {
                            // Gets this activity, the context and the full params. Any failure is
                            // mapped the same way as in the other network routes.
                            LaunchSurveyCoroutine(this@LaunchActivity, context, params)()
                        }
                    } catch (e: SchemeNotFoundException) {
                        throw e
                    } catch (e: Exception) {
                        ErrorLogger.instance.d(e)
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.SURVEY_START) { context, params, _ ->
                    try {
                        runBlocking(Dispatchers.IO) {
                            // Mirrors the SURVEY handler but runs LaunchSurveyFallbackCoroutine.
                            LaunchSurveyFallbackCoroutine(this@LaunchActivity, context, params)()
                        }
                    } catch (e: SchemeNotFoundException) {
                        throw e
                    } catch (e: Exception) {
                        ErrorLogger.instance.d(e)
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.CUSTOM_MEAL_MENUS) { context, params, _ ->
                    startActivity(TopActivity.createIntent(context, R.id.bottom_nav_menu))

                    // Opens the same tab that the meal menu route opens after a successful result.
                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.PRESENT_CAMPAIGN_LIST) { context, params, _ ->
                    startActivity(
                        PresentCampaignBannersActivity.createIntent(context)
                    )

                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.SEARCH) { context, params, _ ->
                    val keyword = URLDecoder.decode(params.params["keyword"], "UTF-8")
                        ?: throw SchemeNotFoundException()

                    // The decoded keyword is saved to search history before results open, so links
                    // also add history entries.
                    keywordHistoryPreference.addKeyword(keyword)

                    // Search results open with the URL_SCHEME search type and the default sort
                    // key.
                    startActivity(
                        SearchResultActivity.createIntent(
                            context,
                            keyword,
                            ScreenTab.OTHER,
                            SearchType.URL_SCHEME,
                            SortOrder.companion.default.key
                        )
                    )

                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.RECEIPT_CAMPAIGNS) { context, params, _ ->
                    val welreZaId =
                        (params.params["welreZaId"] ?: throw SchemeNotFoundException())
                            .toInt()
                    // welreZaId is parsed with toInt, not toLong. The parsed value and this
                    // activity are handed to ClosePageCoroutine.
                    try {
                        runBlocking(Dispatchers.IO) {
                            ClosePageCoroutine(this@LaunchActivity, context, welreZaId)()
                        }
                    } catch (e: SchemeNotFoundException) {
                        throw e
                    } catch (e: Exception) {
                        ErrorLogger.instance.d(e)
                        throw SchemeNotFoundException(e)
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.ARTICLE) { context, params, screen ->
                    val articleId = (params.params["articleId"]
                        ?: throw SchemeNotFoundException()).toLong()
                    // The screen from the launching intent is passed through. When there is none,
                    // for example with notification or createIntent launches, SPLASH is used.
                    router.openCurationPage(context, articleId, screen ?: Screen.SPLASH)

                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.BRAND_PAGE) { context, params, _ ->
                    val brandId = (params.params["advertiserId"]
                        ?: throw SchemeNotFoundException()).toLong()

                    // Reads the advertiserId path parameter as a Long and passes it to
                    // router.openRecipeDetail.
                    router.openRecipeDetail(context, brandId)
                    params.uri.logIncomingUri()
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.HEALTHCARE) { context, params, _ ->
                    if (!ScreenUtils.isTablet(context)) {
                        // Phones open the top screen on the healthcare tab and record the
                        // referrer. Tablets skip both and only close.
                        startActivity(
                            TopActivity.createIntent(context, R.id.bottom_nav_healthcare)
                        )
                        params.uri.logIncomingUri()
                    }
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.HEALTHCARE_LP) { context, _, _ ->
                    if (!ScreenUtils.isTablet(context)) {
                        // On phones only, this calls router.openNotifications. No referrer is
                        // recorded on any device.
                        router.openNotifications(context)
                    }
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.REQUESTS) { _, _, _ ->
                    val url =
                        TextLinkHelper.buildUrl(
                            AppConfig.getZendeskRecipeRequestUrl()
                        )

                    // The URL is built from the configured request page, and the web view is
                    // opened with this activity as the context.
                    router.routeToWebView(this, url, null)
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.ID_INTEGRATION) { context, _, _ ->
                    MaterialDialogBuilder(context)
                        .setCancelable(false)
                        .setOnDismissListener { finish() }
                        .setMessage(R.string.id_integration_success)
                        .setPositiveButton(R.string.close, null)
                        .show()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.SETTING_PHONE_PUSH) { _, _, _ ->
                    val intent = when {
                        // API 26 and above opens the app's notification settings page. Older
                        // versions open the app details settings page, since the dedicated
                        // notification page is only available from API 26.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            val i =
                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            // The package name is passed as a literal, not read from the context.
                            i.putExtra(
                                Settings.EXTRA_APP_PACKAGE,
                                "tv.every.delishkitchen"
                            )
                            i
                        }
                        else -> Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", "tv.every.delishkitchen", null)
                        )
                    }

                    // Settings screens are started in a new task. This handler neither records a
                    // referrer nor calls finish.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            )
            .addPath(
                SchemePath(SchemeRoute.LIVE_DETAIL) { context, params, _ ->
                    if (!ScreenUtils.isTablet(this)) {
                        // On phones only. A missing or non-numeric liveId is a not-found, and
                        // loadLiveRoute receives no context. Tablets close straight away.
                        val liveId = params.params["liveId"]?.toLongOrNull()
                            ?: throw SchemeNotFoundException()
                        try {
                            runBlocking(Dispatchers.IO) {
                                loadLiveRoute(
                                    liveId,
                                    params
                                )
                            }
                        } catch (e: SchemeNotFoundException) {
                            throw e
                        } catch (e: Exception) {
                            ErrorLogger.instance.d(e)
                            throw SchemeNotFoundException(e)
                        }
                    } else {
                        finish()
                    }
                }
            )
            .addPath(
                SchemePath(SchemeRoute.LIVES) { context, params, screen ->
                    if (!ScreenUtils.isTablet(this)) {
                        // The nested elvis checks reject both a missing liveId and one that cannot
                        // be parsed as a Long.
                        val liveId = (
                            params.params["liveId"]
                                ?: throw SchemeNotFoundException()
                            ).toLongOrNull() ?: throw SchemeNotFoundException()
                        // Always passes SPLASH and the number 2, whatever screen came with the
                        // intent.
                        router.openRecipeRequest(this, liveId, Screen.SPLASH, 2)
                        params.uri.logIncomingUri()
                    }
                    finish()
                }
            )
            .addPath(
                SchemePath(SchemeRoute.LIVE_ARCHIVES) { context, params, _ ->
                    if (!ScreenUtils.isTablet(this)) {
                        // Same ID checks as the lives route, but this one opens
                        // router.openPublisherPage.
                        val liveId = (
                            params.params["liveId"]
                                ?: throw SchemeNotFoundException()
                            ).toLongOrNull() ?: throw SchemeNotFoundException()
                        router.openPublisherPage(this, liveId, Screen.SPLASH)
                        params.uri.logIncomingUri()
                    }
                    finish()
                }
            )
    }

    /**
     * Gives callers outside this class access to the private URI extension, so they record the
     * same referrer fields.
     */
    fun logUriFromScheme(uri: Uri) = uri.logIncomingUri()

    override fun finish() {
        super.finish()
        // Called after every finish, including the ones in the route handlers, so this
        // pass-through activity closes without an exit animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Intents built by createIntent carry no action, so they are counted as PUSH, the same as
     * notification launches.
     */
    private fun getLaunchSource(): TapAction {
        return if (Intent.ACTION_VIEW == intent.action) {
            TapAction.URL_SCHEME
        } else {
            TapAction.PUSH
        }
    }

    /**
     * Order matters here. The Job comes first, then the early exits, then route registration, and
     * only then routing. Every path ends by opening another screen or handing the link to the
     * router.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before the early returns, so onDestroy can always cancel it.
        job = Job()

        // An empty stored startupTime drops the link: MainActivity opens, and the return skips
        // both route registration and routing.
        if (commonPreference.startupTime == "") {
            startActivity(MainActivity.createIntent(this))
            finish()
            return
        }

        // The login connection check runs only when the lifecycle counter is exactly 1, and it
        // blocks this thread until it finishes.
        if (AppLifecycleTracker.createdCount == 1) {
            trackLoginApiConnection()
        }

        // Must run before route is called below; otherwise the router would have no paths to
        // match.
        registerUrlSchemeRoutes()

        var data: Uri? = null
        var screen: Screen? = null
        // An ACTION_VIEW launch with data takes the link from the intent data. The as? cast turns
        // a missing or wrongly typed screen extra into null. The tracked URI and query are each
        // cut to 100 characters.
        if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
            data = intent.data
            screen = intent.getSerializableExtra("key_extra_screen") as? Screen
            logger.trackStartedWithWebScheme(
                data.toString().take(100),
                data?.query?.take(100)
            )
            logger.trackOpenedApp(AppOpenType.OTHER.code)
        } else if (Intent.ACTION_MAIN == intent.action && intent.getStringExtra("url") != null) {
            data = Uri.parse(intent.getStringExtra("url"))
            logger.trackOpenedNotification(
                intent.getStringExtra("type") ?: "",
                intent.getStringExtra("id") ?: "",
                data.toString()
            )
        } else if (intent.getStringExtra("url") != null) {
            // Any other intent with a url extra, such as one from createIntent, is parsed without
            // any launch tracking.
            data = Uri.parse(intent.getStringExtra("url"))
        }

        // With no link at all, the user lands on the top screen.
        if (data == null) {
            startActivity(TopActivity.createIntent(this))
            finish()
            return
        }

        var uri = data
        // Custom-scheme links are routed as their web URL equivalents
        if ("delish" == uri.scheme) {
            uri = Uri.parse(uri.toString().replace("delish://", baseUrl))
        }

        // screen is non-null only for ACTION_VIEW launches that carry the screen extra.
        urlSchemeRouter.route(this, uri, screen)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the Job cancels any coroutine still running in this activity's scope.
        job.cancel()
    }

    /**
     * Created on first use in registerUrlSchemeRoutes, so it does not matter that it is declared
     * after onCreate.
     */
    private val urlSchemeRouter: UrlSchemeRouter by lazy { UrlSchemeRouter() }

    companion object UrlIntentFactory {
        /**
         * The web base for rewriting custom-scheme links; it ends with a slash so the remaining
         * path joins directly.
         */
        private const val baseUrl = "https://recipes.example/"
        /**
         * Builds an explicit intent with no action. onCreate therefore reads the url extra through
         * its third branch, and getLaunchSource reports PUSH.
         */
        fun createIntent(context: Context, url: String) = Intent(context, LaunchActivity::class.java).apply {
            putExtra("url", url)
        }
    }
}
