/*
 * Shows a recipe detail screen for tablets, with a pane for the recipe, a pane for the video and a
 * bottom bar. It attaches fragments with no view for login and premium purchase, then updates the
 * footer, the state panel, snackbars and dialogs from one-shot events exposed by
 * RecipeDetailViewModel. The view model is built from the RecipeDto carried in the launching
 * intent. The footer and state panel are bound once from its initial recipe and again on every
 * recipeUiState emission. Bus subscriptions have two lifetimes: an inner subscriber that logs
 * video views from onCreate to onDestroy, and the activity itself, which receives cooking-note and
 * premium-portal events only between onResume and onPause.
 */
package tv.every.delishkitchen.ui.recipe.tablet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.config.BaseActivity
import billing.BillingHost
import billing.BillingManager
import app.param.AppConfig
import app.param.ExperimentParamsHolder
import app.param.ImageContextHolder
import app.param.PremiumConversionHolder
import app.param.PremiumLandingPageParams
import app.menu.BannerPlacement
import app.menu.FavoriteButtonType
import app.menu.NoticeStatus
import app.menu.PopupCategory
import app.menu.ScreenName
import app.menu.FavoriteCampaignKind
import app.recipe2.DialogAction
import kotlinx.coroutines.launch
import app.menu.ScreenKey
import app.menu.ScreenSection
import app.menu.ShapeType
import app.menu.SupportCategory
import app.menu.TapAction
import app.binding.RecipeTabletBinding
import app.recipe.detail3.RecipeDetailViewModel
import app.recipe.detail3.RecipeTabletFragment
import app.recipe.detail3.RecipeVideoTabletFragment
import app.recipe2.ImageConfirmDialog
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.LogBusEvent
import app.event.LogStepVideoBusEvent
import app.event.PremiumRegisterBusEvent
import app.event.ShoppingItemInListStateBusEvent
import navigation.ActivityNavigator
import ui.ViewUtils
import app.favoritegroup.FavoriteGroupSheet
import login.LoginManager
import login.LoginManagerProvider
import navigation.AppRouter
import app.player2.VideoPlayerManager
import app.listing.LoginAppealDialogFragment
import app.listing.PremiumRegisterFragment
import recipe.detail.QuavoNixDialogFragment2
import recipe.detail.RecipeBottomBarBinder
import recipe.detail.RecipeBottomBarListener
import recipe.detail.RecipeDeletedFragment
import recipe.detail.RecipeMaintenanceFragment
import app.repository.UserRepository
import app.core.DateUtils
import util.UrlUtils
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.ui.create.CustomMealMenuCreateMenuActivity
import tv.every.delishkitchen.ui.top.TopActivity
import tv.every.delishkitchen.ui.view.BalloonView
import java.util.Date

/**
 * Implements BillingHost through a BillingManager created in onCreate, and LoginManagerProvider by
 * returning the fragment added under "TAG_LOGIN_MANAGER".
 */
class RecipeTabletActivity : BaseActivity(), BillingHost, LoginManagerProvider {

    /**
     * Index put in the intent by createIntent; read lazily, defaulting to 0 when the extra is
     * absent, and reported with each main-video view log.
     */
    private val defaultIndex: Int by lazy {
        intent.getIntExtra(RECIPE_DEFAULT_INDEX_ARG, 0)
    }

    /**
     * Resolved from Koin on first use; the synchronized lazy makes concurrent first reads share
     * one instance. It pauses the main player and supplies the mute state for logs.
     */
    private val favoriteViewModel: VideoPlayerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private val actionLogger: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    private val recipeNavigator: AppRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    private val settingsStore: AppConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    /**
     * Koin passes the RecipeDto extra as the view model's constructor parameter, read when the
     * view model is first created for this activity.
     */
    private val recipeViewModel: RecipeDetailViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<RecipeDto>(RECIPE_DATA_ARG))
    }

    private val promoManager: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * The application object must implement ExperimentParamsHolder, or the cast throws on first
     * access; a null result makes the favorite-max popup fall back to the image context URL.
     */
    private val experimentParams: ExperimentParams? by lazy {
        (applicationContext as ExperimentParamsHolder).experimentParams
    }

    /**
     * Assigned at the start of onCreate; every view access happens after that, because reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecipeTabletBinding
    /**
     * A separate object so its bus registration can span onCreate to onDestroy, independent of the
     * activity's own registration in onResume and onPause.
     */
    private val loginStateListener = RecipeEventSubscriber()
    /**
     * Holds the inquiry dialog that is showing, so onPause can dismiss it; the item handler clears
     * it on the first selection.
     */
    private var dialog: AlertDialog? = null
    /**
     * Non-null once the balloon is created and not cleared when it hides, so the footer observer
     * creates at most one balloon per activity instance.
     */
    private var balloonView: BalloonView? = null
    /**
     * Created in onCreate; BillingHost callers reaching it earlier would hit an uninitialized
     * lateinit.
     */
    override lateinit var billingManager: BillingManager

    /**
     * A recipe already reported goes to the share screen with a VIDEO referrer; otherwise
     * QuavoNixDialogFragment2 is shown without a tag. This is the same branching as the bottom
     * bar's report button.
     */
    private fun showQuavoNix(recipe: RecipeDto) {
        if (recipe.isCookingReported) {
            actionLogger.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.VIDEO,
                    "",
                    TapAction.NONE,
                    ""
                )
            )
            recipeNavigator.openRecipeShare(this, recipe)
        } else {
            QuavoNixDialogFragment2.Companion.newInstance(recipe)
                .show(supportFragmentManager, null)
        }
    }

    /**
     * Logs the confirm-shopping-list tap for the id, then opens the route behind openCampaign; the
     * id is used only for the log.
     */
    private fun openRecipeById(id: Long) {
        actionLogger.trackTappedConfirmShoppingList(id, null)
        recipeNavigator.openCampaign(this)
    }

    /**
     * Rebinds every bottom bar callback to the given recipe. It is called with the initial recipe
     * and again on each UI state emission, so each handler acts on the recipe of the latest
     * binding.
     */
    @Suppress("ReturnCount")
    private fun bindFooterMenu(dto: RecipeDto) {
        RecipeBottomBarBinder.bind(
            binding.footerMenu,
            this,
            dto,
            object : RecipeBottomBarListener {
                override fun onQuavoNixClick(data: RecipeDto) {
                    actionLogger.trackTappedReviewedRecipe(
                        ScreenName.VIDEO,
                        ScreenSection.BOTTOM_MENU.label,
                        data.id
                    )
                    // The same reported check as showQuavoNix, kept inline with a tap log in front
                    // of it.
                    if (data.isCookingReported) {
                        actionLogger.addReferrer(
                            AnalyticsTracker.Referrer(
                                ScreenName.VIDEO,
                                "",
                                TapAction.NONE,
                                ""
                            )
                        )
                        recipeNavigator.openRecipeShare(this@RecipeTabletActivity, data)
                    } else {
                        QuavoNixDialogFragment2.Companion.newInstance(data).show(supportFragmentManager, null)
                    }
                }

                override fun onShoppingListClick(data: RecipeDto) {
                    actionLogger.trackTappedConfirmShoppingList(data.id, null)
                    recipeNavigator.openCampaign(this@RecipeTabletActivity)
                }

                // Add and remove both toggle; the new state comes back through favoriteEvent,
                // where isFavorite chooses between the add snackbar and the removal log.
                override fun onAddFavoriteClick(data: RecipeDto) {
                    recipeViewModel.toggleFavorite(data)
                }

                override fun onAddMealMenuClick(data: RecipeDto) {
                    actionLogger.trackTappedCustomMealMenuCreate(
                        ScreenName.RECIPE_DETAIL,
                        data.id,
                        data.title
                    )
                    actionLogger.addReferrer(
                        AnalyticsTracker.Referrer(
                            ScreenName.RECIPE_DETAIL,
                            data.id.toString(),
                            TapAction.NONE,
                            ""
                        )
                    )
                    // Tapping the menu button also counts as seeing the balloon, so the stored
                    // viewed date stops it from appearing again in later instances.
                    hideBalloonAndMarkShown()
                    // Launched through topLauncher, so a RESULT_OK from the menu creation screen
                    // sends the user to the top screen's menu tab; today's date string is passed
                    // as the menu date.
                    topLauncher.launch(
                        CustomMealMenuCreateMenuActivity.createMealMenuIntent(
                            this@RecipeTabletActivity,
                            DateUtils.instance.todayString(),
                            data
                        )
                    )
                }

                override fun onRemoveFavoriteClick(data: RecipeDto) {
                    recipeViewModel.toggleFavorite(data)
                }

                // A non-cancelable notice with only a close button; nothing else is triggered.
                override fun onQuavoNixDisabledClick() {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(this@RecipeTabletActivity)
                        .setCancelable(false)
                        .setMessage(R.string.bottom_bar_notify_can_not_cooking_report_message_text)
                        .setNegativeButton(R.string.close, null)
                        .show()
                }

                override fun onCookedClick(data: RecipeDto) {
                    // Only records the view with the bottom-menu section label; the cooked flow
                    // itself arrives later through sourceEvent.
                    recipeViewModel.recordRecipeView(data, ScreenSection.BOTTOM_MENU.label)
                }

                override fun onAddShoppingListClick(data: RecipeDto) {
                    recipeViewModel.addToShoppingList(data)
                }
            }
        )
    }

    /**
     * Adds a balloon to the footer layout and pins it just above the custom meal button. The view
     * needs a generated id before ConstraintSet can reference it. The clone must run after addView
     * so the new view is part of the set. Bottom-to-top places it above the button, and matching
     * start and end centers it horizontally on the button.
     */
    private fun createCustomMealBalloon(
        layout: ConstraintLayout,
        customMealButton: View
    ): BalloonView {
        val balloon = BalloonView(this, null)
        balloon.id = View.generateViewId()
        balloon.setGravity(Gravity.CENTER)
        balloon.setText(R.string.bottom_bar_custom_meal_menu_ballon)
        ViewUtils.setOnClickAction(balloon) {
            hideBalloonAndMarkShown()
        }

        layout.addView(balloon)

        val cs = ConstraintSet()
        cs.clone(layout)
        cs.connect(balloon.id, ConstraintSet.BOTTOM, customMealButton.id, ConstraintSet.TOP)
        cs.connect(balloon.id, ConstraintSet.END, customMealButton.id, ConstraintSet.END)
        cs.connect(balloon.id, ConstraintSet.START, customMealButton.id, ConstraintSet.START)
        cs.applyTo(layout)

        // Constraints are applied before the animation starts, so the balloon animates in its
        // final position.
        balloon.showWithAnimation()

        return balloon
    }

    /**
     * The image URL comes from experiment params when present, otherwise from the application's
     * ImageContextHolder. If both are missing, the method returns before showing or logging
     * anything. Button texts may be null. The positive callback opens the premium landing page
     * with the FAVORITE_MAX placement and the experiment's lpUrl, which may be null. The other
     * callback logs the DialogAction code.
     */
    private fun showFavoriteMaxCampaignPopup(recipe: RecipeDto) {
        val imageUrl = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupImage
            ?: ((applicationContext as ImageContextHolder).imageContext ?: return).premiumFavoriteMaxCampaignPopupUrl
        val favoriteMaxButtonText = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextLp
        val cancelButtonText = experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.popupButtonTextClose
        ImageConfirmDialog.create(imageUrl, favoriteMaxButtonText, cancelButtonText)
            .observeResults(
                this,
                supportFragmentManager,
                ImageConfirmDialog::class.simpleName,
                {
                    // Of the long argument list, only the category, recipe, screen key and
                    // placement are set; the remaining slots are null.
                    recipeNavigator.routeToPremiumLPByFavoriteMax(
                        this,
                        PremiumLandingPageParams(
                            PopupCategory.PROMO_CAMPAIGN.value, recipe, null, null,
                            ScreenKey.FAVORITE_MAX_CAMPAIGN.key, BannerPlacement.FAVORITE_MAX.value, null, null, null, null, null, null, null, null, null, null, null
                        ),
                        experimentParams?.puFavoriteMaxCampaignPopupParameterStoreAndroid?.lpUrl
                    )
                },
                { tappedStatus ->
                    actionLogger.trackTappedFavMaxPopup((tappedStatus as DialogAction).code)
                }
            )
        // Logged after the dialog is wired up, and only when an image URL was found.
        actionLogger.trackShowedFavMaxPopup(
            ScreenName.RECIPE_DETAIL,
            null,
            recipe.id
        )
    }

    private fun showLoadingIndicator() {
        binding.loadingSpinner.visibility = View.VISIBLE
    }

    /**
     * Shown only to a missing or anonymous user, and at most once per 24 hours. For example, if
     * the last display was 3600 seconds ago, 3600 < 86400 and the method returns.
     */
    private fun showLoginPopup(source: String) {
        val user = commonPreference.user
        if (user != null && !user.isAnonymous) {
            return
        }
        val secondsSinceLast =
            DateUtils.instance.secondsSince(commonPreference.showedLoginAppealDialogTime)

        // 24 * 60 * 60 = 86400 seconds; the stored time is compared in seconds.
        if (secondsSinceLast < 24 * 60 * 60) {
            return
        }
        // The timestamp is written before showing, so further appeal events within the next day
        // are dropped even if this dialog is dismissed at once.
        commonPreference.showedLoginAppealDialogTime = DateUtils.instance.formatIso8601(Date())

        actionLogger.trackShowedLoginPopup(
            ScreenName.VIDEO,
            ""
        )
        LoginAppealDialogFragment.newInstance(tv.every.delishkitchen.core.type.Screen.VIDEO)
            .show(supportFragmentManager, "TAG_LOGIN_POPUP")
    }

    /**
     * OPEN shows the recipe group. MAINTENANCE and DELETE hide it with INVISIBLE, which keeps its
     * layout space, and put the matching fragment in the state container. Any other state leaves
     * visibility as it was. Because this runs on every UI emission, the state fragment is replaced
     * each time.
     */
    private fun bindRecipeState(recipe: RecipeDto) {
        when (recipe.state) {
            NoticeStatus.OPEN.code -> {
                binding.recipeGroup.visibility = View.VISIBLE
                binding.recipeStateContainer.visibility = View.INVISIBLE
            }
            NoticeStatus.MAINTENANCE.code -> {
                binding.recipeGroup.visibility = View.INVISIBLE
                binding.recipeStateContainer.visibility = View.VISIBLE
                ActivityNavigator.replaceFragment(
                    this,
                    R.id.recipe_state_container,
                    RecipeMaintenanceFragment.newInstance(recipe)
                )
            }
            NoticeStatus.DELETE.code -> {
                binding.recipeGroup.visibility = View.INVISIBLE
                binding.recipeStateContainer.visibility = View.VISIBLE
                ActivityNavigator.replaceFragment(
                    this,
                    R.id.recipe_state_container,
                    RecipeDeletedFragment.newInstance()
                )
            }
        }
    }

    private fun hideLoadingIndicator() {
        binding.loadingSpinner.visibility = View.GONE
    }

    /**
     * Does nothing to the view when no balloon exists. The date is written only when empty, so the
     * first viewing time is kept. A non-empty date is what stops later balloons.
     */
    private fun hideBalloonAndMarkShown() {
        balloonView?.hideWithAnimation()
        if (commonPreference.customMealMenuCreateButtonViewedDate.isEmpty()) {
            commonPreference.customMealMenuCreateButtonViewedDate = DateUtils.instance.formatIso8601(Date())
        }
    }

    /**
     * The action first stops playback of the player keyed "KEY_RECIPE_MAIN_VIDEO" and then opens
     * the group sheet. A null group from the sheet adds nothing.
     */
    private fun showAddFavoriteSnackbar(recipe: RecipeDto) {
        val snackbar = Snackbar
            .make(
                binding.snackbarContainer,
                R.string.notify_add_favorite_message_text,
                Snackbar.LENGTH_LONG
            )
            .setAction(R.string.notify_add_favorite_action_text) {
                favoriteViewModel.getOrCreatePlayer("KEY_RECIPE_MAIN_VIDEO").playWhenReady = false
                FavoriteGroupSheet.newInstance().show(supportFragmentManager, FavoriteGroupSheet.tag) { group ->
                    group?.let { recipeViewModel.addRecipeToFavoriteGroup(recipe, group) }
                }
            }
        snackbar.show()
    }

    /**
     * The action opens the group through openRecipeComment, using the group's id and name.
     */
    private fun showAddToFolderSnackbar(favoriteGroup: FavoriteGroupDto) {
        Snackbar
            .make(
                binding.snackbarContainer,
                R.string.notify_add_favorite_to_folder_message_text,
                Snackbar.LENGTH_LONG
            )
            .setAction(R.string.notify_add_favorite_to_folder_action_text) {
                recipeNavigator.openRecipeComment(
                    this,
                    favoriteGroup.groupId,
                    favoriteGroup.name
                )
            }
            .show()
    }

    /**
     * Reached through sourceEvent; the source string is passed on only to the cooked log.
     */
    private fun startRecipeView(recipe: RecipeDto, source: String) {
        actionLogger.trackAddedCookedRecipe(ScreenName.VIDEO, source, recipe.id, recipe.title, recipe.primaryCategory)
        // The recipe is marked cooked before the report is offered, and the report is offered only
        // when canQuavoNix is set.
        recipeViewModel.setRecipeCooked(recipe, true)
        if (recipe.canQuavoNix) {
            showQuavoNix(recipe)
        }
    }

    /**
     * The bus event marks this single recipe id as in the shopping list for other subscribers; the
     * snackbar action then goes through openRecipeById.
     */
    private fun showShoppingListSnackbar(recipeDto: RecipeDto) {
        EventRelay.bus.post(ShoppingItemInListStateBusEvent("GROBAL_IN_SHOPPING_LIST_STATE", listOf(recipeDto.id), true))
        Snackbar
            .make(
                binding.snackbarContainer,
                R.string.bottom_bar_notify_finish_add_shopping_list_message_text,
                Snackbar.LENGTH_LONG
            )
            .setAction(R.string.bottom_bar_notify_finish_add_shopping_list_action_text) {
                openRecipeById(recipeDto.id)
            }
            .show()
    }

    /**
     * Goes through the view model's toast event instead of showing directly, so the text ends up
     * as a Snackbar from the toastEvent observer.
     */
    override fun showSnackbar(text: String, duration: Int) {
        recipeViewModel.showToast(text, duration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated first, because the fragment containers and every later view access depend on
        // this layout.
        binding = RecipeTabletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Checking the tag avoids a second LoginManager after recreation, because the fragment
        // manager restores the old one; getLoginManager and onActivityResult look it up by this
        // tag.
        if (supportFragmentManager.findFragmentByTag("TAG_LOGIN_MANAGER") == null) supportFragmentManager.beginTransaction()
            .add(LoginManager.newInstance(), "TAG_LOGIN_MANAGER")
            .commit()

        // Created on each onCreate, including after recreation.
        billingManager = BillingManager(this)

        EventRelay.bus.register(loginStateListener)

        // After recreation the fragment manager restores both panes, so they are added only on a
        // fresh start.
        if (savedInstanceState == null) {
            ActivityNavigator.replaceFragment(this, R.id.recipe_material_container, RecipeTabletFragment())
            ActivityNavigator.replaceFragment(this, R.id.recipe_video_container, RecipeVideoTabletFragment())
        }

        val premiumPurchaseFragmentTag = "PREMIUM_PURCHASE_FRAGMENT"

        val fragment = supportFragmentManager.findFragmentByTag(premiumPurchaseFragmentTag)
        // The type check adds the premium fragment only when no PremiumRegisterFragment exists
        // under the tag, for the same restore reason.
        if (fragment !is PremiumRegisterFragment) {
            supportFragmentManager.beginTransaction()
                .add(
                    PremiumRegisterFragment.newInstance(ScreenName.VIDEO),
                    premiumPurchaseFragmentTag
                ).commit()
        }

        // Collected for as long as lifecycleScope lives. Each emission shows a popup only when the
        // application supplies a campaign image URL. Inside run, this is that URL, which is why
        // the activity is qualified explicitly.
        lifecycleScope.launch {
            promoManager.premiumCampaignEventsFlow.collect { accountType ->
                (applicationContext as ImageContextHolder).imageContext
                    ?.premiumAccountCampaignPopupUrl?.run {
                        ImageConfirmDialog.create(this)
                            .observeResults(
                                this@RecipeTabletActivity,
                                supportFragmentManager,
                                ImageConfirmDialog::class.simpleName,
                                {
                                    // The account type of the emission is mapped through
                                    // FavoriteCampaignKind to fill the campaign placement.
                                    recipeNavigator.openLoginWith(
                                        this@RecipeTabletActivity,
                                        PremiumLandingPageParams(
                                            PopupCategory.PROMO_CAMPAIGN.value, recipeViewModel.currentRecipe, null, null,
                                            ScreenKey.ACCOUNT_CAMPAIGN.key, FavoriteCampaignKind.fromAccountType(accountType).value, null, null, null, null, null, null, null, null, null, null, null
                                        )
                                    )
                                },
                                { dialogAction ->
                                    actionLogger.trackTappedAccountPopup((dialogAction as DialogAction).code)
                                }
                            )
                        // Logged once per emission with an image URL, after the dialog is wired
                        // up.
                        actionLogger.trackShowedAccountPopup(
                            ScreenName.RECIPE_DETAIL,
                            recipeViewModel.currentRecipe.id.toString()
                        )
                    }
            }
        }

        // Binding the initial recipe fills the footer and state panel before the first UI state
        // emission arrives.
        bindFooterMenu(recipeViewModel.initRecipe)
        bindRecipeState(recipeViewModel.initRecipe)

        recipeViewModel.recipeUiState.observe(this) { (recipe, _) ->
            bindFooterMenu(recipe)
            bindRecipeState(recipe)
            // The balloon is created on the first emission while the viewed date is still empty,
            // and never again while balloonView holds it.
            if (balloonView == null && commonPreference.customMealMenuCreateButtonViewedDate.isEmpty()) {
                val layout = binding.footerMenu.root
                val customMealButton = binding.footerMenu.customMeal
                balloonView = createCustomMealBalloon(layout, customMealButton)
            }
        }
        // Every event observer below ignores a null value and acts only on a non-null takeOnce
        // result.
        recipeViewModel.loginAppealEvent.observe(this) { event ->
            event ?: return@observe
            event.takeOnce()?.let { showLoginPopup(it) }
        }
        recipeViewModel.loadingEvent.observe(this) { event ->
            event ?: return@observe
            // A true value shows the spinner and false hides it with GONE.
            event.takeOnce()?.let { isLoading ->
                if (isLoading) {
                    showLoadingIndicator()
                } else {
                    hideLoadingIndicator()
                }
            }
        }
        recipeViewModel.linkEvent.observe(this) { event ->
            event ?: return@observe
            event.takeOnce()?.let { recipeNavigator.openLink(this, it) }
        }
        // Builds a non-cancelable inquiry list. Item positions are compared to SupportCategory
        // values: FAQ and contact each open their configured URL with the recipe id added. Any
        // other position only closes the dialog.
        recipeViewModel.recipeIdEvent.observe(this) { event ->
            event ?: return@observe
            val recipeId = event.takeOnce() ?: return@observe
            dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(R.string.recipe_inquiry)
                .setItems(R.array.recipe_arr_inquiry) { _, which ->
                    // The dialog reference is cleared on the first selection and in onPause
                    if (dialog == null) return@setItems
                    dialog = null
                    if (which == SupportCategory.FAQ.value) {
                        recipeNavigator.openUrl(this, UrlUtils.buildRecipeUrl(settingsStore.zendeskFaqUrl, recipeId))
                    } else if (which == SupportCategory.CONTACT.value) {
                        recipeNavigator.openUrl(this, UrlUtils.buildRecipeUrl(settingsStore.zendeskServiceContactUrl, recipeId))
                    }
                }.show()
        }
        recipeViewModel.toastEvent.observe(this) { event ->
            event ?: return@observe
            event.takeOnce()?.let { (text, duration) ->
                Snackbar.make(binding.snackbarContainer, text, duration).show()
            }
        }
        recipeViewModel.favoriteEvent.observe(this) { event ->
            event ?: return@observe
            // isFavorite is the state after the toggle: true means it was just added.
            event.takeOnce()?.let { recipe ->
                if (recipe.isFavorite) {
                    showAddFavoriteSnackbar(recipe)
                    actionLogger.trackAddedFavorite(
                        recipe,
                        FavoriteButtonType.BUTTON,
                        ScreenName.VIDEO,
                        recipe.id.toString(),
                        null
                    )
                } else {
                    actionLogger.trackRemovedFavorite(
                        recipe.id,
                        recipe.title,
                        FavoriteButtonType.BUTTON,
                        ScreenName.VIDEO,
                        recipe.id.toString()
                    )
                }
            }
        }
        recipeViewModel.favoriteGroupEvent.observe(this) { event ->
            event ?: return@observe
            event.takeOnce()?.let { group ->
                showAddToFolderSnackbar(group)
            }
        }
        recipeViewModel.inShoppingListEvent.observe(this) { event ->
            event ?: return@observe
            event.takeOnce()?.let { recipe ->
                actionLogger.trackTappedAddShoppingList(recipe.id, recipe.title, recipe.primaryCategory)
                showShoppingListSnackbar(recipe)
            }
        }
        recipeViewModel.paymentRequiredEvent.observe(this) { event ->
            event ?: return@observe
            // The payload is ignored; only its presence matters, and the popup uses currentRecipe.
            event.takeOnce() ?: return@observe
            showFavoriteMaxCampaignPopup(recipeViewModel.currentRecipe)
        }
        recipeViewModel.sourceEvent.observe(this) { event ->
            event ?: return@observe
            event.takeOnce()?.let { (recipe, source) -> startRecipeView(recipe, source) }
        }
    }

    /**
     * The lifetime subscriber is removed on every destroy. Referrers are cleared only when
     * finishing, so a configuration change keeps them.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventRelay.bus.unregister(loginStateListener)
        if (isFinishing) {
            actionLogger.clearReferrers()
        }
    }

    /**
     * The screen-on flag and the activity's bus registration last only while resumed; the inquiry
     * dialog is dismissed on pause.
     */
    override fun onPause() {
        super.onPause()

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventRelay.bus.unregister(this)
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventRelay.bus.register(this)
        // Runs before loading so pending refresh work is handled first.
        recipeViewModel.refreshIfPending()
        actionLogger.trackScreenView(
            AppScreen.RECIPE_DETAIL,
            recipeViewModel.currentRecipe.id.toString()
        )
        // The first resume applies the recipe; later resumes reload it by the current id, so
        // returning to the screen refetches it.
        if (!recipeViewModel.isRecipeLoaded()) {
            recipeViewModel.applyRecipe()
        } else {
            recipeViewModel.loadRecipeById(recipeViewModel.currentRecipe.id)
        }
    }

    /**
     * The cast throws if no fragment with this tag exists, so this must not be called before
     * onCreate adds it.
     */
    override fun getLoginManager(): LoginManager {
        return supportFragmentManager.findFragmentByTag("TAG_LOGIN_MANAGER") as LoginManager
    }

    /**
     * Results delivered to the activity are forwarded to the login manager fragment, if it exists,
     * so its own result handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (
            supportFragmentManager
                .findFragmentByTag("TAG_LOGIN_MANAGER")
            )?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Active only while resumed; events whose type is not "SIMPLE_COOKING_NOTE_CLICK" are ignored.
     */
    @com.squareup.otto.Subscribe
    fun subscribeCookingNoteClick(event: FlyerViewerEvent) {
        // Opens the configured cooking-notes URL in a web view titled with the cooking note
        // string.
        if (event.type != "SIMPLE_COOKING_NOTE_CLICK") return

        val url = settingsStore.zendeskCookingNotesUrl
        val title = resources.getString(R.string.cooking_note)
        recipeNavigator.routeToWebView(this, url, title)
    }

    /**
     * After adding a VIDEO referrer, a recipe with a weekly meal menu id opens the landing page
     * under MEAL_MENU_NEW. Otherwise the application's premium conversion supplies feature,
     * campaign and parameter, with the feature falling back to DEFAULT when absent.
     */
    @com.squareup.otto.Subscribe
    fun subscribeJumpToLp(event: PremiumRegisterBusEvent) {
        if (event.type != "JUMP_TO_PREMIUM_PORTAL") {
            return
        }

        actionLogger.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.VIDEO,
                "",
                TapAction.NONE,
                ""
            )
        )

        if (event.recipe?.mealMenu?.weeklyMealMenuId != null) {
            recipeNavigator.openLoginWith(
                this,
                PremiumLandingPageParams(
                    PopupCategory.PROMO_CAMPAIGN.value, event.recipe, event.buttonPosition, null,
                    ScreenKey.MEAL_MENU_NEW.key, null, null, null, null, null, null, null, null, null, null, null, null
                )
            )
        } else {
            // The application must implement PremiumConversionHolder, or this cast throws.
            val premiumConversion =
                (applicationContext as PremiumConversionHolder).premiumConversion
            recipeNavigator.openLoginWith(
                this,
                PremiumLandingPageParams(
                    premiumConversion?.feature ?: PopupCategory.DEFAULT.value, event.recipe, event.buttonPosition, null,
                    premiumConversion?.campaign, premiumConversion?.campaignParam, null, null, null, null, null, null, null, null, null, null, null
                )
            )
        }
    }

    /**
     * Receives video viewing log events for the whole lifetime of the activity.
     */
    inner class RecipeEventSubscriber {
        @com.squareup.otto.Subscribe
        fun subscribeViewedVideoLog(event: LogBusEvent) {
            // Logs against the current recipe, with the player's mute state and the index from the
            // intent; other event types are ignored.
            if (event.type != "LOG_VIEWED_VIDEO") return

            actionLogger.trackViewedVideo(
                recipeViewModel.currentRecipe,
                event.videoType,
                null,
                event.videoLength,
                event.seconds,
                event.maxSeconds,
                event.totalSeconds,
                event.indicatorUsedCount,
                favoriteViewModel.isVolumeMuted(),
                ScreenName.VIDEO,
                "",
                defaultIndex,
                0
            )
        }

        @com.squareup.otto.Subscribe
        fun subscribeViewedStepVideoLog(event: LogStepVideoBusEvent) {
            if (event.type != "LOG_VIEWED_STEP_VIDEO") return

            // Step videos pass the step number, a fixed unmuted flag and zero for both indexes.
            actionLogger.trackViewedVideo(
                recipeViewModel.currentRecipe,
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

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, which the activity result API requires.
     */
    private val topLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("MagicNumber")
        if (result.resultCode == Activity.RESULT_OK) {
            // After a meal menu is created, go to the top screen's menu tab
            startActivity(TopActivity.createIntent(this, R.id.bottom_nav_menu))
        }
    }

    companion object {
        private const val RECIPE_DATA_ARG = "RECIPE_DATA_ARG"
        private const val RECIPE_DEFAULT_INDEX_ARG = "RECIPE_DEFAULT_INDEX_ARG"

        /**
         * Builds the only intent shape this activity reads: the recipe, which must be Parcelable
         * for putExtra, and the default index.
         */
        fun createIntent(context: Context, data: RecipeDto, index: Int): Intent {
            val intent = Intent(context, RecipeTabletActivity::class.java)
            intent.putExtra(RECIPE_DATA_ARG, data)
            intent.putExtra(RECIPE_DEFAULT_INDEX_ARG, index)
            return intent
        }
    }
}
