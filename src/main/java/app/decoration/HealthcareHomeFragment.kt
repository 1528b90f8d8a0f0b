/*
 * Shows one day's healthcare home as a RecyclerView list built from the top view model's home
 * data. The date comes from the fragment arguments, and a fetch for it runs when the view is
 * created, on each swipe refresh and when launched screens return. Each data emission builds a new
 * adapter whose item listeners open web views, premium landing pages, notifications, or meal and
 * physical-record screens. A second view model, owned by the parent fragment, receives refresh,
 * reload, shortcut and flag signals from here. A date event can raise a coach mark spotlight, and
 * onResume may show an unsupported-feature dialog and logs analytics referrers and events.
 */
package app.decoration

import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.TapAction
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import dagger.hilt.android.AndroidEntryPoint
import databinding.CoachMarkBinding
import databinding.HealthcareHomeBinding
import app.core.DateUtils
import app.calendar.dialog.MessageDialogFragment
import extension.observeNonNull
import ui.ViewUtils
import healthcare.R
import javax.inject.Inject
import app.logging.AnalyticsTracker
import app.logging.AnalyticsTracker.Referrer
import app.model.MealType
import app.history2.CommonPrefs
import navigation.AppRouter
import app.param.AppConfig
import app.param.ImageContextHolder
import app.param.PremiumLandingPageParams
import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeTopViewModel
import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeViewModel
import tv.every.delishkitchen.features.healthcare.ui.physical.HealthcarePhysicalRecordGraphActivity
import tv.every.delishkitchen.features.healthcare.ui.physical.HealthcarePhysicalRecordInputActivity
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioActivity

@AndroidEntryPoint
class HealthcareHomeFragment : HiltBaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to this fragment, so each page date gets its own instance; the viewModel below is
     * owned by the parent fragment and is shared with anything else that uses that owner, and
     * requireParentFragment throws if this fragment is not nested.
     */
    private val topViewModel by viewModels<HealthcareHomeTopViewModel>()
    private val viewModel by viewModels<HealthcareHomeViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so delayed callbacks such as the post in showCoachMark read _binding instead.
     */
    private var _binding: HealthcareHomeBinding? = null
    private val binding
        get() = _binding!!

    @Inject
    lateinit var logger: AnalyticsTracker

    @Inject
    lateinit var commonPreference: CommonPrefs

    @Inject
    lateinit var router: AppRouter

    @Inject
    lateinit var config: AppConfig

    /**
     * Replaced on every homeData emission and null until the first one arrives, which is why
     * onResume reaches it with a safe call.
     */
    private var listAdapter: HealthcareHomeItemList? = null
    private var dialog: AlertDialog? = null
    /**
     * Holds the current spotlight so that onPause, the close button, a tap on the highlighted row
     * and the six-second timer can all finish it.
     */
    private var coachMark: Spotlight? = null
    /**
     * A plain instance field that is not written to the saved-state bundle, so it limits the
     * dialog to once per fragment instance.
     */
    private var unSupportDialogShown = false

    /**
     * Read on first access; requireArguments and the !! both throw unless the fragment was built
     * through newInstance.
     */
    private val date: String by lazy {
        requireArguments().getString(KEY_ARG_DATE)!!
    }

    /**
     * Compared with date in onResume to decide whether first-access logging runs.
     */
    private val defaultDate: String by lazy {
        requireArguments().getString(KEY_ARG_DEFAULT_DATE)!!
    }

    /**
     * Result launchers are registered as property initializers so they exist before the fragment
     * is created; this one ignores the result code and refetches on any return.
     */
    private val obviVioLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        topViewModel.fetchHealthcareHome(date)
    }

    /**
     * Only RESULT_OK continues to the graph screen, after the completion referrer is recorded; a
     * cancelled input returns without a refetch. physicalGraphLauncher is declared further down,
     * but this callback only runs on a result, when that property is already set.
     */
    private val physicalInputLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            logger.addReferrer(
                Referrer(
                    ScreenName.HEALTHCARE_PHYSICAL_RECORD_EDIT,
                    "",
                    TapAction.HEALTHCARE_INPUT_PHYSICAL_RECORD_COMPLETE,
                    ""
                )
            )
            physicalGraphLauncher.launch(
                HealthcarePhysicalRecordGraphActivity.createIntent(
                    requireContext(),
                    date
                )
            )
        }
    }

    /**
     * Any return from the graph screen refetches the day, whether it was opened from the record
     * item or after a completed input.
     */
    private val physicalGraphLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        topViewModel.fetchHealthcareHome(date)
    }

    private val pfcListener = object : HealthcareNutritionItem.NutritionListener {
        override fun onPremiumClick() {
            // A premium tap does not navigate here; it only signals the shared parent view model.
            viewModel.emitRefresh()
        }

        override fun onRegistClick() {
            router.routeToWebView(
                requireContext(),
                config.healthcareRegisterUrl,
                getString(R.string.healthcare_help_pfc)
            )
        }

        override fun onCalorieClick() {
            // Hands the current meal items from the top view model to the shared view model.
            viewModel.setDates(topViewModel.obviVioItems)
        }

        // The parameters are positional: 17 arguments, with the page date in the thirteenth slot.
        // bannerListener passes the same shape but with the home banner placement and a null date.
        override fun onPfcClick() {
            router.openLoginWith(
                requireContext(),
                PremiumLandingPageParams(
                    PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                    ScreenKey.HEALTHCARE.key,
                    BannerPlacement.HEALTHCARE_HOME_PFC.value,
                    null, null, null, null, null, null,
                    date, null, null, null, null
                )
            )
        }
    }

    /**
     * position indexes topViewModel.obviVioItems directly, so it must match that list's order, and
     * an out-of-range position throws. Each meal's record id comes from the first item of that
     * type, or null when none exists. The final flag is true only with a premium trial on a tapped
     * item that is neither isRegistMenu nor noMenu; for example, a trial with noMenu true gives
     * false.
     */
    private val obviVioListener = object : ObviVioButtonItem.ItemListener {
        override fun onPlusClick(position: Int) {
            logger.addReferrer(
                Referrer(
                    ScreenName.HEALTHCARE_HOME,
                    "",
                    TapAction.NONE,
                    ""
                )
            )
            val items = topViewModel.obviVioItems
            obviVioLauncher.launch(
                HealthcareObviVioActivity.createDateIntent(
                    requireContext(),
                    date,
                    items[position].obviVioType,
                    items.find {
                        it.obviVioType == MealType.BREAKFAST
                    }?.recordId,
                    items.find {
                        it.obviVioType == MealType.LUNCH
                    }?.recordId,
                    items.find {
                        it.obviVioType == MealType.DINNER
                    }?.recordId,
                    items.find {
                        it.obviVioType == MealType.SNACK
                    }?.recordId,
                    commonPreference.hasHealthcarePremiumTrial() &&
                        !items[position].isRegistMenu &&
                        !items[position].noMenu
                )
            )
        }
    }

    /**
     * Clear and edit both open the graph screen. Add opens the input screen, whose RESULT_OK then
     * chains on to the graph.
     */
    private val physicalRecordListener = object : PhysicalRecordItem.PhysicalRecordListener {
        override fun onClearClick() {
            logger.addReferrer(Referrer(ScreenName.HEALTHCARE_HOME, "", TapAction.NONE, ""))
            physicalGraphLauncher.launch(
                HealthcarePhysicalRecordGraphActivity.createIntent(
                    requireContext(),
                    date
                )
            )
        }

        override fun onEditClick() {
            logger.addReferrer(Referrer(ScreenName.HEALTHCARE_HOME, "", TapAction.NONE, ""))
            physicalGraphLauncher.launch(
                HealthcarePhysicalRecordGraphActivity.createIntent(
                    requireContext(),
                    date
                )
            )
        }

        override fun onAddClick() {
            logger.addReferrer(Referrer(ScreenName.HEALTHCARE_HOME, "", TapAction.NONE, ""))
            physicalInputLauncher.launch(
                HealthcarePhysicalRecordInputActivity.createIntent(
                    requireContext(),
                    date
                )
            )
        }
    }

    private val bannerListener = object : HealthcareImageItem.ImageListener {
        override fun onClick() {
            router.openLoginWith(
                requireContext(),
                PremiumLandingPageParams(
                    PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                    ScreenKey.HEALTHCARE.key,
                    BannerPlacement.HEALTHCARE_HOME_BANNER.value,
                    null, null, null, null, null, null, null, null, null, null, null
                )
            )
        }
    }

    /**
     * Records the home-banner tap as the referrer before opening notifications.
     */
    private val homeBannerListener = object : HealthcareButtonItem.ButtonListener {
        override fun onClick() {
            logger.addReferrer(
                Referrer(
                    ScreenName.HEALTHCARE_HOME,
                    "",
                    TapAction.HEALTHCARE_TAP_HOME_BANNER,
                    ""
                )
            )
            router.openNotifications(requireContext())
        }
    }

    /**
     * Only the positive button acts, opening the help web view; negative and dismiss are no-ops.
     */
    private val unsupportedListener = object : MessageDialogFragment.ActionListener {
        override fun onPositiveClick() {
            router.routeToWebView(
                requireContext(),
                config.healthcareUnsupportedUrl,
                getString(R.string.healthcare_help_un_support)
            )
        }

        override fun onNegativeClick() {}

        override fun onDismiss() {}
    }

    /**
     * Runs once per view creation. The fragment itself is the refresh listener, so a pull calls
     * onRefresh and refetches. The decoration is added here rather than in the data observer
     * because each addItemDecoration call adds another decoration.
     */
    private fun setupViews() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_indicator)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(requireContext())
        )
    }

    private fun observeViewModels() {
        // Every emission builds a fresh adapter from the current preference values, so preference
        // changes show up on the next fetch. The data observer is registered before buildItems so
        // the insertions that buildItems makes report the date as checked.
        topViewModel.homeData.observeNonNull(viewLifecycleOwner) {
            val isTargetSetting = commonPreference.isHealthcareTargetSet
            val isPhysicalTarget = commonPreference.isPhysicalTargetAll
            val isCampaign = commonPreference.hasHealthcarePremiumTrial()
            val imageUrl = (requireContext().applicationContext as ImageContextHolder).imageContext
                ?.premiumHealthcareHomeBannerUrl
            val adapter = HealthcareHomeItemList(
                isTargetSetting,
                isPhysicalTarget,
                isCampaign,
                imageUrl,
                pfcListener,
                obviVioListener,
                physicalRecordListener,
                bannerListener,
                homeBannerListener
            )

            listAdapter = adapter

            adapter.registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    // Fires for each inserted batch, so onDateChecked can run more than once for
                    // one adapter.
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        topViewModel.onDateChecked(date)
                    }
                }
            )

            // The layout manager is replaced together with the adapter on every emission.
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)

            adapter.buildItems(it)
            // Banner visibility is applied after items exist and is applied again in onResume.
            adapter.setCampaignBannerVisible(
                topViewModel.isAgeNoticeNeeded
            )
        }
        topViewModel.loading.observeNonNull(viewLifecycleOwner) {
            // Three cases: loading during a pull refresh leaves the swipe indicator alone; loading
            // otherwise shows the centre progress and disables the root; not loading clears both
            // indicators and re-enables the root.
            when {
                it && binding.swipeRefreshLayout.isRefreshing -> {}
                it && !binding.swipeRefreshLayout.isRefreshing -> {
                    binding.progress.visibility = View.VISIBLE
                    binding.root.isEnabled = false
                }
                else -> {
                    binding.progress.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.root.isEnabled = true
                }
            }
        }
        // Hides the whole content and leaves recovery to the parent through the shared view model.
        topViewModel.unauthorizedEvent.observeNonNull(viewLifecycleOwner) {
            binding.root.visibility = View.GONE
            viewModel.emitReload()
        }
        topViewModel.targetSettingEvent.observeNonNull(viewLifecycleOwner) {
            viewModel.setBannerShown(true)
        }
        topViewModel.physicalRecordsEvent.observeNonNull(viewLifecycleOwner) {
            viewModel.setUserProfileFlag(true)
        }
        topViewModel.errorMessage.observeNonNull(viewLifecycleOwner) {
            ViewUtils.showSnackbar(binding.snackbarContainer, it)
        }
        topViewModel.dateEvent.observeNonNull(viewLifecycleOwner) {
            // This is the fragment's lifecycleScope, not the view's, and the block waits until
            // that lifecycle is at least STARTED before the coach mark and the shortcut signal
            // run.
            lifecycleScope.launchWhenStarted {
                showCoachMark()
                viewModel.emitShortcut()
            }
        }
        // Opens physical-record input only when the page date is today; for any other date the
        // event is ignored.
        viewModel.errorEvent.observeNonNull(viewLifecycleOwner) {
            if (DateUtils.instance.isToday(date)) {
                physicalInputLauncher.launch(
                    HealthcarePhysicalRecordInputActivity.createIntent(
                        requireContext(),
                        date
                    )
                )
            }
        }
    }

    // Highlights the third visible row of the list once it has been laid out.
    private fun showCoachMark() {
        if (commonPreference.hasHealthcarePremiumTrial() && !commonPreference.isHealthcareHomeCoachMarkViewed) {
            // getChildAt(2) needs at least three attached rows; with two or fewer it returns early
            // and the viewed flag stays false, so a later date event can try again.
            if (binding.recyclerView.childCount <= 2) {
                return
            }
            // The row is taken after scrolling to the end of the list. The post lets that scroll
            // take place before the row is taken and the spotlight is measured.
            val coachMarkBinding = CoachMarkBinding.inflate(layoutInflater)
            // Captured now and used after the post to convert 60 dp into pixels for the overlay
            // margin.
            val metrics = requireContext().resources.displayMetrics
            listAdapter?.let {
                binding.recyclerView.scrollToPosition(it.itemCount - 1)
            }
            view?.post {
                // The view may be destroyed before the post runs, so _binding is read and the
                // block quietly stops if it is gone.
                val header = _binding?.recyclerView?.getChildAt(2) ?: return@post
                runCoachMarkOnDraw(header, coachMarkBinding, metrics)
            }
        }
    }

    private fun showUnSupportDialog() {
        // All four conditions must hold. unSupportDialogShown records that the dialog has been
        // shown.
        if (commonPreference.healthcareUser != null &&
            viewModel.hasMealRecords &&
            dialog == null &&
            !unSupportDialogShown
        ) {
            // Set before the dialog is shown, so a second onResume cannot queue a duplicate.
            unSupportDialogShown = true
            MessageDialogFragment.newInstance(
                requireContext().getString(R.string.healthcare_dialog_un_support_description),
                requireContext().getString(R.string.healthcare_dialog_un_support_button),
                requireContext().getString(R.string.healthcare_dialog_un_support_title)
            ).also {
                it.show(
                    childFragmentManager,
                    unsupportedListener
                )
            }
            // Called only when the dialog was shown.
            topViewModel.resetAgeNotice()
        }
    }

    private fun runCoachMarkOnDraw(
        header: View,
        binding: CoachMarkBinding,
        metrics: DisplayMetrics
    ) {
        // Waits for the row's final size and position, because the spotlight shape uses its
        // measured height and width and the overlay margin uses its window location.
        header.doOnPreDraw {
            val target = Target.Builder()
                .setAnchor(header)
                .setOverlay(binding.root)
                .setShape(
                    RoundedRectangle(
                        header.height.toFloat(),
                        header.width.toFloat(),
                        20f,
                        100L
                    )
                )
                .build()

            coachMark = Spotlight.Builder(requireActivity())
                .setBackgroundColorRes(R.color.coach_mark_background)
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2f))
                .setTargets(target)
                .setOnSpotlightListener(
                    object : OnSpotlightListener {
                        override fun onEnded() {}
                        override fun onStarted() {
                            // The flag is set when the spotlight starts rather than when it ends,
                            // so a spotlight cut short by onPause still counts as viewed and is
                            // not shown again.
                            commonPreference.isHealthcareHomeCoachMarkViewed = true
                        }
                    }
                )
                .build()

            val locations = IntArray(2)
            header.getLocationInWindow(locations)
            binding.header.height
            // Sets the overlay header 60 dp above the row's top in the window; for example, a row
            // top at 900 px with density 2.75 gives 900 − 165 = 735 px, used as the top margin.
            val y = locations[1] - (60 * metrics.density)

            val params = binding.header.layoutParams as
                ViewGroup.MarginLayoutParams
            params.setMargins(
                0,
                y.toInt(),
                0,
                0
            )
            binding.header.layoutParams = params

            // The close button and a tap on the highlighted row both end the spotlight.
            binding.close.setOnClickListener {
                coachMark?.finish()
            }

            header.setOnClickListener {
                coachMark?.finish()
            }

            val animation = AnimationUtils.loadAnimation(
                activity,
                R.anim.coach_mark_fade_in
            )
            binding.header.startAnimation(animation)

            // Starts after the overlay margin is set; the delayed finish needs the fragment view,
            // so no timer is scheduled if view is null.
            coachMark?.start()
            view?.postDelayed(
                {
                    coachMark?.finish()
                },
                6000L
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to the container, which
        // leaves attaching to the fragment machinery.
        _binding = HealthcareHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModels()
        // Fetches on every view creation, including a return from the back stack, after the
        // observers are in place to receive the result.
        topViewModel.fetchHealthcareHome(date)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Ends any running spotlight so it does not stay over a paused screen.
        coachMark?.finish()
    }

    override fun onRefresh() {
        topViewModel.fetchHealthcareHome(date)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume; the dialog conditions and unSupportDialogShown limit how often
        // it appears.
        showUnSupportDialog()

        // On first access, the initial-registration referrer, the flag reset and the open event
        // happen only when this page shows the default date. Pages for other dates leave the flag
        // set and log nothing here.
        if (commonPreference.isInitialAccess) {
            if (date == defaultDate) {
                logger.addReferrer(
                    Referrer(
                        ScreenName.HEALTHCARE_INITIAL_REGISTRATION,
                        "",
                        TapAction.NONE,
                        ""
                    )
                )
                commonPreference.isInitialAccess = false
                logger.appsflyerTrackEventHealthcareOpen(
                    commonPreference.isHealthcareTargetSet,
                    date
                )
            }
        } else {
            // A HOME referrer is added only when none exists, so an existing referrer chain is
            // kept.
            if (logger.lastReferrer == null) {
                logger.addReferrer(Referrer(ScreenName.HOME, "", TapAction.NONE, ""))
            }
            logger.appsflyerTrackEventHealthcareOpen(
                commonPreference.isHealthcareTargetSet,
                date
            )
        }

        // Skips the view event when the last referrer is the completion referrer that
        // physicalInputLauncher records after a successful input.
        if (logger.lastReferrer?.referrerAction != TapAction.HEALTHCARE_INPUT_PHYSICAL_RECORD_COMPLETE) {
            logger.trackViewedHealthcareHome(commonPreference.isPremium, date)
        }

        // Applied again after showUnSupportDialog, which may have called resetAgeNotice earlier in
        // this method.
        listAdapter?.setCampaignBannerVisible(
            topViewModel.isAgeNoticeNeeded
        )
    }

    companion object {
        private const val KEY_ARG_DATE = "key_arg_date"
        private const val KEY_ARG_DEFAULT_DATE = "key_arg_default_date"

        /**
         * The only construction path that supplies both arguments the lazy date properties
         * require.
         */
        fun newInstance(date: String, defaultDate: String): HealthcareHomeFragment {
            return HealthcareHomeFragment().apply {
                arguments = Bundle().also {
                    it.putString(KEY_ARG_DATE, date)
                    it.putString(KEY_ARG_DEFAULT_DATE, defaultDate)
                }
            }
        }
    }
}
