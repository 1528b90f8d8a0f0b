/*
 * Runs the premium subscription purchase and restore flows for a host activity and then opens the
 * screen the purchase was started from. Requests arrive as one-shot events on an activity-scoped
 * PremiumRegisterViewModel, which onCreate observes: a register event starts a Play Billing
 * purchase, and a campaign event restores from the latest subscription purchase record. Purchase
 * results come back through onPurchasesUpdated, which sends the encoded purchase to the payment
 * API, records analytics, saves the returned payment state and then routes by the stored request.
 * The purchasing flag and premiumRegisterEvent carry state between the request and the billing
 * callback, and premiumRegisterEvent survives recreation through the saved-instance Bundle.
 */
package app.listing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.FavoriteApi
import app.api.PaymentApi
import app.api.RecipeApi
import app.config.AppConfig
import app.config.BaseFragment
import app.core.AdjustTracker
import app.core.DateUtils
import app.core.UserPropertiesLogger
import logging.ErrorLogger
import app.event.EventRelay
import app.event.StringBusEvent
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import app.logging.EventName
import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenName
import app.menu.ScreenKey
import app.menu.ScreenTab
import app.menu.SearchType
import app.menu.SortOrder
import navigation.AppRouter
import network.parseError
import app.param.StringValueHolder
import app.portal.OnboardingLogParams
import app.recipe2.MessageDialog
import app.util.RecipeViewerLauncher
import util.once.SingleUseHolder
import billing.BillingHost
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.type.ContentType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import retrofit2.HttpException
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.payment.PaymentRequest
import tv.every.delishkitchen.core.model.payment.PutPaymentState
import tv.every.delishkitchen.feature_favorite.FavoriteActivity
import tv.every.delishkitchen.feature_menu.type.MealMenuType
import tv.every.delishkitchen.feature_menu.ui.create.CustomMealMenuCreateMenuActivity
import tv.every.delishkitchen.features.healthcare.ui.advice.HealthcareAdviceActivity
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioActivity
import tv.every.delishkitchen.features.healthcare.ui.target.HealthcareTargetRegistrationActivity
import tv.every.delishkitchen.ui.category.CategoryActivity
import tv.every.delishkitchen.ui.premium.LongTermPlanThanksPageActivity
import tv.every.delishkitchen.ui.premium.PremiumThanksPageActivity
import tv.every.delishkitchen.ui.search.SearchResultActivity
import tv.every.delishkitchen.ui.top.TopActivity
import tv.every.delishkitchen.ui.top.premium.PremiumOnboardingActivity
import java.util.Calendar

/**
 * The host activity must implement BillingHost, because every billing call casts activity to it
 * and a non-BillingHost activity makes that cast throw ClassCastException.
 */
class PremiumRegisterFragment :
    BaseFragment(),
    PurchasesUpdatedListener {
    /**
     * Read on first access from the Bundle that newInstance builds; requireArguments() throws if
     * the fragment was created without arguments.
     */
    private val screenArg: ScreenName by lazy {
        requireArguments().getSerializable("key_arg_screen") as ScreenName
    }

    private var progressDialog: MessageDialog? = null
    /**
     * Guards against starting a second purchase or restore while one is in flight.
     * onPurchasesUpdated clears it on every billing result, and the restore path clears it on a
     * missing history record or a failed request.
     */
    private var purchasing = false
    /**
     * The request that started the current purchase, kept because onPurchasesUpdated receives only
     * the billing result and needs this to build the server payload and pick the destination
     * screen. It is written to the saved state and read back in onCreate.
     */
    private var premiumRegisterEvent: PremiumRegisterParams? = null
    /**
     * Scoped to the activity, so other fragments of the same activity post purchase requests into
     * it and read the error events this fragment posts.
     */
    private val premiumViewModel: PremiumRegisterViewModel by activityViewModel()
    private val recipeRepository: RecipeApi by inject()
    private val paymentRepository: PaymentApi by inject()
    private val favoriteRepository: FavoriteApi by inject()
    /**
     * Receives the purchase-check flag before a purchase starts and the payment state that the
     * server returns after it.
     */
    private val progressController: CommonPrefs by inject()
    private val billingSession: SettingsStore by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val navigator: AppRouter by inject()

    /**
     * Opens the privacy policy page in the web view; nothing happens when the fragment is detached
     * and context is null.
     */
    private fun openPrivacyPolicy() {
        context?.let { nonNullContext ->
            navigator.routeToWebView(
                nonNullContext,
                "${AppConfig.WEBVIEW_BASE_URL}/privacy",
                resources.getString(R.string.setting_privacy_policy),
            )
        }
    }

    private fun openPremiumTerms() {
        context?.let { nonNullContext ->
            navigator.routeToWebView(
                nonNullContext,
                AppConfig.WEBVIEW_PREMIUM_TERMS_URL,
                getString(R.string.setting_premium_terms),
            )
        }
    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws after the
     * state has been saved. Clearing the field lets showProgressDialog create a fresh dialog next
     * time.
     */
    private fun dismissProgressDialog() {
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    /**
     * Appends a recipe viewer for recipeId to the given back stack and starts the whole stack, so
     * the viewer sits on top of the screens already in the list. The request runs on
     * Dispatchers.IO because getRecipe is a network call.
     */
    private fun startRecipeActivities(
        intents: MutableList<Intent>,
        recipeId: Long,
    ) {
        context?.let { nonNullContext ->
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // The result's data.recipe becomes the only entry of the viewer list, opened
                    // at index 0.
                    val recipeDto = recipeRepository.getRecipe(recipeId, true)
                    intents.add(
                        RecipeViewerLauncher.createIntent(
                            context = nonNullContext,
                            recipes = listOf(recipeDto.data.recipe),
                            initialIndex = 0,
                        ),
                    )
                    // startActivities treats the array as a back stack: the last intent is shown
                    // and the earlier ones sit behind it.
                    ContextCompat.startActivities(nonNullContext, intents.toTypedArray())
                } catch (e: Exception) {
                    // If loading the recipe fails, the stack is still started, so the user at
                    // least reaches the screens already in the list, such as the top screen.
                    ErrorLogger.logError(e, "error.")
                    ContextCompat.startActivities(nonNullContext, intents.toTypedArray())
                }
            }
        }
    }

    /**
     * Routing after a purchase from the favorites-limit campaign. Two banner placements open the
     * favorites tab directly; otherwise, if a recipeId is present, it first saves that recipe as a
     * favorite and then continues like the normal routing. With no recipeId and another placement,
     * nothing is started.
     */
    private fun startFavoriteBannerActivities() {
        premiumRegisterEvent?.let { premiumRegisterParams ->
            context?.let { nonNullContext ->
                if (premiumRegisterParams.campaignParam ==
                    BannerPlacement.FAVORITE_MYRECIPE_BANNER.value
                ) {
                    // The banner placement opens only the top screen on its favorites tab.
                    ContextCompat.startActivities(
                        nonNullContext,
                        arrayOf(
                            TopActivity.createIntent(nonNullContext, R.id.bottom_nav_favorite),
                        ),
                    )
                    return
                } else if (premiumRegisterParams.campaignParam ==
                    BannerPlacement.FAVORITE_MYRECIPE_BLOCKED.value
                ) {
                    // The blocked placement also stacks FavoriteActivity with id 0L and an empty
                    // name on top of the favorites tab.
                    ContextCompat.startActivities(
                        nonNullContext,
                        arrayOf(
                            TopActivity.createIntent(nonNullContext, R.id.bottom_nav_favorite),
                            FavoriteActivity.createIntent(nonNullContext, 0L, ""),
                        ),
                    )
                    return
                }

                // The Top intent is built ahead of time so that startRecipeActivities can put the
                // recipe viewer above it.
                premiumRegisterParams.recipeId?.let { recipeId ->
                    val intents = mutableListOf<Intent>()
                    intents.add(
                        TopActivity.createIntent(nonNullContext),
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        runCatching {
                            // Adds the recipe the user tried to favorite before the limit stopped
                            // them. Success and failure both end on a screen.
                            favoriteRepository.addFavorite(PutFavorite(recipeId))
                        }.onSuccess {
                            // After the favorite is saved, a category search or keyword search in
                            // the stored request takes priority over opening the recipe.
                            if (premiumRegisterParams.parentCategoryId != null &&
                                premiumRegisterParams.selectedCategoryId != null
                            ) {
                                startSearchCategoryActivities()
                                return@launch
                            } else if (premiumRegisterParams.searchKeyword != null) {
                                startKeywordSearchActivities()
                                return@launch
                            }

                            // Reached only when neither category ids nor a keyword were stored;
                            // opens Top with the recipe viewer on top.
                            startRecipeActivities(intents, recipeId)
                        }.onFailure { throwable ->
                            ContextCompat.startActivity(
                                nonNullContext,
                                PremiumThanksPageActivity.createIntent(nonNullContext),
                                null,
                            )
                            // When the favorite could not be added, the user still lands on the
                            // purchase thanks page and the error is recorded.
                            ErrorLogger.recordException(throwable)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the healthcare tab and, depending on the banner placement in the stored request, one
     * healthcare screen on top of it. Three groups of placements are handled: advice, meal record
     * and target registration.
     */
    private fun startHealthcareActivities() {
        premiumRegisterEvent?.let { params ->
            context?.let { nonNullContext ->
                val intents = mutableListOf<Intent>()
                intents.add(
                    TopActivity.createIntent(nonNullContext, R.id.bottom_nav_healthcare),
                )
                val campaignParam = params.campaignParam
                // All three advice placements open the advice screen with the same date and tab
                // inputs.
                if (campaignParam == BannerPlacement.HEALTHCARE_HOME_ADVICE_BUTTON.value ||
                    campaignParam == BannerPlacement.HEALTHCARE_ADVICE_NUTRIENT_GRAPH.value ||
                    campaignParam == BannerPlacement.HEALTHCARE_ADVICE_BANNER.value
                ) {
                    // Falls back to today, formatted as yyyy-MM-dd, for example 2024-05-01 style,
                    // when the request carries no healthcare date; the tab falls back to position
                    // 0.
                    val date = params.healthcareDate
                        ?: DateUtils.INSTANCE.formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
                    val tabPosition = params.healthcareTabPosition ?: 0
                    intents.add(
                        HealthcareAdviceActivity
                            .createIntent(
                                nonNullContext,
                                date,
                                tabPosition,
                            ),
                    )
                } else if (campaignParam == BannerPlacement.HEALTHCARE_MEAL_RECORD_NUTRIENT_GRAPH.value ||
                    campaignParam == BannerPlacement.HEALTHCARE_MEAL_RECORD_MY_MENU.value
                ) {
                    // A missing record id is passed as 0L. needEdit is true only for the
                    // MY_MENU placement.
                    intents.add(
                        HealthcareObviVioActivity
                            .createRecordIntent(
                                context = nonNullContext,
                                recordId = params.healthcareRecordId ?: 0L,
                                needEdit =
                                    params.campaignParam == BannerPlacement.HEALTHCARE_MEAL_RECORD_MY_MENU.value,
                            ),
                    )
                } else if (campaignParam == BannerPlacement.HEALTHCARE_TARGET_COURSE_DIET.value ||
                    campaignParam == BannerPlacement.HEALTHCARE_SETTING_COURSE_DIET.value
                ) {
                    // isEdit is true only for the settings placement and false for the target
                    // placement.
                    intents.add(
                        HealthcareTargetRegistrationActivity
                            .createIntent(
                                nonNullContext,
                                params.campaignParam == BannerPlacement.HEALTHCARE_SETTING_COURSE_DIET.value,
                            ),
                    )
                }
                // If no placement matched, the list holds only the Top intent, so just the
                // healthcare tab opens.
                ContextCompat.startActivities(nonNullContext, intents.toTypedArray())
            }
        }
    }

    /**
     * Opens the category screen for the stored parent and child category ids above the search tab.
     * It does nothing unless both ids are non-null, which the callers also check before calling
     * it.
     */
    private fun startSearchCategoryActivities() {
        premiumRegisterEvent?.let { params ->
            if (params.parentCategoryId != null &&
                params.selectedCategoryId != null
            ) {
                context?.let { nonNullContext ->
                    ContextCompat.startActivities(
                        nonNullContext,
                        arrayOf(
                            TopActivity.createIntent(nonNullContext, R.id.bottom_nav_search),
                            CategoryActivity.createIntent(
                                context = nonNullContext,
                                parentId = params.parentCategoryId,
                                selectedChildId = params.selectedCategoryId,
                                screenTab = ScreenTab.FIND_CATEGORY,
                                contentType = ContentType.SCENE.value,
                                isRecipeId = true,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Opens the meal menu tab with the premium custom meal menu creator for today on top.
     * requireContext() throws if the fragment is already detached when this runs.
     */
    private fun startMealMenuActivities() {
        // The purchase-check flag is set to true again here, after onPurchasesUpdated has cleared
        // it.
        progressController.setPurchaseCheckUser(true)
        ContextCompat.startActivities(
            requireContext(),
            mutableListOf(
                TopActivity
                    .createIntent(requireContext(), R.id.bottom_nav_menu),
                CustomMealMenuCreateMenuActivity.createMealMenuIntent(
                    context = requireContext(),
                    dateString = DateUtils.INSTANCE.todayString(),
                    recipeDto = null,
                    mealMenuType = MealMenuType.PREMIUM_MEAL_MENU,
                ),
            ).toTypedArray(),
        )
    }

    /**
     * Opens keyword search results for the stored keyword, using the default sort order, above the
     * search tab; a null keyword or context starts nothing.
     */
    private fun startKeywordSearchActivities() {
        premiumRegisterEvent?.let { params ->
            params.searchKeyword?.let { keyword ->
                context?.let { nonNullContext ->
                    ContextCompat.startActivities(
                        nonNullContext,
                        arrayOf(
                            TopActivity.createIntent(nonNullContext, R.id.bottom_nav_search),
                            SearchResultActivity.createIntent(
                                context = nonNullContext,
                                keyword = keyword,
                                from = ScreenTab.FIND,
                                searchType = SearchType.KEYWORD,
                                sortType = SortOrder.companion.default.key,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Starts a new subscription purchase. The result does not come back from this call but through
     * onPurchasesUpdated, which is why the request is kept in premiumRegisterEvent first.
     */
    private fun handlePremiumRegisterEvent(event: PremiumRegisterParams) {
        // A second tap while a purchase is in flight is ignored until onPurchasesUpdated clears
        // the flag.
        if (purchasing) return
        purchasing = true
        premiumRegisterEvent = event
        val billingManager = (activity as BillingHost).billingManager
        val productId = event.productId ?: return
        // Sets the purchase-check flag to true before the billing UI opens; onPurchasesUpdated
        // sets it back to false.
        progressController.setPurchaseCheckUser(true)
        // launchPurchaseFlow is called inside a coroutine tied to the fragment lifecycle, so
        // leaving the fragment cancels a launch that has not finished.
        lifecycleScope.launch {
            billingManager.launchPurchaseFlow(
                productId = productId,
                productType = "subs",
            )
        }
    }

    /**
     * Restores an existing subscription instead of buying one. It reads the account's subscription
     * purchase history and hands the result to onSubsPurchaseHistory.
     */
    private fun startBillingFlow(event: PremiumRegisterParams) {
        // The context is captured now and passed to the callback, because the history query
        // answers asynchronously.
        val nonNullContext = context ?: return
        if (purchasing) return
        purchasing = true
        premiumRegisterEvent = event

        (activity as BillingHost)
            .billingManager
            .queryPurchaseHistory("subs") { _, purchaseHistoryRecords ->
                onSubsPurchaseHistory(
                    event,
                    nonNullContext,
                    purchaseHistoryRecords,
                )
            }
    }

    /**
     * Sends the first subscription history record to the server as a restore, then routes like a
     * fresh purchase. The routing differs from onPurchasesUpdated: there is no change-plan branch,
     * and the meal-menu campaigns are checked last.
     */
    private fun onSubsPurchaseHistory(
        event: PremiumRegisterParams,
        context: Context,
        purchaseHistoryRecords: MutableList<PurchaseHistoryRecord>?,
    ) {
        // A null history list returns without showing an error or clearing the purchasing flag.
        if (purchaseHistoryRecords == null) return

        // Only the first record is used; an empty list is treated as having no subscription to
        // restore.
        val subsPurchaseHistory = purchaseHistoryRecords.getOrNull(0)
        if (subsPurchaseHistory == null) {
            // Reports "no purchase history" through the shared view model and clears the flag so
            // that the user can try again.
            premiumViewModel.premiumErrorEvent.postValue(
                SingleUseHolder(getString(R.string.premium_purchase_history_error)),
            )
            purchasing = false
            return
        }

        showProgressDialog()

        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                // The record's original JSON is Base64-encoded and sent with its signature, and
                // the platform string is fixed to "android".
                paymentRepository.restorePaymentState(
                    PutPaymentState(
                        "android",
                        Base64.encodeToString(subsPurchaseHistory.originalJson.toByteArray(), Base64.DEFAULT),
                        subsPurchaseHistory.signature,
                    ),
                )
            }.onSuccess {
                // The restore event is tracked only when the server response includes a payment
                // context, and it carries that context's premium price.
                it.meta.paymentContext?.let { paymentContext ->
                    AdjustTracker.instance.trackEvent(
                        EventName.RESTORED_IN_APP,
                        null, null, null, null,
                        analyticsTracker.lastReferrer,
                        null,
                        paymentContext.premiumPrice,
                        null, null, null, null, null, null, null, null, null, null,
                    )
                }
                // The server's payment state is saved before routing, so the screens opened next
                // see the restored premium state.
                progressController.setPaymentState(it.data.paymentState)
                analyticsTracker.reportPremiumPurchased()
                // Route to the screen the purchase was started from.
                if (event.campaign == ScreenKey.FAVORITE_MAX_CAMPAIGN.key) {
                    // The favorites-limit campaign is checked first and takes priority over stored
                    // category ids or keywords.
                    startFavoriteBannerActivities()
                } else if (event.campaign != ScreenKey.MEAL_MENU_NEW.key &&
                    event.campaign != ScreenKey.MEAL_MENU_TRIAL.key
                ) {
                    // For campaigns other than the meal-menu ones, stored category ids win over a
                    // stored keyword, and both win over the campaign-specific screens.
                    if (event.parentCategoryId != null && event.selectedCategoryId != null) {
                        startSearchCategoryActivities()
                    } else if (event.searchKeyword != null) {
                        startKeywordSearchActivities()
                    } else if (event.campaign != ScreenKey.HEALTHCARE.key &&
                        event.campaign != ScreenKey.HEALTHCARE_ADVICE.key &&
                        event.campaign != ScreenKey.HEALTHCARE_COURSE.key
                    ) {
                        // The premium campaign stacks the onboarding screen on top of Top.
                        if (event.campaign == ScreenKey.PREMIUM_CAMPAIGN.key) {
                            val intents = mutableListOf(TopActivity.createIntent(context))
                            ContextCompat.startActivities(
                                requireContext(),
                                appendPremiumOnboarding(intents).toTypedArray(),
                            )
                        } else {
                            // For other campaigns the recipe viewer opens above Top when a
                            // recipeId was stored; otherwise only the thanks page opens.
                            val intents = mutableListOf(TopActivity.createIntent(context))
                            event.recipeId?.let { recipeId ->
                                startRecipeActivities(intents, recipeId)
                            } ?: run {
                                ContextCompat.startActivity(
                                    context,
                                    PremiumThanksPageActivity.createIntent(context),
                                    null,
                                )
                            }
                        }
                    } else {
                        // Reached only for the three healthcare campaigns.
                        startHealthcareActivities()
                    }
                } else {
                    // Reached only for the meal-menu new and trial campaigns.
                    startMealMenuActivities()
                }
            }.onFailure { throwable ->
                ErrorLogger.recordException(throwable)
                // Only HTTP errors whose body parses into an error message are shown to the user;
                // any other failure is only recorded.
                if (throwable is HttpException) {
                    throwable.response()?.parseError()?.let { error ->
                        premiumViewModel.premiumErrorEvent.postValue(
                            SingleUseHolder(error.message),
                        )
                    }
                }
                // Clearing the flag here lets the user retry the restore after a failure.
                dismissProgressDialog()
                purchasing = false
            }
        }
    }

    /**
     * Adds the premium onboarding screen, carrying the request's tracking fields, to the given
     * list and returns that same list. Null string fields become empty strings. Without a stored
     * request the list comes back unchanged.
     */
    private fun appendPremiumOnboarding(intents: MutableList<Intent>): List<Intent> =
        premiumRegisterEvent?.let { event ->
            val nonNullContext = requireContext()
            val onboardingLogParams =
                OnboardingLogParams(
                    event.feature ?: "",
                    event.campaign ?: "",
                    event.campaignParam ?: "",
                    event.layoutVersion ?: "",
                    event.recipeId,
                    event.buttonPosition?.value,
                )
            intents.add(
                PremiumOnboardingActivity
                    .createIntent(nonNullContext, onboardingLogParams),
            )
            intents
        } ?: intents

    /**
     * Creates the dialog only once; a second call while it is shown does nothing. If
     * fragmentManager is null, no dialog is shown and the field stays null.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            fragmentManager?.let { manager ->
                val dialog =
                    MessageDialog.Factory(null).newInstance(
                        getString(R.string.premium_register_progress),
                    )
                dialog.show(manager, MessageDialog.getDialogTag())
                progressDialog = dialog
            }
        }
    }

    /**
     * Restores the stored request first, then subscribes to the view model's four events using
     * this fragment as the lifecycle owner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the request lets a billing result that arrives after recreation still be
        // matched to the screen it came from.
        savedInstanceState?.let {
            premiumRegisterEvent = it.getParcelable(STATE_PREMIUM_REGISTER_EVENT)
        }
        // A null holder or a null from takeOnce() skips the handler, so the purchase is not
        // started twice from the same event.
        premiumViewModel.premiumRegisterEvent.observe(this) { holder ->
            holder ?: return@observe
            holder.takeOnce()?.let { params ->
                handlePremiumRegisterEvent(params)
                // The tap is tracked after handlePremiumRegisterEvent returns, even when that call
                // ignored the tap because a purchase was in flight.
                analyticsTracker.trackTappedPremiumPurchase(
                    0,
                    params.sectionId,
                    params.buttonPosition?.value,
                    screenArg,
                    "",
                    params.mealMenuDto?.id,
                    params.recipeId,
                    params.feature,
                    params.campaign,
                    params.campaignParam,
                    params.layoutVersion,
                    params.productId,
                    params.layoutId,
                )
            }
        }

        // The campaign event starts a restore, and the tap is tracked under the refund analytics
        // event.
        premiumViewModel.campaignRegisterEvent.observe(this) { holder ->
            holder ?: return@observe
            holder.takeOnce()?.let { params ->
                startBillingFlow(params)
                analyticsTracker.trackTappedPremiumRefund(
                    0,
                    params.buttonPosition?.value,
                    screenArg,
                    "",
                    params.mealMenuDto?.id,
                )
            }
        }

        // The done event opens the premium terms page.
        premiumViewModel.registerDoneEvent.observe(this) {
            openPremiumTerms()
        }

        // The result event opens the privacy policy page.
        premiumViewModel.registerResultEvent.observe(this) {
            openPrivacyPolicy()
        }
    }

    /**
     * The bus registration is paired with the unregister in onStop, so the fragment is on the bus
     * only while it is started.
     */
    override fun onStart() {
        super.onStart()
        EventRelay.bus.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventRelay.bus.unregister(this)
    }

    /**
     * Keeps the in-flight request across process death or recreation; it is read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        premiumRegisterEvent?.let {
            outState.putParcelable(STATE_PREMIUM_REGISTER_EVENT, it)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Adds this fragment as a purchase listener each time it resumes; onPause removes it, so the
     * two calls stay paired.
     */
    override fun onResume() {
        super.onResume()
        (
            activity as
                BillingHost
        ).billingManager.addListener(this)
    }

    override fun onPause() {
        super.onPause()
        (
            activity as
                BillingHost
        ).billingManager.removeListener(this)
    }

    /**
     * Handles the billing result of a purchase that handlePremiumRegisterEvent started. On success
     * it registers the purchase with the server, queries the purchase history to tell a first
     * purchase from a repurchase, records analytics and the payment log, saves the payment state
     * and routes to a destination screen.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // Both flags are cleared for every response code, so cancelled or failed purchases also
        // unblock the next tap.
        purchasing = false
        progressController.setPurchaseCheckUser(false)
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null purchase list, an empty list and a missing stored request are each
                // recorded as exceptions and end the handling without a server call.
                if (purchases == null) {
                    ErrorLogger.recordException(Exception("onPurchasesUpdated :purchases is null."))
                    return
                }

                // Only the first purchase in the list is sent to the server.
                val purchase = purchases.getOrNull(0)
                if (purchase == null) {
                    ErrorLogger.recordException(Exception("onPurchasesUpdated :purchase is null."))
                    return
                }

                val event = premiumRegisterEvent
                if (event == null) {
                    ErrorLogger.recordException(Exception("onPurchasesUpdated :premiumRegisterEvent is null."))
                    return
                }

                // The dialog stays visible during the server call; only the failure branch
                // dismisses it.
                showProgressDialog()

                // Carries the encoded purchase JSON and signature together with the tracking
                // fields of the stored request, so the server can attribute the purchase.
                val putPaymentState =
                    PutPaymentState(
                        "android",
                        Base64.encodeToString(purchase.originalJson.toByteArray(), Base64.DEFAULT),
                        purchase.signature,
                        event.sectionId,
                        event.buttonPosition?.value,
                        event.recipeId,
                        event.campaign,
                        event.campaignParam,
                        event.feature,
                        event.layoutId,
                        event.layoutVersion,
                    )

                lifecycleScope.launch {
                    runCatching {
                        // The network call runs on IO, while the success and failure handlers run
                        // back on the fragment's main-thread scope.
                        withContext(Dispatchers.IO) {
                            paymentRepository.updatePaymentState(putPaymentState)
                        }
                    }.onSuccess { paymentStateDto ->
                        context?.let { nonNullContext ->
                            val applicationCtx = nonNullContext.applicationContext
                            // The application object must implement StringValueHolder; its string
                            // is used as the campaign parameter for tracking and the payment log.
                            val campaignParam = (applicationCtx as StringValueHolder).stringValue

                            (activity as BillingHost)
                                .billingManager
                                .queryPurchaseHistory("subs") { _, purchaseHistoryRecords ->
                                    if (purchaseHistoryRecords == null) {
                                        // A null history list stops everything after the server
                                        // update, including analytics, the payment state update
                                        // and routing.
                                        return@queryPurchaseHistory
                                    }
                                    // More than one history record counts as a repurchase; for
                                    // example, two records give REPURCHASED_IN_APP, and one record
                                    // gives PURCHASED_IN_APP_FIRST.
                                    val isRepurchase = purchaseHistoryRecords.size > 1
                                    AdjustTracker.instance.trackEvent(
                                        if (isRepurchase) {
                                            EventName.REPURCHASED_IN_APP
                                        } else {
                                            EventName.PURCHASED_IN_APP_FIRST
                                        },
                                        null, null, null, null,
                                        analyticsTracker.lastReferrer,
                                        null,
                                        event.price,
                                        null, null,
                                        campaignParam,
                                        null, null, null, null, null, null, null,
                                    )
                                    // Records the premium registration as a user-properties event
                                    // with the section and button position.
                                    UserPropertiesLogger.INSTANCE.trackEvent(
                                        AnalyticsEvent.RegisterPremium(
                                            event.sectionId,
                                            event.buttonPosition?.value,
                                        ),
                                    )
                                    analyticsTracker.trackPurchasedInApp(
                                        isRepurchase,
                                        event.price?.toFloat(),
                                        campaignParam,
                                        purchase.isAutoRenewing,
                                    )
                                    // The payment log is sent in its own coroutine, so routing
                                    // does not wait for it; its failure is only recorded.
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        try {
                                            paymentRepository.createPaymentLog(
                                                PaymentRequest(
                                                    campaignParam ?: "",
                                                    isRepurchase,
                                                    event.price.toString(),
                                                ),
                                            )
                                        } catch (e: Exception) {
                                            ErrorLogger.recordException(e)
                                        }
                                    }
                                    // The payment state is saved before routing, so the
                                    // destination screens see premium access.
                                    progressController.setPaymentState(paymentStateDto.data.paymentState)

                                    // Route to the screen the purchase was started from.
                                    if (event.campaign == ScreenKey.FAVORITE_MAX_CAMPAIGN.key) {
                                        // The order of these checks decides the screen: favorites
                                        // campaign, then meal menu, category search, keyword
                                        // search, plan change, healthcare, premium campaign and
                                        // finally recipe or thanks page.
                                        startFavoriteBannerActivities()
                                        return@queryPurchaseHistory
                                    } else if (event.campaign == ScreenKey.MEAL_MENU_NEW.key ||
                                        event.campaign == ScreenKey.MEAL_MENU_TRIAL.key
                                    ) {
                                        // Meal-menu campaigns are checked before category ids and
                                        // keyword, so a stored search is ignored for them.
                                        startMealMenuActivities()
                                        return@queryPurchaseHistory
                                    }

                                    if (event.parentCategoryId != null &&
                                        event.selectedCategoryId != null
                                    ) {
                                        // A stored search only applies when the campaign is
                                        // neither the favorites-limit campaign nor a meal-menu
                                        // one.
                                        startSearchCategoryActivities()
                                        return@queryPurchaseHistory
                                    } else if (event.searchKeyword != null) {
                                        startKeywordSearchActivities()
                                        return@queryPurchaseHistory
                                    } else if (event.feature == PopupCategory.CHANGE_PLAN.value) {
                                        // A purchase made from the change-plan feature shows the
                                        // long-term plan thanks page instead of the regular one.
                                        ContextCompat.startActivity(
                                            requireContext(),
                                            LongTermPlanThanksPageActivity.createIntent(
                                                requireContext(),
                                            ),
                                            null,
                                        )
                                        return@queryPurchaseHistory
                                    } else if (event.campaign == ScreenKey.HEALTHCARE.key ||
                                        event.campaign == ScreenKey.HEALTHCARE_ADVICE.key ||
                                        event.campaign == ScreenKey.HEALTHCARE_COURSE.key
                                    ) {
                                        startHealthcareActivities()
                                        return@queryPurchaseHistory
                                    } else if (event.campaign == ScreenKey.PREMIUM_CAMPAIGN.key) {
                                        // The premium campaign opens Top with the onboarding
                                        // screen stacked on top.
                                        val intents =
                                            mutableListOf<Intent>().apply {
                                                add(
                                                    TopActivity.createIntent(nonNullContext),
                                                )
                                            }
                                        ContextCompat.startActivities(
                                            requireContext(),
                                            appendPremiumOnboarding(intents).toTypedArray(),
                                        )
                                        return@queryPurchaseHistory
                                    }

                                    // Default route: Top, with the recipe viewer on top when a
                                    // recipeId was stored.
                                    val intents =
                                        mutableListOf<Intent>().apply {
                                            add(
                                                TopActivity.createIntent(nonNullContext),
                                            )
                                        }

                                    event.recipeId?.let { recipeId ->
                                        startRecipeActivities(intents, recipeId)
                                    } ?: run {
                                        // Without a recipeId only the thanks page is opened, and
                                        // Top is not started.
                                        ContextCompat.startActivity(
                                            nonNullContext,
                                            PremiumThanksPageActivity
                                                .createIntent(nonNullContext),
                                            null,
                                        )
                                    }
                                }
                        }
                    }.onFailure { throwable ->
                        ErrorLogger.recordException(throwable)
                        // On a server failure the dialog is closed and, for a parseable HTTP
                        // error, its message is posted to the main-thread bus as a snackbar
                        // request.
                        dismissProgressDialog()
                        if (throwable is HttpException) {
                            throwable.response()?.parseError()?.let { error ->
                                EventRelay.mainThreadBus.post(
                                    StringBusEvent(
                                        "SHOW_SNACKBAR",
                                        error.message,
                                    ),
                                )
                            }
                        }
                    }
                }
            }

            // A cancellation is only tracked; it is not recorded as an error.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                analyticsTracker.trackPremiumPurchaseCanceled()
            }

            else -> {
                // Any other response code is recorded with its numeric value in the message.
                ErrorLogger.recordException(
                    Exception("onPurchasesUpdated :failure. - responseCode " + billingResult.responseCode),
                )
            }
        }
    }

    companion object {
        /**
         * The Bundle key under which premiumRegisterEvent is saved and restored.
         */
        private const val STATE_PREMIUM_REGISTER_EVENT =
            "key_premium_register_event"

        /**
         * Builds the fragment with the screen it is shown on, stored under the same key that
         * screenArg reads.
         */
        fun newInstance(
            screen: ScreenName,
        ) = PremiumRegisterFragment().apply {
            arguments =
                Bundle().apply {
                    putSerializable(
                        "key_arg_screen",
                        screen,
                    )
                }
        }
    }
}
