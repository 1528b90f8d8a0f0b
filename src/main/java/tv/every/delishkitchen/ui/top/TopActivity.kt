/*
 * Hosts the app's top screen, with a bottom-navigation bar driving a ViewPager of tabs, a toolbar
 * search overlay and popups shown on top. onCreate builds the tab list, adapter, hidden search
 * fragments and bottom navigation, then subscribes to TopSharedViewModel LiveData for unread
 * counts, suggestion taps, rich popups and privacy-policy events. While resumed, the activity is
 * registered on the Otto bus, and its @Subscribe methods turn recipe taps and toolbar events into
 * the recipe viewer, search results or overlay changes. Each tab switch goes through showTab,
 * which updates currentScreen; search, popup filtering and analytics referrers all read
 * currentScreen. onResume may fetch a rich popup and, after a 300 ms delay, a recommended recipe
 * or an update prompt.
 */
package tv.every.delishkitchen.ui.top

import app.logging.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.api.RecipeApi
import billing.BillingHost
import billing.BillingManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import app.config.AppConfig
import app.binding.PrivacyPolicyDialogBinding
import app.binding.TopActivityBinding
import app.core.DateUtils
import app.event.BoolBusEvent
import app.event.EventRelay
import app.event.EventHub
import app.event.RecipesFromBusEvent
import app.event.RecipesHomeFeedTypeBusEvent
import app.event.RecipeBusEvent
import app.event.StringBusEvent
import app.event.FlyerViewerEvent
import app.event.BusEvent
import util.ScreenUtils
import util.setupRootView
import app.util.observeValue
import navigation.ActivityNavigator
import es.HomeVideoPagerManager
import app.search.SearchTrendAndHistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger
import login.LoginManager
import login.LoginManagerProvider
import marketing.UTAnalytics
import org.koin.android.ext.android.inject as koinInject
import pager.TabPagerAdapter
import app.player2.VideoPlayerManager
import app.history2.SettingsStore
import app.history2.SearchHistoryStore
import app.listing.PremiumRegisterFragment
import app.param.ExperimentParamsHolder
import app.param.MapHolder
import app.param.PremiumLandingPageParams
import app.param.TermContextHolder
import app.util.InputMethodUtils
import app.util.RecipeViewerLauncher
import app.recipe2.CloseReason
import app.recipe2.LinkClickListener
import app.recipe2.LinkedText
import app.recipe2.RichPopupFragment
import navigation.AppRouter
import search.suggest.SearchFragment
import app.menu.PopupCategory
import tv.every.delishkitchen.core.type.Screen
import app.menu.ScreenName
import app.menu.SortOrder
import app.menu.ScreenSource
import app.menu.ScreenTab
import app.menu.SearchType
import app.menu.TapAction
import app.menu.TrackingEventType
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Meta
import tv.every.delishkitchen.core.model.TermContext
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.abtest.PuFirstLaunchCampaignParameterStoreParamsAndroid
import tv.every.delishkitchen.core.model.popup.RichPopupActionsState
import tv.every.delishkitchen.core.model.recipe.GetRecommendRecipesDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.search.SearchResultActivity
import tv.every.delishkitchen.ui.setting.SettingActivity
import viewbinding.ToolbarBinding
import java.util.Date
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Also provides the LoginManager fragment and the BillingManager to its fragments through the two
 * host interfaces.
 */
class TopActivity : BaseTopActivity(), LoginManagerProvider, BillingHost {
    private lateinit var binding: TopActivityBinding
    private lateinit var toolbarBinding: ToolbarBinding
    /**
     * Bottom-navigation menu IDs in ViewPager page order, so a page index and a tab ID convert
     * through indexOf and get.
     */
    private lateinit var tabList: List<Int>
    private lateinit var pagerAdapter: TabPagerAdapter
    /**
     * Set by showTab and onCreate from the ViewPager position; null only before onCreate sets it.
     */
    var currentScreen: Screen? = null
    /**
     * Both containers are looked up once in onCreate and toggled to open and close the search
     * overlay.
     */
    private var containerKeywordLayout: View? = null
    private var containerSuggestLayout: View? = null

    /** The tracker's name for the screen on show. */
    val currentScreenName: ScreenName?
        get() = currentScreen?.let(::screenNameOf)

    @Inject
    lateinit var recipeApi: RecipeApi

    @Inject
    lateinit var keywordHistoryPreference: SearchHistoryStore

    @Inject
    lateinit var homeVideoPagerManager: HomeVideoPagerManager

    @Inject
    lateinit var router: AppRouter

    @Inject
    lateinit var abTestPreference: SettingsStore

    private var updateDialog: AlertDialog? = null

    private var privacyPolicyDialog: AlertDialog? = null

    override lateinit var billingManager: BillingManager

    private var returnedFromLogin = false

    /**
     * Tab ID to open when there is no saved state, read from the launch intent and defaulting to
     * the home tab.
     */
    private val defaultPage: Int by lazy {
        intent.getIntExtra(KEY_EXTRA_DEFAULT_PAGE, R.id.bottom_nav_home)
    }

    private val mainRepository: VideoPlayerManager by koinInject()

    /**
     * These lazy values cast applicationContext to holder interfaces, so they throw on first read
     * if the Application does not implement them.
     */
    private val experimentParams: ExperimentParams? by lazy {
        (applicationContext as ExperimentParamsHolder).experimentParams
    }

    /**
     * Runs the delayed recommended-recipe fetch posted in onResume on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val mainViewModel: TopSharedViewModel by viewModels()
    private val termContext: TermContext? by lazy {
        (applicationContext as TermContextHolder).termContext
    }

    /**
     * Map held by the application, keyed by popup screen, storing the ISO-8601 time each popup was
     * last closed, so it outlives this activity.
     */
    private val lastShowedPopupTimes by lazy {
        (applicationContext as MapHolder).map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TopActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A tab saved by onSaveInstanceState takes priority over the intent extra.
        val defaultTabId = savedInstanceState?.getInt(
            KEY_SAVED_INSTANCE_BOTTOM_NAV_SELECTED_ID,
        ) ?: defaultPage

        // Tablets get no healthcare tab; setupBottomNavigation removes the same item from the menu
        // so the menu and pages stay aligned.
        tabList = if (!ScreenUtils.isTablet(this)) {
            listOf(
                R.id.bottom_nav_home,
                R.id.bottom_nav_search,
                R.id.bottom_nav_menu,
                R.id.bottom_nav_favorite,
                R.id.bottom_nav_healthcare,
            )
        } else {
            listOf(
                R.id.bottom_nav_home,
                R.id.bottom_nav_search,
                R.id.bottom_nav_menu,
                R.id.bottom_nav_favorite,
            )
        }

        // Any experiment value other than "test1" clears the stored skip flag, so the adapter
        // below gets true only when the flag is set and the value is "test1".
        if (abTestPreference.healthcareSkipRegistrationFlow != "test1") {
            commonPreference.isHealthcareSkipRegist = false
        }

        pagerAdapter = TabPagerAdapter(
            supportFragmentManager,
            tabList,
            commonPreference.isPremium,
            commonPreference.isHealthcareSkipRegist && abTestPreference.healthcareSkipRegistrationFlow == "test1",
        )

        containerKeywordLayout = findViewById(R.id.container_keyword_layout)
        containerSuggestLayout = findViewById(R.id.container_suggestion_layout)

        billingManager = BillingManager(this)

        // The login fragment is added only when absent, because the fragment manager restores it
        // after recreation; getLoginManager finds it by this tag.
        if (supportFragmentManager.findFragmentByTag("tag_login_fragment") == null) supportFragmentManager.beginTransaction()
            .add(LoginManager.newInstance(), "tag_login_fragment")
            .commit()

        supportFragmentManager.beginTransaction()
            .add(
                PremiumRegisterFragment.newInstance(
                    ScreenName.PREMIUM_LP,
                ),
                "PREMIUM_PURCHASE_FRAGMENT",
            )
            .commit()

        logger.sendEvent("app_alive", "", "alive")

        // Must run before setupToolbarAndFragments, which reads toolbarBinding.
        toolbarBinding = ToolbarBinding.bind(binding.root)

        setupToolbarAndFragments()
        // Runs before the adapter is attached, so the setCurrentItem calls in showTab have no
        // pages yet; the setCurrentItem call further down selects the actual page.
        setupBottomNavigation(defaultTabId)

        binding.viewPager.adapter = pagerAdapter
        // A limit equal to the tab count keeps every tab's fragment alive while switching.
        binding.viewPager.offscreenPageLimit = tabList.size
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Logs a healthcare portal view only for non-premium users landing on that page.
            override fun onPageSelected(position: Int) {
                if (tabList[position] == R.id.bottom_nav_healthcare &&
                    !commonPreference.isPremium
                ) {
                    logger.trackViewedHealthcarePortal(commonPreference.isPremium)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // indexOf gives -1 for a tab not in the list, for example a saved healthcare tab on a
        // tablet, so that case falls back to page 0.
        val index = if (tabList.indexOf(defaultTabId) > 0) {
            tabList.indexOf(defaultTabId)
        } else {
            0
        }
        binding.viewPager.setCurrentItem(index, false)
        currentScreen = getPageForTab(binding.viewPager.currentItem)

        setupRootView(binding.root)

        mainViewModel.messageUnreadCount.observe(
            this,
            Observer {
                // A null unread count is ignored.
                it ?: return@Observer
                this.binding.toolbar.setMessageUnreadCount(it)
            },
        )

        mainViewModel.selectSuggest.observe(
            this,
            Observer {
                // Only a non-null takeOnce() result runs; its first value is the keyword and its
                // second the search type.
                it.takeOnce()?.let {
                    binding.toolbar.setResultText(it.first, false)
                    binding.toolbar.requestFocus()
                    search(it.first, it.second)
                }
            },
        )

        this.mainViewModel.visibleBottomNav.observe(this, Observer {
            it ?: return@Observer

            it.takeOnce()?.let {
                // requestLayout follows the visibility change so the pager is laid out again
                // around the bar.
                binding.bottomNavigation.visibility = if (it) View.VISIBLE else View.GONE
                binding.bottomNavigation.requestLayout()
            }
        })

        mainViewModel.richPopup.observeValue(this) { event ->
            val activeScreenName = when (currentScreen) {
                Screen.HOME -> ScreenSource.HOME.value
                Screen.CUSTOM_MEAL_MENU -> ScreenSource.CUSTOM_MEAL_MENU_TOP.value
                Screen.FAVORITE -> ScreenSource.MY_RECIPE.value
                Screen.HEALTHCARE_HOME -> ScreenSource.HEALTHCARE_HOME.value
                else -> null
            }
            event.takeOnce()?.let { dto ->
                val source = abTestPreference.premiumFirstLaunchSkipPopupAndDirectTransitionToLp
                // When the experiment value is "test2", popup id 59 is skipped entirely: nothing
                // is shown or tracked.
                if (!(source == "test2" && dto.id == 59L)) {
                    // screenは画面の表示中のもの
                    if (activeScreenName != dto.screen) return@let

                    // The impression is logged to the tracker and also sent through the view model
                    // before the popup is displayed.
                    logger.trackShowedPopup(
                        dto.id,
                        dto.screen,
                        dto.creativeId,
                    )

                    mainViewModel.sendPopupTracking(
                        dto.id,
                        RichPopupActionsState(
                            TrackingEventType.IMP.code,
                            dto.screen,
                            dto.creativeId,
                        ),
                    )

                    UTAnalytics.mopviewPopup()
                    mainViewModel.richPopupDidShow()

                    val experimentParams = experimentParams
                    val params: PuFirstLaunchCampaignParameterStoreParamsAndroid? =
                        experimentParams?.puFirstLaunchCampaignParameterStoreAndroid
                    // Button texts and image come from experiment params when present; each may be
                    // null, and that null is passed on.
                    val buttonClose = params?.popupButtonTextClose
                    val buttonLp = params?.popupButtonTextLp
                    val imageUrl = params?.popupImage
                    val popup = RichPopupFragment.companion.newInstance(
                        dto,
                        buttonClose,
                        buttonLp,
                        imageUrl,
                    )

                    popup.show(
                        this@TopActivity,
                        supportFragmentManager,
                        RichPopupFragment::class.simpleName,
                        {
                            // The experiment's LP URL wins over the popup's own button URL; when
                            // both are blank nothing opens, but the click is still tracked.
                            val lpUrl = this@TopActivity.experimentParams
                                ?.puFirstLaunchCampaignParameterStoreAndroid?.lpUrl
                                ?: dto.buttonUrl
                            if (!lpUrl.isNullOrBlank()) {
                                router.routeToWebView(this@TopActivity, lpUrl, "")
                            }

                            mainViewModel.sendPopupTracking(
                                dto.id,
                                RichPopupActionsState(
                                    TrackingEventType.CLICK.code,
                                    dto.screen,
                                    dto.creativeId,
                                ),
                            )
                        },
                        { reason: CloseReason ->
                            mainViewModel.richPopupDidDismissed()
                            logger.trackClosedPopup(
                                dto.id,
                                reason.value,
                                dto.screen,
                                dto.creativeId,
                            )
                            // Stores the close time under the popup's screen key in the
                            // application-wide map.
                            lastShowedPopupTimes[dto.screen] = DateUtils.instance.formatIso8601(Date())
                            UTAnalytics.closeRichPopup()
                        },
                    )
                }
            }
        }

        mainViewModel.showForceUpdateDialog.observeValue(
            this,
        ) {
            // Each event that yields a value opens the privacy-policy dialog;
            // showPrivacyPolicyDialog returns early while a dialog is already held.
            if (it.takeOnce() != null) {
                showPrivacyPolicyDialog()
            }
        }

        // The view model's dismiss event is the path that closes the privacy-policy dialog,
        // because its positive button does not dismiss it.
        mainViewModel.dismissUpdateDialogEvent.observeValue(this) {
            it.takeOnce() ?: return@observeValue
            this.privacyPolicyDialog?.dismiss()
        }

        mainViewModel.switchToBottomNavHome.observeValue(this) {
            // Setting selectedItemId fires the item-selected listener, which logs the tap and
            // calls showTab.
            this@TopActivity.binding.bottomNavigation
                .selectedItemId = R.id.bottom_nav_home
        }

        // Suggestion taps come back as a fragment result; a result without a keyword is ignored,
        // and the tap is logged against the current screen or HOME.
        supportFragmentManager.setFragmentResultListener(
            KEY_SUGGEST_TAP_REQUEST,
            this
        ) { _, bundle ->
            val keyword = bundle.getString("key_suggest_tap_result_keyword")
                ?: return@setFragmentResultListener
            // A missing index reads as 0.
            val position = bundle.getInt("key_suggest_tap_result_index")
            logger.trackTappedSuggestKeyword(currentScreenName ?: ScreenName.HOME, keyword, position)
            binding.toolbar.setResultText(keyword, false)
            search(keyword, SearchType.SUGGEST)
        }

        // Promoted-word taps follow the same path as suggestion taps but search with the PR_WORD
        // type.
        supportFragmentManager.setFragmentResultListener(
            "key_pr_word_tap_request",
            this
        ) { _, bundle ->
            val position = bundle.getInt("key_pr_word_tap_result_index")
            val keyword = bundle.getString("key_pr_word_tap_result_keyword")
                ?: return@setFragmentResultListener
            logger.trackTappedPrKeyword(currentScreenName ?: ScreenName.HOME, keyword, position)
            binding.toolbar.setResultText(keyword, false)
            search(keyword, SearchType.PR_WORD)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Set for any activity result, so the onResume that follows skips the popup and
        // recommendation work once; the result is then forwarded to the login fragment.
        returnedFromLogin = true
        supportFragmentManager.findFragmentByTag("tag_login_fragment")
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_setting) {
            startActivity(SettingActivity.newIntent(this))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        logger.sendEvent("hide_top_screen", "", "hide_screen")

        // Registration is paired with onResume, so the @Subscribe methods receive events only
        // while the activity is resumed.
        EventRelay.INSTANCE.bus.unregister(this)

        // Video stops and the update dialog is dropped on pause; nulling updateDialog also makes
        // its button handlers do nothing.
        homeVideoPagerManager.setPlaying(false)
        updateDialog?.dismiss()
        updateDialog = null
        // Hides the soft keyboard for the focused view and clears focus, so the search field is
        // not active on return.
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            it.clearFocus()
        }
    }

    override fun onResume() {
        super.onResume()

        EventRelay.INSTANCE.bus.register(this)
        homeVideoPagerManager.setPlaying(true)
        logger.sendEvent("show_top_screen", "", "show_screen")

        // onActivityResultから戻った直後は以降の処理を行わない
        if (returnedFromLogin) {
            returnedFromLogin = false
            return
        }

        // A rich popup is requested when there is no stored user or the user is anonymous.
        if (commonPreference.user != null) {
            val user = commonPreference.user
            if (user == null || user.isAnonymous) {
                mainViewModel.getRichPopup()
            }
        } else {
            mainViewModel.getRichPopup()
        }

        // Marks the top screen as already viewed once it has resumed.
        commonPreference.isFirstTopViewed = false

        // Schedules the recommendation fetch at most once per resume, and only when the
        // recommendation dialog date is not today.
        if (!DateUtils.instance.isToday(
                commonPreference.recommendedRecipeDialogShownDate,
            )
        ) {
            handler.postDelayed(recommendRunnable, 300)
        }
    }

    override fun onBackPressed() {
        // Back first closes the search overlay, then returns to the home tab, and only on home
        // leaves the activity.
        if (containerKeywordLayout?.isVisible == true) {
            closeSearch()
        } else {
            if (isOnHomeTab().not()) {
                binding.bottomNavigation
                    .selectedItemId = R.id.bottom_nav_home
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Read back in onCreate to restore the selected tab.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            KEY_SAVED_INSTANCE_BOTTOM_NAV_SELECTED_ID,
            binding.bottomNavigation.selectedItemId,
        )
    }

    override fun hideLoading() {
        binding.progressView.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun showSnackbar(text: String, duration: Int) {
        Snackbar.make(binding.snackbarContainer, text, duration).show()
    }

    /**
     * Otto delivers every RecipesFromBusEvent here, so the type string filters for recipe taps
     * from the top screen.
     */
    @Subscribe
    fun subscribe(event: RecipesFromBusEvent) {
        if (event.type != "TOP_RECIPE_CLICK") return
        var tempList: List<RecipeDto> = event.recipes
        var position = event.index

        // 件数が多い場合はタップ位置の前後に絞る
        if (event.recipes.size > 20) {
            val fromParam = max(event.index - 10, 0)
            val toParam = min(fromParam + 20, event.recipes.size)
            tempList = event.recipes.subList(fromParam, toParam)
            position = event.index - fromParam
        }

        // Recipes from the find or favorite tab are logged under that screen; others use the
        // visible screen or HOME.
        val screen = when (event.from) {
            ScreenTab.FIND -> Screen.FIND
            ScreenTab.FAVORITE -> Screen.FAVORITE
            else -> currentScreen ?: Screen.HOME
        }
        logger.addReferrer(
            AnalyticsTracker.Referrer(
                screenNameOf(screen),
                "",
                TapAction.TAP_RECIPE,
                event.fromValue,
            ),
        )

        // A recipe that is not open shows a dialog instead of the viewer; its second button opens
        // the page explaining deletion or maintenance.
        if (!tempList[position].isStateOpen) {
            val message = if (tempList[position].isStateDelete) {
                R.string.recipe_delete_desc
            } else {
                R.string.recipe_maintenance_desc
            }
            MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(R.string.close, null)
                .setNegativeButton(
                    R.string.recipe_detail_link_text,
                ) { _, _ ->
                    showRecipeStatusMessage(tempList, position, this)
                }
                .show()

            return
        }

        startActivity(
            RecipeViewerLauncher.newIntent(
                this,
                tempList,
                position,
            ),
        )
    }

    /** A recipe tapped in a home feed row (daily, latest, recommended, shop recipes) opens the viewer as a ranking tap does. */
    @Subscribe
    fun subscribe(event: RecipesHomeFeedTypeBusEvent) {
        if (event.type != "RECIPE_ITEM_CLICK") return
        @Suppress("UNCHECKED_CAST")
        subscribe(RecipesFromBusEvent("TOP_RECIPE_CLICK", event.recipes as List<RecipeDto>, event.index, ScreenTab.HOME, event.homeFeedType?.path ?: "", null))
    }

    /** A tap on the home video pager opens the viewer on that video's recipe. */
    @Subscribe
    fun subscribe(event: RecipeBusEvent) {
        if (event.type != "HOME_VIDEO_CLICK") return
        // The single recipe becomes a one-item list opened at position 0.
        subscribe(RecipesFromBusEvent("TOP_RECIPE_CLICK", listOf(event.recipe), 0, ScreenTab.HOME, "", null))
    }

    /**
     * Otto calls every subscriber method for FlyerViewerEvent, so this method, subscribeClickIcon
     * and the scroll handler each receive every such event and filter by type.
     */
    @Subscribe
    fun subscribeCheckPublishersAll(event: FlyerViewerEvent) {
        if (event.type != "PUBLISHERS_LIST_CHECK_ALL") return

        logger.sendEvent("check_publishers_all", "", "tap")
        // Opens login with landing-page params where only the popup category is set.
        router.openLoginWith(
            this,
            PremiumLandingPageParams(
                PopupCategory.DEFAULT.value, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
            )
        )
    }

    @Subscribe
    fun subscribeClickIcon(event: FlyerViewerEvent) {
        if (event.type != "HOME_CUSTOMTOOLBAR_CLICK_ICON") {
            return
        }
        // A toolbar icon click while the overlay is open acts as back, so closeSearch runs.
        if (containerKeywordLayout?.isVisible == true) {
            onBackPressed()
        }
    }

    @Subscribe
    fun subscribeCustomtoolbar(event: BoolBusEvent) {
        if (event.type != "HOME_CUSTOMTOOLBAR_HAS_FOCUS") {
            return
        }

        val hasFocus = event.flag

        // Both overlay fragments are told about the focus change; either may be absent, and the
        // safe casts then skip it.
        val suggestFragment =
            supportFragmentManager.findFragmentById(R.id.container_suggestion_layout) as? SearchFragment
        suggestFragment?.setKeywordMode(hasFocus)

        val keywordHistoryFragment =
            supportFragmentManager.findFragmentById(R.id.container_keyword_layout) as? SearchTrendAndHistoryFragment
        keywordHistoryFragment?.requestHasFocus(hasFocus)
        keywordHistoryFragment?.startRequest(hasFocus)

        // Gaining focus opens the overlay, enters search mode and stops home video; losing focus
        // changes no visibility here, since closing is done by closeSearch.
        if (hasFocus) {
            containerKeywordLayout?.isVisible = hasFocus
            mainViewModel.setSearchMode(hasFocus)
            homeVideoPagerManager.setPlaying(false)
        }
    }

    @Subscribe
    fun subscribeExecuteSearch(event: StringBusEvent) {
        if (event.type != "TOP_SEARCH_EXECUTE") {
            return
        }
        search(
            event.text,
            SearchType.KEYWORD
        )
    }

    @Subscribe
    fun subscribe(event: FlyerViewerEvent) {
        if (event.type != "SEARCH_KEYWORD_FRAGMENT_SCROLL") return
        InputMethodUtils.hideKeyboard(this)
    }

    /**
     * Otto also delivers every StringBusEvent to subscribeExecuteSearch; each method filters by
     * type.
     */
    @Subscribe
    fun subscribe(event: StringBusEvent) {
        if (event.type != "HOME_CUSTOMTOOLBAR_TEXT_CHANGE") return

        val keyword = event.text

        val suggestFragment =
            supportFragmentManager.findFragmentById(R.id.container_suggestion_layout) as? SearchFragment
                ?: return

        // Suggestions are shown only for non-empty text, and every text change is passed to the
        // suggestion fragment.
        containerSuggestLayout?.isVisible = keyword.isNotEmpty()
        suggestFragment.submitQuery(keyword)
    }

    fun isOnHomeTab() =
        getPageForTab(binding.viewPager.currentItem) == Screen.HOME

    fun isSearchVisible() =
        containerKeywordLayout?.isVisible == true

    /**
     * Sets up the bottom navigation menu, the initial tab, the select and reselect listeners and
     * the healthcare badge.
     */
    private fun setupBottomNavigation(defaultTabId: Int) {
        binding.bottomNavigation.inflateMenu(R.menu.top_bottom_navigation_menu)

        if (ScreenUtils.isTablet(this)) {
            binding.bottomNavigation.menu.removeItem(R.id.bottom_nav_healthcare)
        }

        // The initial selection is made before the listener is attached, so it logs no tap;
        // showTab is then called directly.
        binding.bottomNavigation.selectedItemId = defaultTabId

        showTab(defaultTabId)

        binding.bottomNavigation.setOnNavigationItemSelectedListener {
            updateToolbarForTab(it.itemId)
            true
        }

        binding.bottomNavigation.setOnNavigationItemReselectedListener {
            // Tapping the active tab again posts a scroll-to-top event for the pages.
            EventRelay.INSTANCE.bus.post(FlyerViewerEvent("GROBAL_SCROLL_TO_TOP"))
        }
        // The healthcare badge shows on phones until the first visit date is recorded; showTab
        // removes it on that visit.
        if (!ScreenUtils.isTablet(this) && commonPreference.healthcareFirstVisitDate.isEmpty()) {
            binding.bottomNavigation.getOrCreateBadge(
                R.id.bottom_nav_healthcare,
            )?.let { badge ->
                badge.backgroundColor = ContextCompat.getColor(
                    this,
                    R.color.bottom_nav_badge_color,
                )
                badge.isVisible = true
            }
        }
    }

    /**
     * Logs the tapped tab by its label, then switches to it.
     */
    private fun updateToolbarForTab(tabId: Int) {
        when (tabId) {
            R.id.bottom_nav_favorite -> {
                logger.trackTappedBottomNavigation(getString(R.string.my_recipe))
            }
            R.id.bottom_nav_healthcare -> logger.trackTappedBottomNavigation(getString(R.string.healthcare))
            R.id.bottom_nav_home -> logger.trackTappedBottomNavigation(getString(R.string.home))
            R.id.bottom_nav_menu -> {
                logger.trackTappedBottomNavigation(getString(R.string.menu))
            }
            R.id.bottom_nav_search -> {
                logger.trackTappedBottomNavigation(getString(R.string.search))
            }
        }

        showTab(tabId)
    }

    /**
     * Places the search-history and suggestion fragments into their containers and hides both; it
     * relies on the container views found earlier in onCreate.
     */
    private fun setupToolbarAndFragments() {
        setSupportActionBar(toolbarBinding.topToolbar)

        ActivityNavigator.replaceFragmentWithTag(
            this,
            R.id.container_keyword_layout,
            SearchTrendAndHistoryFragment.createFragment(),
            "KEYWORD_HISTORY_FRAGMENT_TAG",
        )

        ActivityNavigator.replaceFragmentWithTag(
            this,
            R.id.container_suggestion_layout,
            SearchFragment.newInstance(false),
            "tag_suggestion_fragment",
        )

        containerKeywordLayout?.isVisible = false
        containerSuggestLayout?.isVisible = false
    }

    private fun showTab(tabId: Int) {
        val position = tabList.indexOf(tabId)
        // An ID that is not in tabList falls back to the first tab, so the when below always
        // receives a listed ID.
        if (position < 0) return showTab(tabList[0])
        // Each branch selects the page without animation and updates currentScreen; the top
        // toolbar is hidden in every branch, and the search view shows only on home and search.
        when (tabId) {
            R.id.bottom_nav_menu -> {
                binding.viewPager.setCurrentItem(
                    position,
                    false,
                )
                currentScreen = getPageForTab(position)
                // Leaving home pauses both the player and the home video pager.
                mainRepository.pauseHomeVideo()
                homeVideoPagerManager.setPlaying(false)
                toolbarBinding.topToolbar.isVisible = false
                binding.searchView.isVisible = false
            }
            R.id.bottom_nav_home -> {
                binding.viewPager.setCurrentItem(
                    position,
                    false,
                )
                currentScreen = getPageForTab(position)
                toolbarBinding.topToolbar.isVisible = false
                binding.searchView.isVisible = true
                toolbarBinding.topToolbar.menu.findItem(
                    R.id.menu_item_setting,
                )?.isVisible = false
            }
            R.id.bottom_nav_search -> {
                binding.viewPager.setCurrentItem(
                    position,
                    false,
                )
                currentScreen = getPageForTab(position)
                mainRepository.pauseHomeVideo()
                homeVideoPagerManager.setPlaying(false)
                toolbarBinding.topToolbar.isVisible = false
                binding.searchView.isVisible = true
                toolbarBinding.topToolbar.menu.findItem(
                    R.id.menu_item_setting,
                )?.isVisible = false
            }
            R.id.bottom_nav_favorite -> {
                binding.viewPager.setCurrentItem(
                    position,
                    false,
                )
                currentScreen = getPageForTab(position)
                mainRepository.pauseHomeVideo()
                homeVideoPagerManager.setPlaying(false)
                toolbarBinding.topToolbar.isVisible = false
                binding.searchView.isVisible = false
            }
            R.id.bottom_nav_healthcare -> {
                binding.viewPager.setCurrentItem(
                    position,
                    false,
                )
                currentScreen = getPageForTab(position)
                mainRepository.pauseHomeVideo()
                homeVideoPagerManager.setPlaying(false)
                // The first healthcare visit stores the current ISO-8601 time, which keeps the
                // badge from returning in setupBottomNavigation.
                if (commonPreference.healthcareFirstVisitDate.isEmpty()) {
                    commonPreference.healthcareFirstVisitDate = DateUtils.instance.formatIso8601(Date())
                }
                binding.bottomNavigation.removeBadge(tabId)
                toolbarBinding.topToolbar.isVisible = false
                binding.searchView.isVisible = false
            }
        }
    }

    /**
     * Takes a pager position, not a tab ID; an ID outside these five throws, and an out-of-range
     * position throws from the list.
     */
    private fun getPageForTab(position: Int): Screen = when (tabList[position]) {
        R.id.bottom_nav_favorite -> Screen.FAVORITE
        R.id.bottom_nav_home -> Screen.HOME
        R.id.bottom_nav_search -> Screen.FIND
        R.id.bottom_nav_menu -> Screen.CUSTOM_MEAL_MENU
        R.id.bottom_nav_healthcare -> Screen.HEALTHCARE_HOME
        else -> throw IllegalArgumentException("Not applicable tab ID.")
    }

    /**
     * FIND, FAVORITE, CUSTOM_MEAL_MENU and HEALTHCARE_HOME have their own names; every other
     * screen maps to HOME.
     */
    private fun screenNameOf(screen: Screen): ScreenName = when (screen) {
        Screen.FIND -> ScreenName.FIND
        Screen.FAVORITE -> ScreenName.MY_RECIPE
        Screen.CUSTOM_MEAL_MENU -> ScreenName.CUSTOM_MEAL_MENU
        Screen.HEALTHCARE_HOME -> ScreenName.HEALTHCARE_HOME
        else -> ScreenName.HOME
    }

    /**
     * Runs on the main dispatcher in the lifecycle scope, so the request is cancelled with the
     * activity and UI work needs no thread switch.
     */
    private fun fetchRecommendedRecipes(
        context: Context,
        lifecycleScope: CoroutineScope,
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val dto = recipeApi.getRecommendRecipes()
                val versionContext = dto.meta.versionContext

                // Days since startupTime are compared with timeUntilPrompt: started 5 days ago
                // with timeUntilPrompt 3 and shouldUpdate true, the update dialog is shown and no
                // recipe opens.
                if (versionContext != null) {
                    val subtractDays = DateUtils.instance.daysSince(
                        commonPreference.startupTime,
                    )

                    if (versionContext.shouldUpdate &&
                        subtractDays > versionContext.timeUntilPrompt
                    ) {
                        showUpdateDialog(dto.meta)
                        return@launch
                    }
                }

                // If the dialog date is today and the stored user's isExistUser is false, the
                // fetch stops here.
                if (DateUtils.instance.isToday(commonPreference.recommendedRecipeDialogShownDate)) {
                    commonPreference.user?.let { if (it.isExistUser.not()) return@launch }
                }

                // The same latestOpenedAt as last time means this set was already opened, so it is
                // skipped.
                if (dto.data.latestOpenedAt == commonPreference.recommendedRecipeOpenedDate) {
                    return@launch
                }

                // An empty list stops before the opened date is stored; otherwise the date is
                // stored before the state check, so this set is not offered again.
                if (dto.data.recipes.isEmpty()) return@launch
                commonPreference.setRecommendedRecipeOpenedDate(dto.data.latestOpenedAt)

                logger.addReferrer(
                    AnalyticsTracker.Referrer(
                        screenNameOf(Screen.HOME),
                        "",
                        TapAction.AUTO_PLAY,
                        "",
                    ),
                )
                // Only the first recipe is checked; if it is not open, the same delete or
                // maintenance dialog as a tap is shown.
                if (!dto.data.recipes[0].isStateOpen) {
                    val message = if (dto.data.recipes[0].isStateDelete) {
                        R.string.recipe_delete_desc
                    } else {
                        R.string.recipe_maintenance_desc
                    }
                    MaterialAlertDialogBuilder(context)
                        .setCancelable(false)
                        .setMessage(message)
                        .setPositiveButton(R.string.close, null)
                        .setNegativeButton(
                            R.string.recipe_detail_link_text,
                        ) { _, _ ->
                            showRecipeStatusMessage(dto, context)
                        }
                        .show()

                    return@launch
                }

                context.startActivity(
                    RecipeViewerLauncher.newRecommendIntent(
                        context,
                        dto.data.recipes,
                        0,
                    ),
                )
            } catch (e: Exception) {
                // kotlinx coroutine cancellation uses this same exception type, so cancellation is
                // logged as a warning, not an error.
                if (e is CancellationException) {
                    ErrorLogger.warn(
                        e,
                        "Cancel Single",
                    )
                } else {
                    ErrorLogger.error(
                        e,
                        "curationsApi getList error.",
                    )
                }
            }
        }
    }

    /**
     * Hides suggestions, saves the word to history, logs a referrer, opens search results and
     * closes the overlay.
     */
    private fun search(
        word: String,
        type: SearchType,
    ) {
        containerSuggestLayout?.isVisible = false
        keywordHistoryPreference.addKeyword(word)

        // Only trend, PR-word and URL-scheme searches have their own tap action; keyword,
        // suggestion and any other type log SEARCH_WORD.
        val tapActionn = when (type) {
            SearchType.TREND_INGREDIENT -> {
                TapAction.TAP_TREND_INGREDIENT
            }
            SearchType.TREND_KEYWORD -> {
                TapAction.TAP_KEYWORD
            }
            SearchType.PR_WORD -> {
                TapAction.TAP_PR_WORD
            }
            SearchType.URL_SCHEME -> {
                TapAction.URL_SCHEME
            }
            else -> {
                TapAction.SEARCH_WORD
            }
        }

        logger.addReferrer(
            AnalyticsTracker.Referrer(
                screenNameOf(currentScreen ?: Screen.HOME),
                "",
                tapActionn,
                word,
            ),
        )

        // Results open under the find tab only when search started on the search tab; otherwise
        // under home.
        val tab = if (currentScreen == Screen.FIND) {
            ScreenTab.FIND
        } else {
            ScreenTab.HOME
        }

        startActivity(SearchResultActivity.createIntent(this, word, tab, type, SortOrder.companion.default.key))

        // Runs after startActivity so the overlay is reset when the user returns.
        closeSearch()
    }

    /**
     * Assumes the login fragment added in onCreate is present; the cast throws when
     * findFragmentByTag returns null, which includes before that committed transaction has run.
     */
    override fun getLoginManager(): LoginManager {
        val tag = "tag_login_fragment"
        return supportFragmentManager.findFragmentByTag(tag) as LoginManager
    }

    /**
     * Returns the toolbar and overlay to their idle state, then posts that the keyword layout is
     * gone and that the bottom navigation should show.
     */
    private fun closeSearch() {
        binding.toolbar.clearSearchFocus()
        binding.toolbar.setResultText("", false)
        binding.toolbar.hideSoftInput()
        mainViewModel.setSearchMode(false)
        containerKeywordLayout?.isVisible = false
        containerSuggestLayout?.isVisible = false

        val keywordLayoutFragment =
            supportFragmentManager.findFragmentById(R.id.container_keyword_layout)
                as? SearchTrendAndHistoryFragment

        // Stops the history fragment's requests now that the overlay is hidden.
        keywordLayoutFragment?.startRequest(false)

        EventHub.postEvent(BusEvent.KeywordLayoutVisibilityChanged(View.GONE))
        EventRelay.INSTANCE.bus.post(BoolBusEvent("BOOL_MAIN_BOTTOMNAVIGATION_TOGGLE", true))
    }

    private fun showUpdateDialog(meta: Meta) {
        // While an update dialog is held, another is not built, so repeated fetches do not stack
        // dialogs.
        if (updateDialog != null) {
            return
        }

        updateDialog = MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(R.string.popup_should_update_title)
            .setMessage(R.string.popup_should_update_content)
            .setPositiveButton(
                R.string.popup_should_update_positive,
            ) { _, _ ->
                if (updateDialog == null) {
                    return@setPositiveButton
                }

                updateDialog = null
                val intent = Uri.parse(
                    resources.getString(
                        R.string.google_play_url,
                    ),
                ).let { location ->
                    Intent(Intent.ACTION_VIEW, location)
                }

                startActivity(intent)
            }
            .setNegativeButton(
                R.string.popup_should_update_negative,
            ) { _, _ ->
                if (updateDialog == null) {
                    return@setNegativeButton
                }

                updateDialog = null

                // Declining stores the server time from the response meta as the update popup show
                // date.
                commonPreference.setShouldUpdatePopupShowDate(
                    meta
                        .serverTime,
                )
            }
            .show()
    }

    /**
     * Opens the deleted-recipe page for a deleted recipe and the maintenance page otherwise; used
     * by the tap dialog.
     */
    private fun showRecipeStatusMessage(
        recipes: List<RecipeDto>,
        position: Int,
        context: Context,
    ) {
        if (recipes[position].isStateDelete) {
            router.routeToWebView(
                context,
                AppConfig.getRecipeDeletedUrl(),
                resources.getString(R.string.about_recipe_deleted),
            )
        } else {
            router.routeToWebView(
                context,
                AppConfig.getRecipeMaintenanceUrl(),
                resources.getString(R.string.about_recipe_maintenance),
            )
        }
    }

    /**
     * Same choice as the list version, based on the first recommended recipe; used by the
     * recommendation dialog.
     */
    private fun showRecipeStatusMessage(
        dto: GetRecommendRecipesDto,
        context: Context,
    ) {
        if (dto.data.recipes[0].isStateDelete) {
            router.routeToWebView(
                context,
                AppConfig.getRecipeDeletedUrl(),
                resources.getString(R.string.about_recipe_deleted),
            )
        } else {
            router.routeToWebView(
                context,
                AppConfig.getRecipeMaintenanceUrl(),
                resources.getString(R.string.about_recipe_maintenance),
            )
        }
    }

    /**
     * Posted with a delay from onResume; it passes the activity as the context and its
     * lifecycleScope as the scope.
     */
    private val recommendRunnable = Runnable { fetchRecommendedRecipes(this, lifecycleScope) }

    /**
     * Builds the privacy-policy dialog once; while privacyPolicyDialog is non-null, later calls
     * return at once.
     */
    private fun showPrivacyPolicyDialog() {
        if (privacyPolicyDialog != null) {
            return
        }

        val binding = PrivacyPolicyDialogBinding.inflate(layoutInflater)
        val linkClickListener = object : LinkClickListener {
            override fun onLinkClicked(link: String) {
                // Only the policy link opens a page, and only when the term context has a privacy
                // policy URL.
                if (link == LinkedText.Policy.INSTANCE.identifier) {
                    val url = termContext?.privacyPolicyUrl ?: return
                    router.routeToWebView(
                        this@TopActivity,
                        url,
                        getString(R.string.setting_privacy_policy),
                    )
                }
            }
        }
        binding.root.setLinkClickListener(
            linkClickListener,
        )
        // The dialog cannot be cancelled, and its positive button is given a null listener here so
        // a separate click handler can be set after show().
        privacyPolicyDialog = MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setView(binding.root)
            .setTitle(getString(R.string.privacy_policy_dialog_title))
            .setPositiveButton(
                getString(R.string.privacy_policy_dialog_positive_button_text),
                null,
            )
            .show()
        // Setting the click listener on the shown button replaces the default dismiss, so tapping
        // only sends the agreement for the current policy version; the dialog stays open until the
        // view model's dismiss event.
        privacyPolicyDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            termContext?.let {
                mainViewModel.updatePrivacyPolicyAgree(
                    it.privacyPolicyVersion,
                )
            }
        }
    }

    companion object IntentFactory {
        private const val KEY_SAVED_INSTANCE_BOTTOM_NAV_SELECTED_ID =
            "key_saved_instance_bottom_nav_selected_id"

        private const val KEY_EXTRA_DEFAULT_PAGE = "key_extra_default_page"
        private const val KEY_SUGGEST_TAP_REQUEST = "key_suggest_tap_request"

        /**
         * The default tab is home; the ID is read back through defaultPage when there is no saved
         * state.
         */
        fun createIntent(
            context: Context,
            defaultTabId: Int = R.id.bottom_nav_home,
        ): Intent {
            return Intent(
                context,
                TopActivity::class.java,
            ).apply {
                // CLEAR_TASK with NEW_TASK clears the existing task, so this activity starts as
                // the root of a new task.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(KEY_EXTRA_DEFAULT_PAGE, defaultTabId)
            }
        }
    }
}
