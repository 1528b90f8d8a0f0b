/*
 * Shows a premium landing page as one RecyclerView. Its items come from one of two LiveData feeds
 * on landingViewModel; params.feature decides which feed is loaded, both on the first load and on
 * swipe refresh. Each feed is flattened so that a button group and its section form a single
 * adapter element. A scroll listener records the deepest fully visible row and shows or hides a
 * bottom register bar, and onPause reports scroll coverage and time since the first load. Between
 * onStart and onStop, bus events for recipe taps open the recipe viewer or a dialog, while
 * purchase and restore taps go to the activity-shared PremiumRegisterViewModel.
 */
package app.portal2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.BaseFragment
import app.binding.LandingPagePremiumBinding
import app.config.AppConfig
import app.core.DateUtils
import app.event.EventRelay
import app.event.RecipesBusEvent
import app.event.RecipesFromBusEvent
import model.type.RegisterItemType
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.home2.OnPublisherClickListener
import org.koin.android.ext.android.getKoinScope
import app.listing.PremiumRegisterViewModel
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.PopupCategory
import app.menu.ScreenName
import app.menu.TapAction
import navigation.AppRouter
import app.param.PremiumLandingPageParams
import ui.ViewUtils
import app.util.RecipeViewerLauncher
import org.koin.androidx.viewmodel.resolveViewModel
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.premium.PremiumArrangedRegisterButton
import tv.every.delishkitchen.core.model.premium.PremiumArrangedRegisterButtonHeader
import tv.every.delishkitchen.core.model.premium.PremiumRegisterButton
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import org.koin.core.annotation.KoinInternalApi

/**
 * Create it through newInstance, because params is read from the argument bundle under the key
 * that newInstance writes.
 */
@OptIn(KoinInternalApi::class)
class PremiumLandingFragment : BaseFragment() {

    private val params: PremiumLandingPageParams by lazy {
        // The non-null assertion throws on first access if the arguments lack this key, for
        // example when the fragment was created without newInstance.
        requireArguments().getParcelable<PremiumLandingPageParams>("key_arg_premium_landing_page_params")!!
    }

    /**
     * Taken directly from the Koin scope rather than from a ViewModelStore. It backs both feeds,
     * the loading and error streams, and the adapter.
     */
    private val landingViewModel by lazy {
        getKoinScope().get<PremiumPortalViewModel>()
    }
    // Shared with the host activity
    private val portalViewModel: PremiumRegisterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolving against the activity's viewModelStore gives every fragment of the same
        // activity one instance. The adapter also uses it as its event listener, and it emits
        // registerDoneEvent.
        resolveViewModel(
            PremiumRegisterViewModel::class,
            requireActivity().viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    private val analyticsTracker: AnalyticsTracker by lazy {
        getKoinScope().get()
    }
    private val userSession: CommonPrefs by lazy {
        getKoinScope().get()
    }
    private val premiumFeatureSettings: SettingsStore by lazy {
        getKoinScope().get()
    }
    private val navigator: AppRouter by lazy {
        getKoinScope().get()
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: LandingPagePremiumBinding

    /**
     * Assigned in onViewCreated. trackViewTime reads it only after enteredAt is set, and that
     * happens only after a feed emission, which comes after the adapter exists.
     */
    private lateinit var premiumAdapter: PortalAdapter

    /**
     * Evaluated on the first read and then kept, so later submitList calls do not change the value
     * sent to analytics.
     */
    private val itemCount by lazy {
        premiumAdapter.itemCount
    }

    /**
     * Makes the enteredAt stamp and the "viewed" analytics event happen once per fragment
     * instance, on the first non-null emission of either feed. Refreshes do not reset it.
     */
    private var hasLoaded = false
    /**
     * Highest adapter position seen fully visible. It starts at 0, so the first row counts as seen
     * even without scrolling, and it only ever grows.
     */
    private var maxPosition = 0
    /**
     * Holds an ISO 8601 timestamp. It stays empty until the first feed arrives, and while it is
     * empty trackViewTime reports nothing.
     */
    private var enteredAt = ""
    /**
     * layoutVersion and layoutId are overwritten on every feed emission. They are read later by
     * analytics and by the purchase click.
     */
    private var layoutVersion = ""
    private var layoutId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LandingPagePremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reports on every pause. Because enteredAt is never reset, the duration is measured from the
     * first load, not from the latest resume.
     */
    override fun onPause() {
        super.onPause()
        trackViewTime()
    }

    /**
     * Duration is now minus the parsed enteredAt, converted from milliseconds to seconds (3500 ms
     * becomes 3.5). Coverage is (maxPosition + 1) / itemCount * 100, so maxPosition 4 out of 10
     * items gives 50.0.
     */
    private fun trackViewTime() {
        if (enteredAt.isBlank()) return
        val enteredAtCal = Calendar.getInstance()
        enteredAtCal.time = DateUtils.instance.parseIso8601(enteredAt)
        val viewMilliSec = Calendar.getInstance().timeInMillis - enteredAtCal.timeInMillis

        analyticsTracker.trackViewedPremiumPortalUserTracking(
            params.feature,
            params.campaign,
            params.campaignParam,
            layoutVersion,
            layoutId,
            itemCount,
            (maxPosition + 1).toFloat() / itemCount * 100,
            viewMilliSec.toFloat() / 1000
        )
    }

    /**
     * Unregistering here pairs with registering in onStart, so recipe-tap events are handled only
     * while the fragment is started. The refresh spinner is also cleared so it is not still
     * spinning when the user returns.
     */
    override fun onStop() {
        super.onStop()
        EventRelay.bus.unregister(this)
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onStart() {
        super.onStart()
        EventRelay.bus.register(this)
        // Sends the meal-menu screen view on every start, not only the first, whenever the params
        // carry a meal menu.
        if (params.mealMenuDto != null) {
            analyticsTracker.trackScreenView(AppScreen.MEAL_MENU_PREMIUM, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context the whole setup is skipped, including the initial load.
        val context = context ?: return

        with(binding.swipeRefresh) {
            setColorSchemeResources(R.color.colorPrimary)
            // Uses the same branch as the initial load at the end of onViewCreated, so a refresh
            // always reloads the same feed type.
            setOnRefreshListener {
                if (params.feature == PopupCategory.CHANGE_PLAN.value) {
                    landingViewModel.checkChangePlan(params)
                } else {
                    landingViewModel.loadPortalFree(params)
                }
            }
        }
        val layoutManager = LinearLayoutManager(context)
        // The adapter receives both view models. A publisher tap opens the brand page first and
        // then records the tap for analytics.
        premiumAdapter = PortalAdapter(
            viewModel = landingViewModel,
            eventListener = portalViewModel,
            params = params,
            homePublisherItemListener = object : OnPublisherClickListener {
                override fun onPublisherClick(advertiser: AdvertiserDto) {
                    navigator.routeToBrandPage(context, advertiser, false, null, false, false, null, null)
                    analyticsTracker.trackTappedBrandPage(
                        ScreenName.PREMIUM_LP,
                        "",
                        advertiser.id,
                        advertiser.name
                    )
                }
            }
        )

        with(binding.headerLayout) {
            // When the flag is on, the header acts as a bottom register bar, and the list gets
            // bottom padding equal to the bar's height so the last rows can scroll clear of it.
            // The listener removes itself on the first layout, so a later change in height is not
            // reapplied.
            if (premiumFeatureSettings.isPremiumPortalBottomRegisterViewEnabled) {
                // Set main content padding bottom while drawing header view
                val headerLayout = this
                viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            binding.recyclerView.setPadding(0, 0, 0, headerLayout.height)
                        }
                    }
                )
            } else {
                // With the flag off, the bar is removed from layout. The scroll listener's show
                // and hide logic is gated by the same flag.
                visibility = View.GONE
            }
        }

        with(binding.recyclerView) {
            setLayoutManager(layoutManager)
            adapter = premiumAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstVisiblePosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePosition =
                        layoutManager.findLastVisibleItemPosition()
                    val lastVisibleItem = recyclerView.layoutManager?.findViewByPosition(
                        lastVisiblePosition
                    )

                    // Only a fully visible last row raises maxPosition, so a partly shown bottom
                    // row is not counted as viewed.
                    if (lastVisibleItem != null &&
                        ViewUtils.isFullyVisible(lastVisibleItem) &&
                        maxPosition < lastVisiblePosition
                    ) {
                        maxPosition = lastVisiblePosition
                    }

                    val headerLayout = binding.headerLayout
                    if (premiumFeatureSettings.isPremiumPortalBottomRegisterViewEnabled) {
                        // At the top of the list (first visible position 0) the bar slides out.
                        // The visibility check prevents restarting the animation on every scroll
                        // callback.
                        if (firstVisiblePosition == 0) {
                            if (headerLayout.visibility == View.INVISIBLE) return

                            headerLayout.visibility = View.INVISIBLE
                            headerLayout.startAnimation(
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.bottom_out_300
                                )
                            )
                            return
                        }

                        // RecyclerView also calls onScrolled with dy 0 after layout passes, and
                        // NO_POSITION means nothing is laid out. Neither case should bring the bar
                        // back.
                        if (firstVisiblePosition == RecyclerView.NO_POSITION ||
                            dy == 0
                        ) return

                        // Once the first row has scrolled away, the bar slides back in, but only
                        // if it is currently hidden.
                        if (headerLayout.visibility == View.VISIBLE) return

                        headerLayout.visibility = View.VISIBLE
                        headerLayout.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.bottom_in
                            )
                        )
                    }
                }
            })
        }

        landingViewModel.changePlanLiveData.observe(viewLifecycleOwner, Observer { item ->
            item ?: return@Observer
            // Unsupported item types are dropped before flattening, so the adapter never receives
            // them.
            val targetFeed = item.premiumChangePlanTop.filter { RegisterItemType.isSupported(it.type) }
            // Arranged buttons and their section make up a single list item
            val feedTmp = targetFeed.flatMap {
                // Here the element is itself a List: one PremiumArrangedRegisterButton per button,
                // with the section item appended last. For example, three buttons give a
                // four-object entry. Null buttons leave only the section.
                if (it.type == RegisterItemType.ARRANGED_REGISTER_BUTTONS.value) {
                    val arrangedButtons = it.arrangedButtons ?: listOf()
                    listOf(arrangedButtons.map { b -> PremiumArrangedRegisterButton(b, it.sectionId) }.plus(it))
                } else {
                    listOf(it)
                }
            }
            // Every emission replaces the list and the analytics category and label, and that
            // includes refreshes.
            premiumAdapter.submitList(feedTmp)
            premiumAdapter.setAnalyticsCategory(item.layoutVersion)
            premiumAdapter.setAnalyticsLabel(item.layoutId)
            layoutVersion = item.layoutVersion
            layoutId = item.layoutId

            // The stamp and the change-plan "viewed" event happen only on the first load.
            if (hasLoaded) return@Observer
            enteredAt = DateUtils.instance.nowIso8601()
            analyticsTracker.trackViewedChangeplanPremiumPortal(
                params.feature,
                params.campaign ?: "",
                params.campaignParam ?: "",
                item.layoutId
            )
            hasLoaded = true
        })

        landingViewModel.portalFreeLiveData.observe(viewLifecycleOwner, Observer { item ->
            item ?: return@Observer
            // The free feed flattens two button types, and unlike the change-plan path, its
            // arranged variant gets a header.
            val targetFeed = item.premiumFreeTop.filter { RegisterItemType.isSupported(it.type) }
            // Button groups and their section make up a single list item
            val feedTmp = targetFeed.flatMap {
                when (it.type) {
                    // A group of two buttons becomes [PremiumRegisterButton,
                    // PremiumRegisterButton, section] as one adapter entry.
                    RegisterItemType.REGISTER_BUTTONS.value -> {
                        val buttons = it.buttons ?: listOf()
                        listOf(buttons.map { b -> PremiumRegisterButton(b, it.sectionId) }.plus(it))
                    }
                    // Two arranged buttons become [header built from leadText, button, button,
                    // section].
                    RegisterItemType.ARRANGED_REGISTER_BUTTONS.value -> listOf(
                        listOf(PremiumArrangedRegisterButtonHeader(it.leadText))
                            .plus((it.arrangedButtons ?: listOf()).map { b ->
                                PremiumArrangedRegisterButton(b, it.sectionId)
                            })
                            .plus(it)
                    )
                    else -> listOf(it)
                }
            }
            premiumAdapter.submitList(feedTmp)
            premiumAdapter.setAnalyticsCategory(item.layoutVersion)
            premiumAdapter.setAnalyticsLabel(item.layoutId)
            layoutVersion = item.layoutVersion
            layoutId = item.layoutId

            // When paymentProperty is null, the title, subtitle and both click handlers keep
            // whatever they had before. The price is shown as an Int, so a fractional part is
            // dropped (480.5 is shown as 480).
            item.paymentProperty?.let { paymentProperty ->
                binding.titleText.text =
                    getString(
                        R.string.premium_lp_register_button_price_text,
                        paymentProperty.premiumPrice.toInt()
                    )
                binding.subtitleText.text = paymentProperty.premiumLeadText
                // The lambda reads layoutVersion and layoutId when tapped, so it sends the latest
                // feed's values rather than the ones current when the handler was set.
                binding.contentLayout.setOnClickListener {
                    portalViewModel.onClickRecipe(
                        paymentProperty.premiumProductId,
                        300,
                        paymentProperty.premiumPrice,
                        params.feature,
                        params.recipe,
                        params.buttonPosition,
                        params.campaign,
                        params.campaignParam,
                        params.mealMenuDto,
                        params.mealMenuNum,
                        params.parentCategoryId,
                        params.selectedCategoryId,
                        layoutVersion,
                        layoutId,
                        params.searchKeyword,
                        params.healthcareDate,
                        params.healthcareTabPosition,
                        params.healthcareRecordId,
                        params.healthcareTargetWeight,
                        params.healthcareTargetCourse
                    )
                }
                // Starts a restore through the shared view model with the same entry context as a
                // purchase.
                binding.emptyText.setOnClickListener {
                    portalViewModel.onClickRestore(
                        300,
                        params.feature,
                        params.recipe,
                        params.buttonPosition,
                        params.campaign,
                        params.campaignParam,
                        params.mealMenuDto,
                        params.mealMenuNum,
                        params.parentCategoryId,
                        params.selectedCategoryId,
                        null,
                        params.searchKeyword,
                        params.healthcareDate,
                        params.healthcareTabPosition,
                        params.healthcareRecordId,
                        params.healthcareTargetWeight,
                        params.healthcareTargetCourse
                    )
                }
            }

            // The free-portal "viewed" event fires once. mealMenuNum is sent one higher, so 0 is
            // reported as 1.
            if (hasLoaded) return@Observer
            enteredAt = DateUtils.instance.nowIso8601()
            analyticsTracker.trackViewedPremiumPortal(
                userSession.isPremium,
                params.recipe?.id,
                params.buttonPosition?.value,
                params.mealMenuDto?.id,
                params.mealMenuNum?.plus(1),
                params.feature,
                params.campaign,
                params.campaignParam,
                item.layoutVersion,
                item.paymentProperty?.premiumProductId,
                layoutId
            )
            hasLoaded = true
        })

        // observe loading
        landingViewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { loading ->
            loading ?: return@Observer
            // loading is written only while the spinner is already showing, so this observer can
            // stop a user-started refresh but never starts the spinner itself.
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = loading
            }
        })

        // observe error
        landingViewModel.errorLiveData.observe(viewLifecycleOwner, Observer { e ->
            e ?: return@Observer
            // A snackbar appears only when takeOnce yields a message.
            e.takeOnce()?.let {
                Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        // Messages from the shared view model's registration flow are shown the same way as load
        // errors.
        portalViewModel.registerDoneEvent.observe(viewLifecycleOwner, Observer { e ->
            e ?: return@Observer
            e.takeOnce()?.let { message ->
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
            }
        })

        // The initial load is chosen by feature: the change-plan check or the free portal,
        // matching the refresh branch.
        if (params.feature == PopupCategory.CHANGE_PLAN.value) {
            landingViewModel.checkChangePlan(params)
        } else {
            landingViewModel.loadPortalFree(params)
        }
    }

    // --------------------
    // EventBus
    // --------------------

    @Subscribe
    fun subscribe(event: RecipesBusEvent) {
        // Only the item-click event type is handled; all other RecipesBusEvent types are ignored.
        if (event.type != "RECIPE_ITEM_CLICK") {
            return
        }
        val context = context ?: return
        @Suppress("UNCHECKED_CAST")
        var recipes = event.recipes as List<RecipeDto>
        var index = event.index
        // The window has at most 20 recipes and the index is rebased to it. With size 50 and index
        // 30 it is from 20 to 40, index 10. With index 45 it is from 35 to 50, index 10. With
        // index 5 it is from 0 to 20, index 5.
        if (event.recipes.size > 20) {
            // 全件だと長いので、選択されたレシピのindexを基点に、前後10ずつ返す
            val from = max(event.index - 10, 0)
            val to = min(from + 20, event.recipes.size)
            recipes = recipes.subList(from, to)
            index = event.index - from
        }

        // The referrer is recorded before branching, so it is added even when the dialog is shown
        // instead of the viewer.
        analyticsTracker.addReferrer(
            AnalyticsTracker.Referrer(ScreenName.PREMIUM_LP, tag.toString(), TapAction.TAP_RECIPE, "")
        )

        // A recipe that is not open gets a dialog that cannot be cancelled. Deleted and
        // maintenance states choose their own message and the web page that the link button opens.
        if (!recipes[index].isStateOpen) {
            MaterialAlertDialogBuilder(context)
                .setCancelable(false)
                .setMessage(if (recipes[index].isStateDelete) R.string.recipe_delete_desc else R.string.recipe_maintenance_desc)
                .setPositiveButton(R.string.close, null)
                .setNegativeButton(R.string.recipe_detail_link_text) { _, _ ->
                    if (recipes[index].isStateDelete) {
                        navigator.routeToWebView(
                            context,
                            AppConfig.getZendeskServiceContactUrl(),
                            resources.getString(R.string.about_recipe_deleted)
                        )
                    } else {
                        navigator.routeToWebView(
                            context,
                            AppConfig.getRecipeMaintenanceUrl(),
                            resources.getString(R.string.about_recipe_maintenance)
                        )
                    }
                }
                .show()
            return
        }

        // The viewer receives the trimmed list and the rebased index, so the tapped recipe is the
        // one shown first.
        startActivity(RecipeViewerLauncher.createIntent(context, recipes, index))
    }

    @Subscribe
    fun subscribe(event: RecipesFromBusEvent) {
        // Follows the same flow as the RecipesBusEvent handler for the top-recipe event type. Its
        // recipes are already typed, so no cast is needed.
        if (event.type != "PREMIUM_TOP_RECIPE_CLICK") {
            return
        }
        val context = context ?: return
        var recipes = event.recipes
        var index = event.index
        if (event.recipes.size > 20) {
            // 全件だと長いので、選択されたレシピのindexを基点に、前後10ずつ返す
            val from = max(event.index - 10, 0)
            val to = min(from + 20, event.recipes.size)
            recipes = event.recipes.subList(from, to)
            index = event.index - from
        }

        analyticsTracker.addReferrer(
            AnalyticsTracker.Referrer(ScreenName.PREMIUM_LP, tag.toString(), TapAction.TAP_RECIPE, "")
        )

        if (!recipes[index].isStateOpen) {
            MaterialAlertDialogBuilder(context)
                .setCancelable(false)
                .setMessage(if (recipes[index].isStateDelete) R.string.recipe_delete_desc else R.string.recipe_maintenance_desc)
                .setPositiveButton(R.string.close, null)
                .setNegativeButton(R.string.recipe_detail_link_text) { _, _ ->
                    if (recipes[index].isStateDelete) {
                        navigator.routeToWebView(
                            context,
                            AppConfig.getZendeskServiceContactUrl(),
                            resources.getString(R.string.about_recipe_deleted)
                        )
                    } else {
                        navigator.routeToWebView(
                            context,
                            AppConfig.getRecipeMaintenanceUrl(),
                            resources.getString(R.string.about_recipe_maintenance)
                        )
                    }
                }
                .show()
            return
        }

        startActivity(RecipeViewerLauncher.createIntent(context, recipes, index))
    }

    companion object {
        /**
         * Stores params under the key that the params property reads back.
         */
        fun newInstance(params: PremiumLandingPageParams): PremiumLandingFragment {
            return PremiumLandingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "key_arg_premium_landing_page_params",
                        params
                    )
                }
            }
        }
    }
}
