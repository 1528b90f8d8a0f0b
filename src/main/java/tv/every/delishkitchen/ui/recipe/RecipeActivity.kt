/*
 * Shows a full-screen, horizontally paged list of recipes taken from the launch intent, with
 * favourite, shopping-list, meal-menu and cooked actions, a bumper ad overlay, a footer banner and
 * left/right navigation arrows around the pager. The intent extras feed lazy properties that build
 * RecipePagerAdapter, and onPageScrollStateChanged turns each settled page change into a new
 * selected recipe in RecipeDetailViewModel. LiveData from RecipeDetailViewModel (section changes,
 * recipe updates, one-shot events) and from BumperAdViewModel (overlay, skip countdown, FAB) drive
 * the views. The flags bottomBarShown, mealMenuState, swipeNavEnabled and swipeNavHidden are
 * shared by those paths. The activity sits on the Otto bus only between onResume and onPause,
 * while its inner step-video subscriber stays registered from onCreate to onDestroy.
 */
package tv.every.delishkitchen.ui.recipe

import app.menu.FavoriteButtonType
import app.menu.PopupCategory
import app.menu.ScreenName
import app.menu.ScreenKey
import app.menu.BannerPlacement
import app.menu.ScreenSection
import app.menu.TapAction
import app.menu.ShapeType
import app.menu.FavoriteButtonStyle
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.graphics.PorterDuff
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.core.AdjustTracker
import app.logging.EventName
import app.history2.CommonPrefs
import tv.every.delishkitchen.core.type.Screen
import kotlinx.coroutines.launch
import app.core.DateUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import app.repository.UserRepository
import settings.volume.VolumeSettings
import app.recipe2.ImageConfirmDialog
import app.binding.ActivityRecipeBinding
import app.binding.BottomBarMenuBinding
import login.LoginManager
import login.LoginManagerProvider
import app.ad.AdProvider
import com.squareup.otto.Subscribe
import recipe.detail.BumperAdViewModel
import recipe.detail.QuavoNixDialogFragment2
import recipe.detail.LaunchType
import recipe.detail.RecipeBottomBarBinder
import recipe.detail.RecipeBottomBarListener
import recipe.detail.RecipeDetailViewModel
import recipe.detail.RecipePagerAdapter
import app.listing.LoginAppealDialogFragment
import app.event.BusEvent
import app.event.EventRelay
import app.event.FlyerProductShopBusEvent
import app.event.FlyerViewerEvent
import app.event.LogBusEvent
import app.event.LogStepVideoBusEvent
import app.event.LogThumbnailViewedBusEvent
import app.event.PremiumRegisterBusEvent
import app.event.EventHub
import app.event.ShoppingItemInListStateBusEvent
import app.util.AddressCombiner
import util.ScreenUtils
import ui.ViewUtils
import org.koin.android.ext.android.inject as koinInject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.favoritegroup.FavoriteGroupSheet
import app.logging.AnalyticsTracker
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.DisplayAdContext
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.bumper.BumperAd
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.ui.create.CustomMealMenuCreateMenuActivity
import tv.every.delishkitchen.ui.flyer.product.ZenveraProductActivity
import tv.every.delishkitchen.ui.top.TopActivity
import app.ad2.AdRequestTargetingInfo
import app.config.AdUnitInfoProvider
import app.config.BaseActivity
import app.player2.VideoPlayerManager
import app.history2.SettingsStore
import app.history2.VideoPrefs
import ads.dfp.DfpBannerAd
import billing.BillingHost
import billing.BillingManager
import navigation.AppRouter
import app.param.AppConfig
import app.param.ExperimentParamsHolder
import app.param.ImageContextHolder
import app.param.PremiumConversionHolder
import app.param.PremiumLandingPageParams
import java.util.Date

/**
 * Acts as the pager's own page-change listener. BillingHost is met by the billingManager set in
 * onCreate, and LoginManagerProvider by a fragment with no UI stored under the tag
 * TAG_LOGIN_MANAGER.
 */
class RecipeActivity : BaseActivity(),
    ViewPager.OnPageChangeListener,
    BillingHost,
    LoginManagerProvider {

    /**
     * The three factory methods build identical intents and differ only in the LaunchType they
     * store, which the pager adapter and onCreate read back.
     */
    companion object {
        /**
         * Copies data into an ArrayList, because putParcelableArrayListExtra needs one. The
         * isFromMorningPush flag later lets finish() send the task to the back.
         */
        fun createIntent(
            context: Context,
            data: List<RecipeDto>,
            position: Int,
            isFromMorningPush: Boolean
        ): Intent {
            return Intent(context, RecipeActivity::class.java).apply {
                putParcelableArrayListExtra(RECIPE_DATASET_ARG, ArrayList(data))
                putExtra(RECIPE_DEFAULT_POSITION_ARG, position)
                putExtra(MOVE_TASK_TO_BACK_ARG, isFromMorningPush)
                putExtra(LAUNCH_TYPE_ARG, LaunchType.NORMAL)
            }
        }

        /**
         * With AUTO_PLAY, onCreate also records a splash referrer when the tracker holds no
         * referrers yet.
         */
        fun createAutoPlayIntent(
            context: Context,
            data: List<RecipeDto>,
            position: Int,
            isFromMorningPush: Boolean
        ): Intent {
            return Intent(context, RecipeActivity::class.java).apply {
                putParcelableArrayListExtra(RECIPE_DATASET_ARG, ArrayList(data))
                putExtra(RECIPE_DEFAULT_POSITION_ARG, position)
                putExtra(MOVE_TASK_TO_BACK_ARG, isFromMorningPush)
                putExtra(LAUNCH_TYPE_ARG, LaunchType.AUTO_PLAY)
            }
        }

        /**
         * Same extras as createIntent, but tagged LaunchType.HOME.
         */
        fun createHomeIntent(
            context: Context,
            data: List<RecipeDto>,
            position: Int,
            isFromMorningPush: Boolean
        ): Intent {
            return Intent(context, RecipeActivity::class.java).apply {
                putParcelableArrayListExtra(RECIPE_DATASET_ARG, ArrayList(data))
                putExtra(RECIPE_DEFAULT_POSITION_ARG, position)
                putExtra(MOVE_TASK_TO_BACK_ARG, isFromMorningPush)
                putExtra(LAUNCH_TYPE_ARG, LaunchType.HOME)
            }
        }

        /**
         * These keys are read back by the lazy properties recipeDataset, defaultPosition,
         * moveTaskToBack and launchType, so writers and readers must use the same constants.
         */
        private const val RECIPE_DATASET_ARG = "RECIPE_DATASET_ARG"
        private const val RECIPE_DEFAULT_POSITION_ARG = "RECIPE_DEFAULT_POSITION_ARG"
        private const val MOVE_TASK_TO_BACK_ARG = "MOVE_TASK_TO_BACK_ARG"
        private const val LAUNCH_TYPE_ARG = "LAUNCH_TYPE_ARG"

        /**
         * Shared duration in milliseconds for the bar and footer slides and for the fade-out of
         * the swipe arrows.
         */
        private const val SCROLL_DURATION = 200L
        /**
         * Used as the pager's offscreenPageLimit, so up to two pages on each side of the current
         * one stay created.
         */
        private const val SWIPE_NAV_MAX_COUNT = 2
    }

    /**
     * FLOAT drives the animated bottomBar view; FIXED drives footerContainer, which holds
     * footerMenu and is the only layout that loads the footer banner.
     */
    private enum class ButtonLayout {
        FLOAT,
        FIXED
    }

    /**
     * Inflated in onCreate; nothing may touch it before that call.
     */
    private lateinit var binding: ActivityRecipeBinding

    /**
     * Bound lazily by id from the content view, so the first access must come after setContentView
     * in onCreate.
     */
    private val bottomBar: BottomBarMenuBinding by lazy {
        BottomBarMenuBinding.bind(findViewById(R.id.recipe_bottom_bar))
    }

    /**
     * Once cleared by the swipe-nav hide event or the view model's GONE value, settled page
     * changes stop restoring the arrows. Nothing in this class sets it back to true.
     */
    private var swipeNavEnabled: Boolean = true

    /**
     * The non-null assertion makes the first access throw if the intent lacks the dataset extra,
     * so every launcher must use one of the factory methods.
     */
    private val recipeDataset: List<RecipeDto> by lazy {
        intent.getParcelableArrayListExtra<RecipeDto>(RECIPE_DATASET_ARG)!!
    }
    /**
     * An index into recipeDataset, not into the adapter's items. onCreate and getCurrentPageOffset
     * translate it with indexOf.
     */
    private val defaultPosition: Int by lazy {
        intent.getIntExtra(RECIPE_DEFAULT_POSITION_ARG, 0)
    }

    /**
     * Holds the adapter index of the last settled page. onPageScrollStateChanged compares it with
     * the pager's currentItem to ignore settles that end on the same page.
     */
    private var currentPosition: Int = 0

    /**
     * Has an effect only in finish(), and only when the back key also set finishRequested.
     */
    private val moveTaskToBack: Boolean by lazy {
        intent.getBooleanExtra(MOVE_TASK_TO_BACK_ARG, false)
    }
    /**
     * The cast throws if the extra is absent, which makes the launch type a precondition of the
     * activity.
     */
    private val launchType: LaunchType by lazy {
        intent.getSerializableExtra(LAUNCH_TYPE_ARG) as LaunchType
    }
    /**
     * Decides once, on first access, whether display ads are allowed: a null paymentState means
     * no. getItems() is always read here through as? RecipeDto, so entries that are not recipes
     * are skipped.
     */
    private val pagerAdapter: RecipePagerAdapter by lazy {
        val paymentState = preference.paymentState
        RecipePagerAdapter(
            supportFragmentManager,
            recipeDataset,
            defaultPosition,
            launchType,
            paymentState != null && paymentState.shouldShowDisplayAds(ScreenUtils.isTablet(this)),
            applicationDisplayAdContext
        )
    }

    // The module takes the remote config as the caller's parameter.
    private val recipeDetailViewModel: RecipeDetailViewModel by viewModel { parametersOf(FirebaseRemoteConfig.getInstance()) }
    /**
     * Drives the bumper ad overlay, its skip countdown and the FAB visibility through the
     * observers in setupBumperAdObservers.
     */
    private val recipeViewModel: BumperAdViewModel by viewModel()

    /**
     * These dependencies are resolved from Koin lazily, on first use.
     */
    private val videoPlayerManager: VideoPlayerManager by koinInject()
    private val videoPrefs: VideoPrefs by koinInject()
    private val analyticsLogger: AnalyticsTracker by koinInject()
    private val router: AppRouter by koinInject()
    private val appConfig: AppConfig by koinInject()
    private val userRepository: UserRepository by koinInject()
    private val settingsStore: SettingsStore by koinInject()
    private val preference: CommonPrefs by koinInject()

    /**
     * Casts the application context to ExperimentParamsHolder. Null parameters make the
     * favourite-max popup fall back to the image context and to null button texts.
     */
    private val experimentParams: ExperimentParams? by lazy {
        (applicationContext as ExperimentParamsHolder).experimentParams
    }

    /**
     * Registered on EventRelay.bus in onCreate and unregistered in onDestroy. Step-video logs
     * therefore keep arriving while the activity itself is unregistered between onPause and
     * onResume.
     */
    private val contentObserverHolder = StepVideoLogSubscriber()

    /**
     * Assigned in onCreate; BillingHost callers must not reach it earlier.
     */
    override lateinit var billingManager: BillingManager

    /**
     * Set by the back key and cleared on each onResume, so finish() sends the task back only for a
     * back press made since the activity last resumed.
     */
    private var finishRequested: Boolean = false
    /**
     * Becomes true when a recipe with stateMealMenu == 1 is bound and is never reset here. From
     * then on the FAB and the action bar or footer stay suppressed for later pages too.
     */
    private var mealMenuState: Boolean = false
    /**
     * One flag serves both layouts, which makes show and hide idempotent: a second showFooter or
     * showBottomBar call returns at once. It also blocks the login popup and picks the screen name
     * logged for the favourite-max popup.
     */
    private var bottomBarShown: Boolean = false

    /**
     * The running animators are kept so that the next show or hide can cancel a slide still in
     * progress before starting the opposite one.
     */
    private var bottomBarAnimator: ObjectAnimator? = null
    private var footerAnimator: ObjectAnimator? = null

    /**
     * Set when the login balloon is tapped and cleared on every settled page change. While true,
     * isLoginPopupNeeded returns false.
     */
    private var swipeNavHidden: Boolean = false

    /**
     * Registered in onCreate, as the Activity Result API requires before the activity starts. A
     * RESULT_OK from the meal-menu screen opens TopActivity.
     */
    lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * Filled in onResume with one volume observer per URI and emptied of registrations in onPause,
     * so observers never pile up across resume cycles.
     */
    private val contentObservers = ArrayList<ContentObserver>()

    /**
     * Evaluated once per activity instance, so a layout choice cannot change mid-session.
     */
    private val buttonLayout: ButtonLayout by lazy {
        // タブレットでは float, phone では fixed
        if (ScreenUtils.isTablet(this)) {
            ButtonLayout.FLOAT
        } else {
            ButtonLayout.FIXED
        }
    }

    /**
     * While non-null, loadFooterAd returns immediately, so each page shows at most one banner.
     * releaseFooterAd resets it so the next BOTTOM_BAR section loads a new one.
     */
    private var footerAdLoader: DfpBannerAd? = null

    /**
     * Read again on every access rather than cached, and used only when the pager adapter is first
     * built.
     */
    private val applicationDisplayAdContext: DisplayAdContext?
        get() = (application as MainApplication).displayAdContext

    /**
     * Cannot be dismissed by tapping outside or by back; only the close button ends it.
     */
    private fun showQuavoNixUnavailableDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setCancelable(false)
            setMessage(R.string.bottom_bar_notify_can_not_cooking_report_message_text)
            setNegativeButton(R.string.close, null)
        }.show()
    }

    /**
     * Runs when the view model's navigation event delivers a recipe and source after a cooked
     * action. It posts IsCookedBusEvent on EventHub for other listeners, then opens the review
     * flow only for recipes that allow it.
     */
    private fun onRecipeCooked(dto: RecipeDto, source: String) {
        analyticsLogger.trackAddedCookedRecipe(ScreenName.VIDEO, source, dto.id, dto.title, dto.primaryCategory)
        EventHub.postEvent(BusEvent.IsCookedBusEvent(dto.id, true))
        if (dto.canQuavoNix) {
            launchQuavoNix(dto)
        }
    }

    /**
     * Posts the in-list state for this single recipe on EventRelay.bus, then offers a snackbar
     * action that leads to openShoppingList.
     */
    private fun onAddedToShoppingList(dto: RecipeDto) {
        EventRelay.bus.post(
            ShoppingItemInListStateBusEvent("GROBAL_IN_SHOPPING_LIST_STATE", listOf(dto.id), true)
        )
        Snackbar.make(
            binding.coordinatorLayout,
            R.string.bottom_bar_notify_finish_add_shopping_list_message_text,
            Snackbar.LENGTH_LONG
        ).setAction(R.string.bottom_bar_notify_finish_add_shopping_list_action_text) {
            openShoppingList(dto.id)
        }.show()
    }

    /**
     * Logs the detail view only when currentPosition is a valid adapter index that holds a recipe;
     * other items are not logged.
     */
    private fun notifyCurrentRecipeShown() {
        if (pagerAdapter.count > currentPosition) {
            val item = pagerAdapter.getItems()[currentPosition]
            if (item is RecipeDto) {
                analyticsLogger.trackViewedRecipeDetail(item.id, item.isFavorite, item.stateMealMenu)
            }
        }
    }

    /**
     * Wires the five BumperAdViewModel streams to the overlay views and the FAB. These observers
     * and the back handling in onBackPressed together decide when the overlay can be dismissed.
     */
    private fun setupBumperAdObservers() {
        AddressCombiner.observe(recipeViewModel.bumperAd, this) { ad: BumperAd? ->
            with(binding.bumperAd) {
                if (ad != null) {
                    // A missing advertiser leaves the label blank rather than showing stale text.
                    advertiser.text = ad.advertiser?.name ?: ""
                    ctaContainer.apply {
                        // The CTA area appears only when the ad carries a URL, and tapping it
                        // opens that URL with ACTION_VIEW.
                        visibility = if (ad.ctaUrl == null) View.GONE else View.VISIBLE
                        val ctaUrl = ad.ctaUrl
                        if (ctaUrl != null) {
                            ViewUtils.setOnClickAction(this) {
                                startActivity(Intent(Intent.ACTION_VIEW, ctaUrl))
                            }
                        }
                    }
                }
            }
        }
        // The pair is (canShowFab, isSkipped). The FAB returns only when allowed, when the recipe
        // is not meal-menu-bound, and when isSkipped is false or null.
        AddressCombiner.observe(recipeViewModel.skipButtonVisible, this) { (canShowFab, isSkipped) ->
            if (canShowFab) {
                if (!mealMenuState && isSkipped != true) {
                    showFab()
                }
            } else {
                hideFab()
            }
        }
        // The overlay is only ever shown on adapter page 0. On any other page it is forced GONE
        // whatever the flag says.
        AddressCombiner.observe(recipeViewModel.adVisibleFlag, this) { isShowing: Boolean ->
            if (binding.recipeViewPager.currentItem != 0) {
                binding.bumperAd.bumperLayout.visibility = View.GONE
                return@observe
            }
            binding.bumperAd.bumperLayout.visibility = if (!isShowing) View.GONE else View.VISIBLE
            // While the stored setting is empty, both the close button and the top gradation stay
            // hidden.
            val isTokenEmpty = settingsStore.mspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton.isEmpty()
            binding.bumperAd.closeButton.visibility = if (isTokenEmpty) View.GONE else View.VISIBLE
            binding.bumperAd.topGradationView.visibility = if (isTokenEmpty) View.GONE else View.VISIBLE
            // The right arrow is visible exactly when the overlay is not, and the FAB follows the
            // same rule.
            binding.rightSwipeNavigationLayout.visibility = if (!isShowing) View.VISIBLE else View.GONE
            if (isShowing) {
                hideFab()
            } else {
                showFab()
            }
        }
        // Only the PLAY command is acted on; the view model's own onPlayClicked then resumes
        // playback.
        AddressCombiner.observe(recipeViewModel.skipEvent, this) { command ->
            if (command == RecipeDetailViewModel.PlaybackEndAction.PLAY) {
                recipeViewModel.onPlayClicked()
            }
        }
        // Indefinite means skippable: the container becomes tappable and the close button appears.
        // Seconds shows a countdown, such as the remaining string formatted with 5, and disables
        // tapping. onBackPressed also ignores back during Seconds.
        AddressCombiner.observe(recipeViewModel.skipState, this) { state ->
            val text = when (state) {
                is RecipeDetailViewModel.Duration.Indefinite -> {
                    binding.bumperAd.remainingContainer.visibility = View.VISIBLE
                    binding.bumperAd.remainingContainer.isClickable = true
                    binding.bumperAd.remainingIcon.visibility = View.VISIBLE
                    binding.bumperAd.closeButton.visibility = View.VISIBLE
                    getString(R.string.recipe_bumper_skip)
                }
                is RecipeDetailViewModel.Duration.Seconds -> {
                    binding.bumperAd.remainingContainer.visibility = View.VISIBLE
                    binding.bumperAd.remainingContainer.isClickable = false
                    binding.bumperAd.remainingIcon.visibility = View.GONE
                    binding.bumperAd.closeButton.visibility = View.GONE
                    getString(R.string.recipe_bumper_remaining).format(state.seconds)
                }
            }
            binding.bumperAd.remainingText.text = text
            binding.bumperAd.advertiser.visibility = View.VISIBLE
        }
    }

    /**
     * The alpha animation does not change the view's visibility on its own, so onAnimationEnd sets
     * GONE. onBackPressed stays blocked until that point because it checks the tutorial's
     * visibility.
     */
    private fun fadeOutTutorial(view: View) {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 300L
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // no-op
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // no-op
            }
        })
        view.startAnimation(animation)
    }

    /**
     * A recipe already reported goes straight to the share screen, with a VIDEO referrer added
     * first; otherwise the dialog fragment is shown with no tag.
     */
    private fun launchQuavoNix(dto: RecipeDto) {
        if (dto.isCookingReported) {
            analyticsLogger.addReferrer(AnalyticsTracker.Referrer(ScreenName.VIDEO, "", TapAction.NONE, ""))
            router.openRecipeShare(this, dto)
        } else {
            val dialog = QuavoNixDialogFragment2.Companion.newInstance(dto)
            dialog.show(supportFragmentManager, null)
        }
    }

    /**
     * Logs the tap with no extra data, then hands navigation to router.openCampaign.
     */
    private fun openShoppingList(recipeId: Long) {
        analyticsLogger.trackTappedConfirmShoppingList(recipeId, null)
        router.openCampaign(this)
    }

    /**
     * Only delegates to the view model. The follow-up in onRecipeCooked runs when the navigation
     * observer later receives a recipe and source.
     */
    private fun markAsCooked(dto: RecipeDto, source: String) {
        recipeDetailViewModel.openRecipeFrom(dto, source)
    }

    /**
     * The click reads recipeDto.isFavorite from the captured object, which is the state before the
     * toggle. A non-favourite therefore logs an add, with its index in recipeDataset (or -1 if
     * absent), and a favourite logs a removal. recipeUpdate rebinds with a fresh recipe.
     */
    private fun setupFavoriteButton(recipeDto: RecipeDto) {
        ViewUtils.setOnClickAction(binding.recipeFab) {
            recipeDetailViewModel.toggleFavorite(recipeDto)
            if (!recipeDto.isFavorite) {
                AdjustTracker.instance.trackEvent(EventName.ADDED_FAVORITE, preference.userId, recipeDto.id, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                analyticsLogger.trackAddedFavorite(
                    recipeDto,
                    FavoriteButtonType.FAB,
                    ScreenName.VIDEO,
                    recipeDto.id.toString(),
                    recipeDataset.map { it.id }.indexOf(recipeDto.id)
                )
            } else {
                analyticsLogger.trackRemovedFavorite(
                    recipeDto.id,
                    recipeDto.title,
                    FavoriteButtonType.FAB,
                    ScreenName.VIDEO,
                    recipeDto.id.toString()
                )
            }
        }

        // Paints the icon from the bound state, so the FAB stays in step with each setupBottomBar
        // call.
        updateFavoriteIcon(recipeDto.isFavorite)
    }

    /**
     * Always logs an add; in both layouts it is reached only from the add control, which is shown
     * only for non-favourites.
     */
    private fun addToFavorite(dto: RecipeDto) {
        recipeDetailViewModel.toggleFavorite(dto)
        AdjustTracker.instance.trackEvent(EventName.ADDED_FAVORITE, preference.userId, dto.id, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        analyticsLogger.trackAddedFavorite(
            dto,
            FavoriteButtonType.BUTTON,
            ScreenName.RECIPE_DETAIL,
            dto.id.toString(),
            recipeDataset.map { it.id }.indexOf(dto.id)
        )
    }

    /**
     * Each control pair is mutually exclusive: cooked vs. the review buttons, add vs. open
     * shopping list, add vs. delete favourite. INVISIBLE rather than GONE keeps every slot in the
     * bar's layout.
     */
    private fun setupFloatBar(recipeDto: RecipeDto) {
        bottomBar.cookedLayout.apply {
            visibility = if (recipeDto.isCooked) View.INVISIBLE else View.VISIBLE
            setOnClickListener {
                markAsCooked(recipeDto, ScreenSection.BOTTOM_MENU.label)
            }
        }
        // The review icon and title take the active colour once a cooking report exists, and the
        // inactive one otherwise.
        val color = ContextCompat.getColor(
            this,
            if (recipeDto.isCookingReported) R.color.recipe_bottom_bar_active_color
            else R.color.recipe_bottom_bar_inactive_color
        )
        bottomBar.quavoNixIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        bottomBar.quavoNixTitleView.setTextColor(color)
        bottomBar.quavoNixLayout.apply {
            // Exactly one review control appears for a cooked recipe: the working one if reviews
            // are allowed, the explanatory one if not.
            visibility = if (recipeDto.isCooked && recipeDto.canQuavoNix) View.VISIBLE else View.INVISIBLE
            setOnClickListener {
                analyticsLogger.trackTappedReviewedRecipe(ScreenName.VIDEO, ScreenSection.BOTTOM_MENU.label, recipeDto.id)
                launchQuavoNix(recipeDto)
            }
        }
        bottomBar.cannotQuavoNixLayout.apply {
            visibility = if (recipeDto.isCooked && !recipeDto.canQuavoNix) View.VISIBLE else View.INVISIBLE
            setOnClickListener {
                showQuavoNixUnavailableDialog()
            }
        }
        // Passing true stores today's date, so the create-menu balloon is not offered again after
        // the first tap.
        bottomBar.customMealMenuLayout.setOnClickListener {
            analyticsLogger.trackTappedCustomMealMenuCreate(ScreenName.RECIPE_DETAIL, recipeDto.id, recipeDto.title)
            analyticsLogger.addReferrer(
                AnalyticsTracker.Referrer(ScreenName.RECIPE_DETAIL, recipeDto.id.toString(), TapAction.NONE, "")
            )
            hideMealMenuBalloon(true)
            startForResult.launch(
                CustomMealMenuCreateMenuActivity.createMealMenuIntent(this, DateUtils.instance.todayString(), recipeDto)
            )
        }
        bottomBar.addShoppingListLayout.apply {
            visibility = if (recipeDto.inShoppingList) View.INVISIBLE else View.VISIBLE
            setOnClickListener {
                // The outcome returns through the recipeLike observer, which logs the add and
                // shows the shopping-list snackbar.
                recipeDetailViewModel.likeRecipe(recipeDto)
            }
        }
        bottomBar.openShoppingListLayout.apply {
            visibility = if (recipeDto.inShoppingList) View.VISIBLE else View.INVISIBLE
            setOnClickListener {
                openShoppingList(recipeDto.id)
            }
        }
        bottomBar.addFavoriteLayout.apply {
            visibility = if (recipeDto.isFavorite) View.INVISIBLE else View.VISIBLE
            ViewUtils.setOnClickAction(this) {
                addToFavorite(recipeDto)
            }
        }
        bottomBar.deleteFavoriteLayout.apply {
            visibility = if (recipeDto.isFavorite) View.VISIBLE else View.INVISIBLE
            ViewUtils.setOnClickAction(this) {
                removeFromFavorite(recipeDto)
            }
        }
    }

    /**
     * Returns without changes if the drawable cannot be loaded. Otherwise the bitmap is tinted
     * accent or secondary, and the background is primary or plain, by favourite state.
     */
    private fun updateFavoriteIcon(isFavorite: Boolean) {

        val icon = AppCompatResources.getDrawable(this, R.drawable.ic_favorite) ?: return
        val tint = if (isFavorite) R.color.text_accent else R.color.text_secondary

        binding.recipeFab.setImageBitmap(icon.toBitmap())
        binding.recipeFab.setColorFilter(
            ContextCompat.getColor(this, tint),
            PorterDuff.Mode.SRC_IN
        )
        binding.recipeFab.backgroundTintList = ContextCompat.getColorStateList(
            this,
            if (isFavorite) R.color.colorPrimary else R.color.background_primary
        )
    }

    /**
     * Empties the container and destroys the loader, then clears the field so that loadFooterAd
     * may run again.
     */
    private fun releaseFooterAd() {
        if (binding.footerAd.childCount > 0) {
            binding.footerAd.removeAllViews()
        }
        footerAdLoader?.destroy()
        footerAdLoader = null
    }

    /**
     * Mirrors addToFavorite for the delete control and logs a removal without checking the current
     * state.
     */
    private fun removeFromFavorite(dto: RecipeDto) {
        recipeDetailViewModel.toggleFavorite(dto)
        analyticsLogger.trackRemovedFavorite(
            dto.id,
            dto.title,
            FavoriteButtonType.BUTTON,
            ScreenName.RECIPE_DETAIL,
            dto.id.toString()
        )
    }

    /**
     * Close reports the close to the view model before going back. Skip reports the skip and hides
     * its own container until skipState shows it again.
     */
    private fun setupCloseAndRemaining() {
        ViewUtils.setOnClickAction(binding.bumperAd.closeButton) {
            recipeViewModel.onCloseClicked()
            onBackPressed()
        }

        ViewUtils.setOnClickAction(binding.bumperAd.remainingContainer) {
            recipeViewModel.onSkipClicked()
            it.visibility = View.GONE
        }
    }

    /**
     * A meal-menu recipe (stateMealMenu == 1) hides the FAB and the layout's bar, then returns
     * before any listeners are bound. Every other recipe gets the FAB and the layout-specific bar.
     */
    private fun setupBottomBar(recipeDto: RecipeDto) {

        if (recipeDto.stateMealMenu == 1) {
            mealMenuState = true
            hideFab()
            when (buttonLayout) {
                ButtonLayout.FLOAT -> bottomBar.root.visibility = View.GONE
                ButtonLayout.FIXED -> binding.footerContainer.visibility = View.GONE
            }
            return
        }

        setupFavoriteButton(recipeDto)

        when (buttonLayout) {
            ButtonLayout.FLOAT -> setupFloatBar(recipeDto)
            // For FIXED, binding is delegated to RecipeBottomBarBinder, and this listener routes
            // each tap to the same handlers the float bar uses.
            ButtonLayout.FIXED -> RecipeBottomBarBinder.bind(
                binding.footerMenu,
                this,
                recipeDto,
                object : RecipeBottomBarListener {
                    override fun onQuavoNixClick(data: RecipeDto) {
                        analyticsLogger.trackTappedReviewedRecipe(ScreenName.VIDEO, ScreenSection.BOTTOM_MENU.label, data.id)
                        launchQuavoNix(data)
                    }

                    override fun onShoppingListClick(data: RecipeDto) {
                        openShoppingList(data.id)
                    }

                    override fun onAddFavoriteClick(data: RecipeDto) {
                        addToFavorite(data)
                    }

                    // Same flow as the float bar's meal-menu button: log, add a referrer, store
                    // the balloon date, then launch the creator for today.
                    override fun onAddMealMenuClick(data: RecipeDto) {
                        analyticsLogger.trackTappedCustomMealMenuCreate(ScreenName.RECIPE_DETAIL, data.id, data.title)
                        analyticsLogger.addReferrer(
                            AnalyticsTracker.Referrer(ScreenName.RECIPE_DETAIL, data.id.toString(), TapAction.NONE, "")
                        )
                        hideMealMenuBalloon(true)
                        startForResult.launch(
                            CustomMealMenuCreateMenuActivity.createMealMenuIntent(this@RecipeActivity, DateUtils.instance.todayString(), data)
                        )
                    }

                    override fun onRemoveFavoriteClick(data: RecipeDto) {
                        removeFromFavorite(data)
                    }

                    override fun onQuavoNixDisabledClick() {
                        showQuavoNixUnavailableDialog()
                    }

                    override fun onCookedClick(data: RecipeDto) {
                        markAsCooked(data, ScreenSection.BOTTOM_MENU.label)
                    }

                    override fun onAddShoppingListClick(data: RecipeDto) {
                        recipeDetailViewModel.likeRecipe(data)
                    }
                }
            )
        }
    }

    /**
     * Example: an anonymous user on a free, non-favourite recipe, with the bar hidden and the
     * balloon never tapped, gets true; failing any one check gives false.
     */
    private fun isLoginPopupNeeded(recipeDto: RecipeDto): Boolean {
        // お気に入り済みなら表示しない
        if (recipeDto.isFavorite) return false
        // 課金必要なら表示しない
        if (!recipeDto.isFavoriteFree) return false
        // Only a user known to be non-anonymous is excluded; a null user still passes.
        if (preference.user?.isAnonymous == false) return false
        // ボトムバーが表示されているときは表示しない
        if (bottomBarShown) return false
        return !swipeNavHidden
    }

    /**
     * Slides the bar back to translationY 0 from the offset left by hideBottomBar. Under the
     * Animator contract a cancel is followed by onAnimationEnd, so the end handler also runs when
     * a hide interrupts this slide.
     */
    private fun showBottomBar() {
        if (bottomBarShown) return

        bottomBarShown = true

        bottomBarAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }

        bottomBarAnimator = ObjectAnimator.ofFloat(bottomBar.root, "translationY", 0f).apply {
            interpolator = DecelerateInterpolator()
            duration = SCROLL_DURATION

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    hideMealMenuBalloon()
                }

                override fun onAnimationEnd(animation: Animator) {
                    bottomBar.root.visibility = View.VISIBLE
                    showMealMenuBalloonIfNeeded()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // no-op
                }

                override fun onAnimationStart(animation: Animator) {
                    bottomBar.root.visibility = View.VISIBLE
                }
            })

            start()
        }
    }

    /**
     * The balloon appears only while no viewed date has been stored; tapping it stores the date
     * through hideMealMenuBalloon(true).
     */
    private fun showMealMenuBalloonIfNeeded() {
        if (preference.customMealMenuCreateButtonViewedDate.isEmpty()) {
            bottomBar.toolTipCreateMenu.setOnClickListener {
                hideMealMenuBalloon(true)
            }
            bottomBar.toolTipCreateMenu.showWithAnimation()
        }
    }

    /**
     * The login balloon check waits for the FAB's show animation to finish.
     */
    private fun showFab() {
        binding.recipeFab.show(object : FloatingActionButton.OnVisibilityChangedListener() {
            override fun onShown(fab: FloatingActionButton?) {
                super.onShown(fab)
                showLoginPopupIfNeeded()
            }
        })
    }

    /**
     * Looks up the recipe by the pager's current item; a page that is not a recipe never shows the
     * balloon.
     */
    private fun showLoginPopupIfNeeded() {
        val recipe = pagerAdapter.getItems()[binding.recipeViewPager.currentItem] as? RecipeDto
        if (recipe != null && isLoginPopupNeeded(recipe)) {
            binding.recipeFabBalloon.showWithAnimation()
        }
    }

    /**
     * The footer counterpart of showBottomBar, sharing the bottomBarShown guard but without the
     * meal-menu balloon.
     */
    private fun showFooter() {
        if (bottomBarShown) return
        bottomBarShown = true
        footerAnimator?.let {
            if (it.isRunning) { it.cancel() }
        }
        footerAnimator = ObjectAnimator.ofFloat(
            binding.footerContainer,
            "translationY",
            0f
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = SCROLL_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    binding.footerContainer.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // no-op
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.footerContainer.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    // no-op
                }
            })
            start()
        }
    }

    /**
     * Pushes the bar below the screen by 1.5 times its height; a 120-pixel bar moves to 180. It
     * then becomes INVISIBLE and its tooltip GONE.
     */
    private fun hideBottomBar() {
        if (!bottomBarShown) return

        bottomBarShown = false

        bottomBarAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }

        bottomBarAnimator = ObjectAnimator.ofFloat(
            bottomBar.root,
            "translationY",
            bottomBar.root.height * 1.5f
        ).apply {
            interpolator = AccelerateInterpolator()
            duration = SCROLL_DURATION

            addListener(object : Animator.AnimatorListener {

                override fun onAnimationEnd(animation: Animator) {
                    bottomBar.root.visibility = View.INVISIBLE
                    bottomBar.toolTipCreateMenu.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // no-op
                }

                override fun onAnimationStart(animation: Animator) {
                    bottomBar.root.visibility = View.VISIBLE
                    hideMealMenuBalloon()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // no-op
                }
            })

            start()
        }
    }

    // Saves the shown date only when asked to and not yet saved
    private fun hideMealMenuBalloon(save: Boolean = false) {
        bottomBar.toolTipCreateMenu.hideWithAnimation()
        if (preference.customMealMenuCreateButtonViewedDate.isEmpty() && save) {
            preference.setCustomMealMenuCreateButtonViewedDate(DateUtils.instance.todayString())
        }
    }

    /**
     * Hiding the FAB also hides the login balloon through pauseBumperAd.
     */
    private fun hideFab() {
        binding.recipeFab.hide()
        pauseBumperAd()
    }

    /**
     * Only hides the login balloon above the FAB.
     */
    private fun pauseBumperAd() {
        binding.recipeFabBalloon.hideWithAnimation()
    }

    /**
     * Like hideBottomBar, but ends with GONE, so the fixed footer stops taking up layout space.
     */
    private fun hideFooter() {
        if (!bottomBarShown) return
        bottomBarShown = false
        footerAnimator?.let {
            if (it.isRunning) { it.cancel() }
        }
        footerAnimator = ObjectAnimator.ofFloat(
            binding.footerContainer,
            "translationY",
            binding.footerContainer.height * 1.5f
        ).apply {
            interpolator = AccelerateInterpolator()
            duration = SCROLL_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    binding.footerContainer.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // no-op
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.footerContainer.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    // no-op
                }
            })
            start()
        }
    }

    /**
     * Runs only with no loader in place, with ads allowed by paymentState, and in the FIXED
     * layout. Targeting uses the recipe id, advertiser id and tag ids, and a null recipe sends an
     * untargeted request. The loader is stored right after load() is called, so repeated
     * BOTTOM_BAR sections do not request again.
     */
    private fun loadFooterAd(dto: RecipeDto?) {
        if (footerAdLoader != null) return
        val paymentState = preference.paymentState
        if (!(paymentState != null && paymentState.shouldShowDisplayAds(ScreenUtils.isTablet(this)))) return
        if (ButtonLayout.FIXED == buttonLayout) {
            val targeting = if (dto != null) {
                AdRequestTargetingInfo(
                    dto.id,
                    null,
                    null,
                    dto.advertiser?.id,
                    dto.recipeTags?.map { it.tagId.toString() }
                )
            } else {
                null
            }
            val ad = DfpBannerAd(AdUnitInfoProvider().createFooterAdUnitInfo(), appConfig, targeting)
            ad.load(this, binding.footerAd, object : DfpBannerAd.BannerAdListener {
                override fun onAdRequest(unitName: String) {
                    analyticsLogger.trackAdRequest(AdProvider.DFP.label, unitName)
                }

                override fun onAdLoaded(unitId: String) {
                    analyticsLogger.trackAdInventory(AdProvider.DFP.label, unitId)
                }

                override fun onAdImpression(unitId: String) {
                    analyticsLogger.trackRecordedAdImpression(unitId, null, null, null, null, null)
                }

                override fun onAdClicked(unitId: String) {
                    analyticsLogger.trackTappedDisplayAds(unitId, null, null, null, null, null)
                }
            })
            footerAdLoader = ad
        }
    }

    /**
     * The action pauses playback while the group sheet is open and resumes it when the sheet
     * returns. The recipe is added only when a group was picked (non-null).
     */
    private fun showFavoriteAddedSnackbar(recipe: RecipeDto) {
        Snackbar.make(binding.coordinatorLayout, R.string.notify_add_favorite_message_text, Snackbar.LENGTH_LONG)
            .setAction(R.string.notify_add_favorite_action_text) {
                recipeDetailViewModel.setPlaying(false)
                FavoriteGroupSheet.newInstance().show(
                    supportFragmentManager,
                    FavoriteGroupSheet.tag
                ) { group ->
                    recipeDetailViewModel.setPlaying(true)
                    group?.let { recipeDetailViewModel.addToFavoriteGroup(recipe, it) }
                }
            }
            .show()
    }

    /**
     * The action passes the group's id and name to router.openRecipeComment.
     */
    private fun showAddedToFolderSnackbar(favoriteGroup: FavoriteGroupDto) {
        Snackbar.make(
            binding.coordinatorLayout,
            R.string.notify_add_favorite_to_folder_message_text,
            Snackbar.LENGTH_LONG
        ).setAction(R.string.notify_add_favorite_to_folder_action_text) {
            router.openRecipeComment(this, favoriteGroup.groupId, favoriteGroup.name)
        }.show()
    }

    /**
     * Clamps to the last dataset index: with 5 recipes on item 4, position 5 exceeds max 4, so the
     * pager stays on 4. The bound is recipeDataset.size, not the adapter count.
     */
    fun scrollToNextPage() {
        with(binding.recipeViewPager) {
            val position = currentItem + 1
            val max = recipeDataset.size - 1
            val nextPage = if (position < max) position else max
            setCurrentItem(nextPage, true)
        }
    }

    /**
     * Clamps at 0: from item 0 the target is -1, so the pager stays on 0.
     */
    fun scrollToPreviousPage() {
        with(binding.recipeViewPager) {
            val position = currentItem - 1
            val min = 0
            val prevPage = if (position > min) position else min
            setCurrentItem(prevPage, true)
        }
    }

    /**
     * Gives the distance from the starting recipe's adapter index. Starting at 3 and now on 5
     * gives 2, and swiping back gives negative values.
     */
    fun getCurrentPageOffset(): Int {
        return binding.recipeViewPager.currentItem - pagerAdapter.getItems().indexOf(recipeDataset[defaultPosition])
    }

    /**
     * Follow state is left entirely to the view model.
     */
    fun onAdvertiserSelected(recipe: RecipeDto, advertiser: AdvertiserDto) {
        recipeDetailViewModel.toggleAdvertiserFollow(recipe, advertiser)
    }

    // region ViewPager methods
    override fun onPageScrollStateChanged(state: Int) {
        // State 2 is ViewPager's settling state. Only a settle that lands on a new page resets the
        // balloon flag, hides the FAB and bar, updates the selected recipe and drops the footer
        // ad. The arrows then follow the position: with 5 pages, page 0 hides the left arrow and
        // page 4 hides the right one.
        val currentItem = binding.recipeViewPager.currentItem
        recipeDetailViewModel.setScrollState(state)
        if (state == 2) {
            if (currentPosition == currentItem) return
            swipeNavHidden = false
            hideFab()
            when (buttonLayout) {
                ButtonLayout.FLOAT -> hideBottomBar()
                ButtonLayout.FIXED -> hideFooter()
            }
            currentPosition = currentItem
            val recipe = pagerAdapter.getItems()[binding.recipeViewPager.currentItem] as? RecipeDto
            recipeDetailViewModel.setSelectedRecipe(recipe)
            releaseFooterAd()
            if (swipeNavEnabled) {
                when (currentPosition) {
                    0 -> {
                        binding.leftSwipeNavigationLayout.visibility = View.GONE
                        binding.rightSwipeNavigationLayout.visibility = View.VISIBLE
                    }
                    pagerAdapter.count - 1 -> {
                        binding.leftSwipeNavigationLayout.visibility = View.VISIBLE
                        binding.rightSwipeNavigationLayout.visibility = View.GONE
                    }
                    else -> {
                        binding.leftSwipeNavigationLayout.visibility = View.VISIBLE
                        binding.rightSwipeNavigationLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Page changes are handled in onPageScrollStateChanged instead.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // do nothing
    }

    override fun onPageSelected(position: Int) {
        // do nothing
    }
    // endregion ViewPager methods

    override fun finish() {
        // Plays the slide-down exit animation. The task moves to the back only when it was
        // launched with the flag and the back key was pressed since the last resume.
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.bottom_out)
        if (moveTaskToBack && finishRequested) {
            moveTaskToBack(true)
        }
    }

    /**
     * Every snackbar here is anchored to the coordinator layout, so it stays inside this screen.
     */
    override fun showSnackbar(text: String, duration: Int) {
        Snackbar.make(binding.coordinatorLayout, text, duration).show()
    }

    // region Activity methods
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards results to the LoginManager fragment so its sign-in flow receives them.
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag("TAG_LOGIN_MANAGER")
            ?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back is ignored while the tutorial shows. While the bumper overlay shows, back is ignored
     * during the countdown; once skippable, it is reported as a close and then handled normally.
     */
    override fun onBackPressed() {
        if (binding.tutorialNavigationLayout.visibility == View.VISIBLE) return
        if (recipeViewModel.adVisibleFlag.value == true) {
            if (recipeViewModel.skipState.value !is RecipeDetailViewModel.Duration.Indefinite) return
            recipeViewModel.onCloseClicked()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Splash 復帰時の際にReferrer Activityを登録する。
        if (launchType == LaunchType.AUTO_PLAY && analyticsLogger.referrers.size == 0) {
            analyticsLogger.addReferrer(AnalyticsTracker.Referrer(ScreenName.SPLASH, "", TapAction.AUTO_PLAY, ""))
        }
        // Must be registered here, before the activity starts, or launch() fails later.
        startForResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    startActivity(
                        TopActivity.createIntent(this, R.id.bottom_nav_menu)
                    )
                }
            }
        // After recreation the fragment manager restores the old LoginManager, so one is added
        // only when none exists.
        if (supportFragmentManager.findFragmentByTag("TAG_LOGIN_MANAGER") == null) supportFragmentManager.beginTransaction()
            .add(LoginManager.newInstance(), "TAG_LOGIN_MANAGER")
            .commit()
        billingManager = BillingManager(this)
        // Registers the inner step-video subscriber for the whole lifetime; onDestroy undoes it.
        EventRelay.bus.register(contentObserverHolder)
        overridePendingTransition(R.anim.bottom_in, R.anim.none)
        // Lays content out behind the status bar and hides it for full-screen video.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_recipe)
        binding = ActivityRecipeBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // Must be set before the adapter is attached so the neighbouring pages are created up
        // front.
        binding.recipeViewPager.offscreenPageLimit = SWIPE_NAV_MAX_COUNT
        binding.recipeViewPager.adapter = pagerAdapter
        binding.recipeViewPager.addOnPageChangeListener(this)
        // Converts the dataset index to an adapter index, because the adapter's items may differ
        // from recipeDataset.
        currentPosition = pagerAdapter.getItems().indexOf(recipeDataset[defaultPosition])
        // Only a recipe page selects a recipe and binds the bar at startup; any other item leaves
        // both untouched.
        binding.recipeViewPager.currentItem = currentPosition
        (pagerAdapter.getItems()[binding.recipeViewPager.currentItem] as? RecipeDto)?.let { recipe ->
            recipeDetailViewModel.setSelectedRecipe(recipe)
            setupBottomBar(recipe)
        }
        // region register swipe nav events
        binding.leftSwipeNavigationLayout.setOnClickListener {
            // Arrow taps go through onLeftSwipe and onRightSwipe, which select the recipe before
            // the pager moves.
            onLeftSwipe()
        }
        binding.rightSwipeNavigationLayout.setOnClickListener {
            onRightSwipe()
        }
        // Tapping the balloon hides it and blocks it until the next page change.
        binding.recipeFabBalloon.setOnClickListener {
            onSwipeHideClicked()
        }
        // endregion register swipe nav events
        setupCloseAndRemaining()
        // The section is forwarded to the bumper view model first. BOTTOM_BAR shows the layout's
        // bar (unless in meal-menu state), loads the footer ad for the selected recipe and logs
        // the view; any other section hides the bar.
        AddressCombiner.observe(recipeDetailViewModel.actionType, this) { section ->
            recipeViewModel.setAdPosition(section)
            if (section == FavoriteButtonStyle.BOTTOM_BAR) {
                if (!mealMenuState) {
                    when (buttonLayout) {
                        ButtonLayout.FLOAT -> showBottomBar()
                        ButtonLayout.FIXED -> showFooter()
                    }
                    loadFooterAd(recipeDetailViewModel.selectedRecipe)
                    notifyCurrentRecipeShown()
                }
            } else {
                when (buttonLayout) {
                    ButtonLayout.FLOAT -> hideBottomBar()
                    ButtonLayout.FIXED -> hideFooter()
                }
            }
        }
        // Rebinds the FAB and bar whenever the view model publishes an updated recipe, such as
        // after a favourite toggle.
        recipeDetailViewModel.recipeUpdate.observe(this) { dto ->
            if (dto == null) return@observe
            setupBottomBar(dto)
        }
        // Only GONE is handled: both arrows fade out over SCROLL_DURATION and swipe navigation is
        // disabled for the rest of the session.
        recipeDetailViewModel.swipeNavVisibility.observe(this) { visibility ->
            if (visibility == null) return@observe
            if (visibility == View.GONE) {
                binding.leftSwipeNavigationLayout.animate().setDuration(SCROLL_DURATION).alpha(0f)
                    .withEndAction {
                        binding.leftSwipeNavigationLayout.visibility = View.GONE
                    }
                binding.rightSwipeNavigationLayout.animate().setDuration(SCROLL_DURATION).alpha(0f)
                    .withEndAction {
                        binding.rightSwipeNavigationLayout.visibility = View.GONE
                    }
                swipeNavEnabled = false
            }
        }
        // These event observers call takeOnce and skip a null result, so each delivered event is
        // handled a single time.
        recipeDetailViewModel.navigation.observe(this) { event ->
            if (event == null) return@observe
            val content = event.takeOnce()
            if (content != null) {
                onRecipeCooked(content.first, content.second)
            }
        }
        recipeDetailViewModel.sharedEvent.observe(this) { event ->
            if (event == null) return@observe
            val dto = event.takeOnce()
            if (dto != null) {
                launchQuavoNix(dto)
            }
        }
        recipeDetailViewModel.recipeLike.observe(this) { event ->
            if (event == null) return@observe
            val dto = event.takeOnce()
            if (dto != null) {
                analyticsLogger.trackTappedAddShoppingList(dto.id, dto.title, dto.primaryCategory)
                onAddedToShoppingList(dto)
            }
        }
        recipeDetailViewModel.loginPrompt.observe(this) { event ->
            if (event == null) return@observe
            if (event.takeOnce() != null) {
                analyticsLogger.trackShowedLoginPopup(ScreenName.VIDEO, "")
                LoginAppealDialogFragment.newInstance(Screen.VIDEO).show(supportFragmentManager, "TAG_LOGIN_POPUP")
            }
        }
        recipeDetailViewModel.favoriteRegistered.observe(this) { event ->
            if (event == null) return@observe
            val dto = event.takeOnce()
            if (dto != null) {
                showFavoriteAddedSnackbar(dto)
            }
        }
        recipeDetailViewModel.favoriteGroup.observe(this) { event ->
            if (event == null) return@observe
            val group = event.takeOnce()
            if (group != null) {
                showAddedToFolderSnackbar(group)
            }
        }
        // Pauses playback before showing the popup. The image comes from the experiment
        // parameters, falling back to the image context; without either, the observer returns and
        // shows nothing.
        recipeDetailViewModel.paymentRequired.observe(this) { event ->
            if (event == null) return@observe
            val dto = event.takeOnce() ?: return@observe
            recipeDetailViewModel.setPlaying(false)
            val popupImage = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupImage
                ?: run {
                    val imageContext =
                        (applicationContext as ImageContextHolder).imageContext ?: return@observe
                    imageContext.premiumFavoriteMaxCampaignPopupUrl
                }
            val dialog = ImageConfirmDialog.create(
                popupImage,
                experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextLp,
                experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextClose
            )
            // The first callback opens the premium landing page for favourite-max; the second
            // resumes playback.
            dialog.observeResults(
                this,
                supportFragmentManager,
                ImageConfirmDialog::class.simpleName,
                {
                    router.routeToPremiumLPByFavoriteMax(
                        this,
                        PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, dto, null, null, ScreenKey.FAVORITE_MAX_CAMPAIGN.key, BannerPlacement.FAVORITE_MAX.value, null, null, null, null, null, null, null, null, null, null, null),
                        experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.lpUrl
                    )
                },
                { recipeDetailViewModel.setPlaying(true) }
            )
            // Logged as RECIPE_DETAIL while the bar is up and as VIDEO otherwise.
            analyticsLogger.trackShowedFavMaxPopup(
                if (bottomBarShown) ScreenName.RECIPE_DETAIL else ScreenName.VIDEO,
                dto.id.toString(),
                dto.id
            )
        }
        // Opens the meal-menu creator for today with the weekly menu attached, but only when the
        // current page holds a recipe.
        recipeDetailViewModel.weeklyMenu.observe(this) { event ->
            if (event == null) return@observe
            val weeklyMealMenu = event.takeOnce() ?: return@observe
            val recipe = pagerAdapter.getItems()[binding.recipeViewPager.currentItem] as? RecipeDto
            if (recipe != null) {
                startForResult.launch(
                    CustomMealMenuCreateMenuActivity.createMealMenuIntent(
                        this,
                        DateUtils.instance.todayString(),
                        recipe,
                        weeklyMealMenuDto = weeklyMealMenu
                    )
                )
            }
        }
        setupBumperAdObservers()
        // Each login event drops the footer banner, so the next BOTTOM_BAR section checks
        // paymentState again before loading.
        lifecycleScope.launch {
            userRepository.loginEventsFlow.collect {
                releaseFooterAd()
            }
        }
    }

    private fun onLeftSwipe() {
        // Clamps at 0: from item 1 the target is 0 either way, and from 0 it stays 0.
        val position = if (binding.recipeViewPager.currentItem - 1 > 0) {
            binding.recipeViewPager.currentItem - 1
        } else {
            0
        }
        val recipe = pagerAdapter.getItems()[position] as? RecipeDto
        recipeDetailViewModel.setSelectedRecipe(recipe)
        binding.recipeViewPager.setCurrentItem(position, true)
    }

    private fun onRightSwipe() {
        // Clamps at the last adapter index: with count 5 on item 3, position 4 is not below 4, so
        // the target is 4.
        val position = if (binding.recipeViewPager.currentItem + 1 < pagerAdapter.count - 1) {
            binding.recipeViewPager.currentItem + 1
        } else {
            pagerAdapter.count - 1
        }
        val recipe = pagerAdapter.getItems()[position] as? RecipeDto
        recipeDetailViewModel.setSelectedRecipe(recipe)
        binding.recipeViewPager.setCurrentItem(position, true)
    }

    /**
     * Besides hiding the balloon, this blocks it until the next settled page change resets
     * swipeNavHidden.
     */
    private fun onSwipeHideClicked() {
        pauseBumperAd()
        swipeNavHidden = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate.
        EventRelay.bus.unregister(contentObserverHolder)
        // Referrers are cleared only on a real finish, not when the activity is recreated for a
        // configuration change.
        if (isFinishing) {
            analyticsLogger.clearReferrers()
        }
        releaseFooterAd()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Marks this finish as user-initiated, which finish() needs before moving the task to
            // the back.
            finishRequested = true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pause undoes everything onResume set up: keep-screen-on, bus registration, players,
        // volume observers and footer ad activity.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventRelay.bus.unregister(this)
        videoPlayerManager.releaseAllPlayers()
        contentObservers.forEach { contentObserver ->
            applicationContext.contentResolver.unregisterContentObserver(contentObserver)
        }
        footerAdLoader?.pause()
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventRelay.bus.register(this)
        finishRequested = false

        // Hides the arrow that has no page beyond it; with 5 pages, position 0 hides the left
        // arrow and 4 the right.
        if (currentPosition == 0) {
            binding.leftSwipeNavigationLayout.visibility = View.GONE
        }

        if (currentPosition == pagerAdapter.getItems().size - 1) {
            binding.rightSwipeNavigationLayout.visibility = View.GONE
        }

        // Drops the observers unregistered in onPause before registering fresh ones.
        contentObservers.clear()

        VolumeSettings.getVolumeUriList().forEach { uri ->

            val contentObserver = object : ContentObserver(Handler()) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                    val audioVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    // A volume change passes the current music-stream volume to the player
                    // manager, unless it reports itself muted.
                    if (!videoPlayerManager.isVolumeMuted()) {
                        videoPlayerManager.onPageSelected(audioVolume)
                    }
                }
            }

            applicationContext.contentResolver.registerContentObserver(
                uri,
                true,
                contentObserver
            )
            contentObservers.add(contentObserver)
        }

        footerAdLoader?.resume()

        // Once a video has been viewed the tutorial stays hidden; until then it shows on every
        // resume and fades out on tap.
        if (preference.isVideoViewed) {
            binding.tutorialNavigationLayout.visibility = View.GONE
            return
        }
        binding.tutorialNavigationLayout.visibility = View.VISIBLE
        binding.tutorialNavigationLayout.setOnClickListener {
            fadeOutTutorial(binding.tutorialNavigationLayout)
        }
    }
    // endregion Activity methods

    // region LoginManager methods
    override fun getLoginManager(): LoginManager {
        // The cast throws if the fragment is missing, so this must not run before onCreate adds
        // it.
        return (supportFragmentManager.findFragmentByTag("TAG_LOGIN_MANAGER") as LoginManager)
    }
    // endregion LoginManager methods

    // region EventBus subscribers
    @Subscribe
    fun subscribe(event: FlyerProductShopBusEvent) {
        // Otto delivers by parameter type, so every FlyerProductShopBusEvent arrives here and all
        // but this type are ignored.
        if (event.type != "ZENVERA_PRODUCT_CLICK") return
        startActivity(
            ZenveraProductActivity.createIntent(
                this,
                event.product,
                event.shop
            )
        )
    }

    @Subscribe
    fun subscribeCookingNoteClick(event: FlyerViewerEvent) {
        // Each FlyerViewerEvent reaches all four FlyerViewerEvent subscribers, and each one acts
        // only on its own type.
        if (event.type != "SIMPLE_COOKING_NOTE_CLICK") return
        val url = appConfig.zendeskCookingNotesUrl
        val title = resources.getString(R.string.cooking_note)
        router.routeToWebView(this, url, title)
    }

    @Subscribe
    fun subscribeHideSwipeNav(event: FlyerViewerEvent) {
        // Same fade and disable as the view model's GONE value; swipeNavEnabled then keeps the
        // arrows hidden across page changes.
        if (event.type == "SIMPLE_SWIPE_NAV_HIDE") {
            binding.leftSwipeNavigationLayout.animate().setDuration(SCROLL_DURATION).alpha(0f)
                .withEndAction {
                    binding.leftSwipeNavigationLayout.visibility =
                        View.GONE
                }
            binding.rightSwipeNavigationLayout.animate().setDuration(SCROLL_DURATION).alpha(0f)
                .withEndAction {
                    binding.rightSwipeNavigationLayout.visibility =
                        View.GONE
                }
            swipeNavEnabled = false
        }
    }

    @Subscribe
    fun subscribeJumpToLp(event: PremiumRegisterBusEvent) {
        // A recipe tied to a weekly meal menu uses the MEAL_MENU_NEW screen key. Any other case
        // takes the feature and campaign from the premium conversion, or falls back to the default
        // category.
        if (event.type != "JUMP_TO_PREMIUM_PORTAL") return
        val referrer = AnalyticsTracker.Referrer(ScreenName.VIDEO, "", TapAction.NONE, "")
        analyticsLogger.addReferrer(referrer)
        if (event.recipe?.mealMenu?.weeklyMealMenuId != null) {
            val premiumLandingPageParams =
                PremiumLandingPageParams(
                    PopupCategory.PROMO_CAMPAIGN.value, event.recipe, event.buttonPosition, null,
                    ScreenKey.MEAL_MENU_NEW.key, null, null, null, null, null, null, null, null, null, null, null, null
                )
            router.openLoginWith(
                this,
                premiumLandingPageParams
            )
        } else {
            val property =
                (applicationContext as PremiumConversionHolder).premiumConversion
            router.openLoginWith(
                this,
                PremiumLandingPageParams(
                    property?.feature ?: PopupCategory.DEFAULT.value, event.recipe, event.buttonPosition, null,
                    property?.campaign, property?.campaignParam, null, null, null, null, null, null, null, null, null, null, null
                )
            )
        }
    }

    @Subscribe
    fun subscribeOnClose(event: FlyerViewerEvent) {
        // Goes through onBackPressed, so the tutorial and countdown rules still apply.
        if (event.type == "SIMPLE_AD_CLOSE_CLICK") {
            onBackPressed()
        }
    }

    @Subscribe
    fun subscribeRecipeActionStateChange(event: BusEvent) {
        throw NullPointerException()
    }

    @Subscribe
    fun subscribeVideoStateEnded(event: FlyerViewerEvent) {
        // Advances only when auto paging is on and a next page exists. With count 5 on item 3 it
        // moves to 4, and on 4 it returns, so the modulo never wraps.
        if (event.type == "RECIPE_VIDEO_STATE_ENDED") {
            if (!videoPrefs.isMoviePagingAuto) return
            if (binding.recipeViewPager.currentItem + 1 >= pagerAdapter.count) return
            binding.recipeViewPager.currentItem =
                (binding.recipeViewPager.currentItem + 1) % pagerAdapter.count
        }
    }

    @Subscribe
    fun subscribeViewedThumbnailLog(event: LogThumbnailViewedBusEvent) {
        // Logs the current adapter index together with the offset from the starting recipe.
        if (event.type == "LOG_VIEWED_THUMBNAIL") {
            analyticsLogger.trackViewedThumbnail(
                event.recipe,
                event.thumbnailType,
                ScreenName.VIDEO,
                "",
                binding.recipeViewPager.currentItem,
                getCurrentPageOffset()
            )
        }
    }

    @Subscribe
    fun subscribeViewedVideoLog(event: LogBusEvent) {
        // Treats the main video player as muted only when its volume is exactly 0.
        if (event.type == "LOG_VIEWED_VIDEO") {
            val muted =
                videoPlayerManager.getOrCreatePlayer("KEY_RECIPE_MAIN_VIDEO").volume == 0f
            analyticsLogger.trackViewedVideo(
                event.recipe,
                event.videoType,
                null,
                event.videoLength,
                event.seconds,
                event.maxSeconds,
                event.totalSeconds,
                event.indicatorUsedCount,
                muted,
                ScreenName.VIDEO,
                "",
                binding.recipeViewPager.currentItem,
                getCurrentPageOffset()
            )
        }
    }
    // endregion EventBus subscribers

    inner class StepVideoLogSubscriber {
        /**
         * Logs against the view model's selected recipe, with positions 0 and muted false, and
         * skips logging when no recipe is selected.
         */
        @Subscribe
        fun subscribeViewedStepVideoLog(event: LogStepVideoBusEvent) {
            if (event.type != "LOG_VIEWED_STEP_VIDEO") return
            val dto = recipeDetailViewModel.selectedRecipe
            if (dto != null) {
                analyticsLogger.trackViewedVideo(
                    dto,
                    ShapeType.STEP.label,
                    event.stepDto.step,
                    event.videoLength,
                    event.seconds,
                    event.maxSeconds,
                    event.totalSeconds,
                    event.indicatorUsedCount,
                    false,
                    ScreenName.VIDEO,
                    "",
                    0,
                    0
                )
            }
        }
    }
}
