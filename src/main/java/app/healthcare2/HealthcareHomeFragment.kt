/*
 * A day-by-day healthcare home screen: a ViewPager of dates with previous/next arrows, a calendar
 * picker, settings, history and notification links, and popups driven by view model events.
 * onViewCreated wires click handlers, LiveData observers and the calendar result listener, then
 * calls loadDates; the dateList observer builds the pager and registers this fragment as its page
 * listener, so page selections flow back into homeViewModel.selectDate and then into the title and
 * arrow state. onResume normally refetches user data and the rich popup, but once reloadEvent has
 * fired it only shows the update dialog. The records observer chooses between the advice screen, a
 * premium landing page and a no-input dialog, and shortcutEvent picks at most one startup popup.
 */
package app.healthcare2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.recipe2.DialogAction
import app.recipe2.ImageConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHealthcareHomeBinding
import app.core.DateUtils
import app.calendar.dialog.CalendarDialogFragment
import app.calendar.dialog.ImageDialogFragment2 as ImageDialogFragment
import app.calendar.dialog.MessageDialogFragment
import javax.inject.Inject
import app.util.observeValue
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.model.MealType
import app.model.TargetStep
import navigation.AppRouter
import marketing.UTAnalytics
import app.history2.CommonPrefs
import app.decoration.DatePagerAdapter
import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.ScreenSource
import app.menu.TapAction
import tv.every.delishkitchen.R
import app.param.MapHolder
import app.param.PremiumLandingPageParams
import tv.every.delishkitchen.features.healthcare.ui.advice.HealthcareAdviceActivity
import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeViewModel
import tv.every.delishkitchen.features.healthcare.ui.regist.HealthcareRegistrationActivity
import tv.every.delishkitchen.features.healthcare.ui.setting.HealthcareSettingActivity
import tv.every.delishkitchen.features.healthcare.ui.target.HealthcareTargetRegistrationActivity
import tv.every.delishkitchen.ui.top.TopSharedViewModel

/**
 * Hilt injects router, logger and commonPreference; the class implements OnPageChangeListener so
 * the pager it builds reports scrolls and selections back to it.
 */
@AndroidEntryPoint
class HealthcareHomeFragment : HealthcarePageBaseFragment(), ViewPager.OnPageChangeListener {

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws if
     * it is read outside that window, for example from an observer that outlives the view.
     */
    private var _binding: FragmentHealthcareHomeBinding? = null
    private val binding: FragmentHealthcareHomeBinding get() = _binding!!

    /**
     * Non-null while the update dialog is on screen; it stops onResume from stacking a second copy
     * and is cleared by either dialog button.
     */
    private var updateDialog: AlertDialog? = null

    /**
     * Set by reloadEvent; once true, onResume skips every fetch and only shows the update dialog,
     * and shortcutEvent no longer opens startup popups.
     */
    private var hasShownPopup = false

    @Inject
    lateinit var router: AppRouter

    @Inject
    lateinit var logger: AnalyticsTracker

    @Inject
    lateinit var commonPreference: CommonPrefs

    private val homeViewModel: HealthcareHomeViewModel by viewModels()

    private val sharedViewModel: TopSharedViewModel by activityViewModels()

    /**
     * Read lazily because requireContext only works after attach; the cast fails with
     * ClassCastException if the application does not implement MapHolder.
     */
    private val richPopupTimes by lazy {
        (requireContext().applicationContext as MapHolder).map
    }

    private var pagerAdapter: DatePagerAdapter? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED; onActivityResultReceived ignores the results.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onActivityResultReceived(result) }

    /**
     * Used by the weight-target popup: the positive button logs the TARGET_WEIGHT step and opens
     * target registration through the launcher, and dismissal closes the rich popup in
     * UTAnalytics.
     */
    private val targetSettingListener = object : ImageDialogFragment.ImageDialogListener {
        override fun onNegative() {
            // NOP
        }

        override fun onPositive() {
            logger.trackViewedHealthcareTargetRegistration(
                commonPreference.isPremium,
                TargetStep.TARGET_WEIGHT.order,
                TargetStep.TARGET_WEIGHT.key
            )
            activityResultLauncher.launch(
                HealthcareTargetRegistrationActivity.createIntent(requireContext(), false)
            )
        }

        override fun onDismiss() {
            UTAnalytics.closeRichPopup()
        }
    }

    /**
     * Listener for the no-input dialog, where every button only closes the dialog.
     */
    private val noOpDialogListener = object : MessageDialogFragment.ActionListener {
        override fun onPositiveClick() {
            // NOP
        }

        override fun onNegativeClick() {
            // NOP
        }

        override fun onDismiss() {
            // NOP
        }
    }

    /**
     * Listener for the physical-record prompt: the negative button calls emitError on the view
     * model, and dismissal closes the rich popup in UTAnalytics.
     */
    private val physicalRecordListener = object : MessageDialogFragment.ActionListener {
        override fun onPositiveClick() {
            // NOP
        }

        override fun onNegativeClick() {
            homeViewModel.emitError()
        }

        override fun onDismiss() {
            UTAnalytics.closeRichPopup()
        }
    }

    /**
     * Listener for the need-registration dialog; its negative button starts
     * HealthcareRegistrationActivity.
     */
    private val registrationListener = object : MessageDialogFragment.ActionListener {
        override fun onPositiveClick() {
            // NOP
        }

        override fun onNegativeClick() {
            startActivity(HealthcareRegistrationActivity.createIntent(requireContext(), false))
        }

        override fun onDismiss() {
            // NOP
        }
    }

    /**
     * Called when the trial-finish popup is confirmed; it opens the premium landing page with the
     * HEALTHCARE screen key and the trial-finish banner placement.
     */
    private val trialFinishListener = {
        with(router) {
            openLoginWith(
                requireContext(),
                PremiumLandingPageParams(
                    PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                    ScreenKey.HEALTHCARE.key,
                    BannerPlacement.HEALTHCARE_TRIAL_FINISH_POPUP.value,
                    null, null, null, null, null, null, null, null, null, null, null
                )
            )
        }
    }

    private val trialFinishDismissListener = { _: DialogAction ->
        UTAnalytics.closeRichPopup()
    }

    /**
     * The parameter is the scroll state, and 1 is ViewPager.SCROLL_STATE_DRAGGING, so on every
     * user drag the last referrer is replaced with a plain healthcare-home referrer.
     */
    override fun onPageScrollStateChanged(pos: Int) {
        if (pos == 1) {
            logger.removeLastReferrer()
            logger.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.HEALTHCARE_HOME,
                    "",
                    TapAction.NONE,
                    ""
                )
            )
        }
    }

    override fun onPageScrolled(a: Int, b: Float, c: Int) {
        // NOP
    }

    /**
     * Passes the pager index to the view model, which keeps selectedDate and the title in step
     * with the visible page.
     */
    override fun onPageSelected(pos: Int) {
        homeViewModel.selectDate(pos)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and without the container; the root is
        // attached by the fragment framework.
        _binding = FragmentHealthcareHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding after the view is destroyed so the fragment does not keep the old
        // view tree.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (hasShownPopup) {
            showUpdateDialog()
            return
        }
        // The order here matters only loosely, but all of it is skipped once hasShownPopup is set.
        homeViewModel.fetchUserData()
        // A screen with no stored popup time is sent as an empty string.
        val richPopupTime = richPopupTimes[ScreenSource.HEALTHCARE_HOME.value] ?: ""
        sharedViewModel.fetchRichPopup(
            ScreenSource.HEALTHCARE_HOME.value,
            richPopupTime
        )
        logger.trackScreenView(AppScreen.HEALTHCARE_HOME, null)
        homeViewModel.onTodayCheck()
        binding.apply {
            // Checked again on every resume, so the banner hides as soon as isBeforeDeadline turns
            // false.
            announcementBannerImageView.isVisible = homeViewModel.isBeforeDeadline()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpClickListeners()
        observeViewModel()
        // The calendar dialog returns its chosen date under "key_request" on the child fragment
        // manager; passing this fragment as the lifecycle owner removes the listener when the
        // fragment is destroyed.
        childFragmentManager.setFragmentResultListener(
            "key_request",
            this
        ) { _, result: Bundle ->
            onRequestResult(result)
        }
        // Called last so the dateList observer is already registered when the dates arrive.
        homeViewModel.loadDates()
    }

    /**
     * Moves the pager to the date picked in the calendar; the key may be absent, so date can be
     * null when it reaches indexOfDate.
     */
    private fun onRequestResult(result: Bundle) {
        val date = result.getString("key_result_date")
        val index = homeViewModel.indexOfDate(date)
        binding.apply {
            viewPager.setCurrentItem(index)
        }
    }

    /**
     * Each view forwards to its own handler; none of the handlers use the clicked view.
     */
    private fun setUpClickListeners() {
        binding.apply {
            tabFrameFour.setOnClickListener {
                onSettingClicked(it)
            }
            frame.setOnClickListener {
                onCalendarIconClicked(it)
            }
            titleText.setOnClickListener {
                onMealDateClicked(it)
            }
            tabFrameOne.setOnClickListener {
                onRouterLinkClicked(it)
            }
            previousLayout.setOnClickListener {
                onPreviousDayClicked(it)
            }
            nextLayout.setOnClickListener {
                onNextDayClicked(it)
            }
            announcementBannerImageView.setOnClickListener {
                onAnnouncementBannerClicked(it)
            }
        }
    }

    /**
     * A user who skipped registration gets a dialog whose negative button opens registration;
     * anyone else gets a referrer entry and then the settings screen.
     */
    private fun onSettingClicked(view: View) {
        if (commonPreference.isHealthcareSkipRegist) {
            MessageDialogFragment.newInstance(
                requireContext().getString(
                    R.string.healthcare_dialog_need_regist_profile_description
                ),
                requireContext().getString(
                    R.string.healthcare_dialog_need_regist_profile_positive
                ),
                requireContext().getString(
                    R.string.healthcare_dialog_need_regist_profile_negative
                )
            ).show(
                childFragmentManager,
                registrationListener
            )
        } else {
            logger.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.HEALTHCARE_HOME,
                    "",
                    TapAction.NONE,
                    ""
                )
            )
            ContextCompat.startActivity(
                requireContext(),
                HealthcareSettingActivity.createIntent(requireContext()),
                null
            )
        }
    }

    /**
     * Opens the calendar limited to the view model's first and last dates, with the current
     * selection preselected.
     */
    private fun onCalendarIconClicked(view: View) {
        logger.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.HEALTHCARE_HOME,
                "",
                TapAction.HEALTHCARE_TAP_CALENDAR_ICON,
                ""
            )
        )
        CalendarDialogFragment.newInstance(
            homeViewModel.selectedDate,
            homeViewModel.firstDate,
            homeViewModel.lastDate
        ).apply {
            show(childFragmentManager, "tag_calendar_dialog")
        }
    }

    /**
     * Same calendar dialog as the calendar icon; only the logged tap action differs.
     */
    private fun onMealDateClicked(view: View) {
        logger.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.HEALTHCARE_HOME,
                "",
                TapAction.HEALTHCARE_TAP_MEAL_RECORD_DATE,
                ""
            )
        )
        CalendarDialogFragment.newInstance(
            homeViewModel.selectedDate,
            homeViewModel.firstDate,
            homeViewModel.lastDate
        ).apply {
            show(childFragmentManager, "tag_calendar_dialog")
        }
    }

    private fun onRouterLinkClicked(view: View) {
        router.openHistory(requireContext())
    }

    /**
     * setCurrentItem triggers onPageSelected, which updates the view model's selection; dropping
     * the last referrer first keeps day changes from piling up entries.
     */
    private fun onPreviousDayClicked(view: View) {
        logger.removeLastReferrer()
        binding.apply {
            viewPager.setCurrentItem(homeViewModel.getPreviousIndex())
        }
    }

    /**
     * Mirrors onPreviousDayClicked and uses the view model's next index.
     */
    private fun onNextDayClicked(view: View) {
        logger.removeLastReferrer()
        binding.apply {
            viewPager.setCurrentItem(homeViewModel.getNextIndex())
        }
    }

    /**
     * Logs the banner tap as the referrer before opening the notifications screen.
     */
    private fun onAnnouncementBannerClicked(view: View) {
        logger.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.HEALTHCARE_HOME,
                "",
                TapAction.HEALTHCARE_TAP_ANNOUNCEMENT_BANNER,
                ""
            )
        )
        router.openNotifications(requireContext())
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none of them run after onDestroyView, when
     * binding would throw.
     */
    private fun observeViewModel() {
        homeViewModel.reloadEvent.observeValue(viewLifecycleOwner) {
            // Hides the whole screen and sets the flag that makes the next onResume show the
            // update dialog.
            binding.root.isGone = true
            hasShownPopup = true
        }
        homeViewModel.userData.observeValue(viewLifecycleOwner) {
            binding.apply {
                // isInvisible keeps the badge's space in the layout when the count is 0.
                badgeText.isInvisible = it == 0
                badgeText.text = it.toString()
            }
        }
        homeViewModel.selectedDateLiveData.observeValue(viewLifecycleOwner) {
            binding.apply {
                titleText.text = it
                // isLastIndex is checked first, so with a single date the next arrow is hidden and
                // the previous arrow is still shown.
                if (homeViewModel.isLastIndex()) {
                    nextLayout.isInvisible = true
                    previousLayout.isVisible = true
                } else if (homeViewModel.isFirstIndex()) {
                    nextLayout.isInvisible = false
                    previousLayout.isInvisible = true
                } else {
                    nextLayout.isVisible = true
                    previousLayout.isVisible = true
                }
            }
            // Saved in the companion so the next pager rebuild, even in a new fragment instance,
            // opens on this date.
            currentDate = homeViewModel.selectedDate
        }
        // Each emission builds a new adapter; removing the listener before adding it keeps the
        // fragment registered only once on the reused ViewPager.
        homeViewModel.dateList.observeValue(viewLifecycleOwner) {
            val pageIndex = homeViewModel.indexOfDate(currentDate)
            pagerAdapter = DatePagerAdapter(childFragmentManager, it, currentDate)
            binding.apply {
                viewPager.adapter = pagerAdapter
                viewPager.offscreenPageLimit = 2
                viewPager.removeOnPageChangeListener(this@HealthcareHomeFragment)
                viewPager.addOnPageChangeListener(this@HealthcareHomeFragment)
                viewPager.setCurrentItem(pageIndex, true)
            }
        }
        // A user who skipped registration goes straight to the advice screen without any record
        // count.
        homeViewModel.records.observeValue(viewLifecycleOwner) { items ->
            if (commonPreference.isHealthcareSkipRegist) {
                activityResultLauncher.launch(
                    HealthcareAdviceActivity.createIntent(
                        requireContext(),
                        homeViewModel.selectedDate
                    )
                )
                return@observeValue
            }
            // Counts only records with a non-zero id, a non-SNACK meal type, and either noMenu or
            // isRegistMenu. For example, lunch (id 5, isRegistMenu), a snack (id 7) and dinner (id
            // 9, neither flag) give a count of 1.
            items.filter { item ->
                !(
                    item.recordId == 0L ||
                        item.obviVioType == MealType.SNACK ||
                        (!item.noMenu && !item.isRegistMenu)
                    )
            }.count().let { count ->
                if (!commonPreference.isPremium &&
                    !commonPreference.hasHealthcarePremiumTrial()
                ) {
                    logger.addReferrer(
                        AnalyticsTracker.Referrer(
                            ScreenName.HEALTHCARE_HOME,
                            "",
                            TapAction.NONE,
                            ""
                        )
                    )
                    // A free user without a trial needs at least 3 counted records for advice.
                    // With 1 record they are sent to the landing page, which receives the selected
                    // date and 0.
                    if (count < 3) {
                        with(router) {
                            openLoginWith(
                                requireContext(),
                                PremiumLandingPageParams(
                                    PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                                    ScreenKey.HEALTHCARE_ADVICE.key,
                                    BannerPlacement.HEALTHCARE_HOME_ADVICE_BUTTON.value,
                                    null, null, null, null, null, null,
                                    homeViewModel.selectedDate, 0, null, null, null
                                )
                            )
                        }
                        return@observeValue
                    }
                    activityResultLauncher.launch(
                        HealthcareAdviceActivity.createIntent(
                            requireContext(),
                            homeViewModel.selectedDate
                        )
                    )
                } else if (count == 0) {
                    // A premium or trial user with no counted records sees this dialog; with one
                    // or more records they get advice.
                    MessageDialogFragment.newInstance(
                        requireContext().getString(
                            R.string.healthcare_dialog_no_input_description
                        ),
                        null,
                        requireContext().getString(
                            R.string.healthcare_dialog_no_input_button
                        )
                    ).show(
                        childFragmentManager,
                        noOpDialogListener
                    )
                } else {
                    logger.addReferrer(
                        AnalyticsTracker.Referrer(
                            ScreenName.HEALTHCARE_HOME,
                            "",
                            TapAction.NONE,
                            ""
                        )
                    )
                    activityResultLauncher.launch(
                        HealthcareAdviceActivity.createIntent(
                            requireContext(),
                            homeViewModel.selectedDate
                        )
                    )
                }
            }
        }
        // Each refresh event reopens registration.
        homeViewModel.refreshEvent.observeValue(viewLifecycleOwner) {
            startActivity(HealthcareRegistrationActivity.createIntent(requireContext(), false))
        }
        homeViewModel.shortcutEvent.observeValue(viewLifecycleOwner) {
            // Startup popups are suppressed once a reload has hidden the screen.
            if (!hasShownPopup) {
                showStartupDialog()
            }
        }
    }

    /**
     * Returns early when no healthcare user is stored and registration was skipped; otherwise the
     * when shows at most one popup, the first whose condition holds.
     */
    private fun showStartupDialog() {
        /**
         * プロフィールが無い場合はポップアップを表示しない
         */
        if (
            commonPreference.healthcareUser == null &&
            commonPreference.isHealthcareSkipRegist
        ) {
            return
        }

        when {
            // Setting hasMealRecords to true stops this branch from matching again for this view
            // model; the date and view count are written to preferences before the dialog is
            // shown.
            homeViewModel.isProfileComplete(commonPreference.healthcareUser) &&
                homeViewModel.isUserProfileFlag &&
                !homeViewModel.hasMealRecords -> {
                // 体重目標設定依頼ポップアップ表示
                homeViewModel.hasMealRecords = true
                UTAnalytics.mopviewPopup()
                // 終了後の処理
                commonPreference.healthcareTargetSettingPopupDate =
                    DateUtils.instance.todayString()
                commonPreference.healthcareTargetSettingPopupViewedCount += 1

                // ポップアップ表示
                ImageDialogFragment.newInstance(
                    requireContext().getString(
                        R.string.healthcare_home_start_target_setting_popup_image_url
                    ),
                    requireContext().getString(
                        R.string.healthcare_home_start_target_setting_popup_button
                    ),
                    requireContext().getString(
                        R.string.healthcare_home_start_target_setting_popup_dismiss_button
                    )
                ).showWithListener(childFragmentManager, targetSettingListener)
            }
            // Shown only to free users without a trial, and the persisted viewed flag limits it to
            // once.
            !commonPreference.isPremium &&
                !commonPreference.hasHealthcarePremiumTrial() &&
                !commonPreference.isPremiumTrialStateViewedPopup -> {
                // トライアル終了_ポップアップ表示
                UTAnalytics.mopviewPopup()

                commonPreference.isPremiumTrialStateViewedPopup = true

                ImageConfirmDialog.create(
                    requireContext().getString(
                        R.string.healthcare_home_trial_finish_popup_image_url
                    ),
                    requireContext().getString(
                        R.string.healthcare_home_trial_finish_popup_button
                    ),
                    requireContext().getString(
                        R.string.healthcare_home_trial_finish_popup_dismiss_button
                    )
                ).observeResults(
                    viewLifecycleOwner,
                    childFragmentManager,
                    ImageConfirmDialog::class.simpleName,
                    trialFinishListener,
                    trialFinishDismissListener
                )
            }
            // Setting isFromDeepLink to true stops this branch from matching again for this view
            // model; the prompt date is saved before showing the dialog.
            homeViewModel.isBannerShown &&
                !homeViewModel.isFromDeepLink -> {
                // 身体のご記録
                homeViewModel.isFromDeepLink = true
                UTAnalytics.mopviewPopup()
                // 終了後の処理
                commonPreference.healthcarePhysicalRecordPromptPopupDate =
                    DateUtils.instance.todayString()
                MessageDialogFragment.newInstance(
                    requireContext().getString(
                        R.string.healthcare_dialog_input_physical_record_prompt_description
                    ),
                    requireContext().getString(
                        R.string.healthcare_dialog_input_physical_record_prompt_positive
                    ),
                    requireContext().getString(
                        R.string.healthcare_dialog_input_physical_record_prompt_negative
                    )
                ).show(
                    childFragmentManager,
                    physicalRecordListener
                )
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its buttons, and each
     * button clears updateDialog so a later resume can show it again.
     */
    private fun showUpdateDialog() {
        if (updateDialog != null) return
        updateDialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.healthcare_update_dialog_title)
            .setMessage(R.string.healthcare_update_dialog_body)
            .setNegativeButton(R.string.healthcare_update_dialog_negative_btn) { _, _ ->
                onUpdateCancelled()
            }
            .setPositiveButton(R.string.healthcare_update_dialog_positive_btn) { _, _ ->
                onUpdateConfirmed()
            }
            .show()
    }

    private fun onUpdateConfirmed() {
        // The store address comes from a string resource and is opened with ACTION_VIEW by
        // whatever app handles it.
        val store = Uri.parse(resources.getString(R.string.google_play_url))
        startActivity(Intent(Intent.ACTION_VIEW, store))
        updateDialog = null
    }

    private fun onUpdateCancelled() {
        // Hands the dismissal to the activity-scoped shared view model, which is visible outside
        // this fragment.
        sharedViewModel.triggerDismiss()
        updateDialog = null
    }

    /**
     * Every launch through activityResultLauncher ends here, and the result is ignored.
     */
    private fun onActivityResultReceived(result: ActivityResult?) {
        // NOP
    }

    companion object {
        fun newInstance(): HealthcareHomeFragment = HealthcareHomeFragment()

        /**
         * Companion state is shared by every instance of this fragment and lasts for the whole
         * process; it starts as the date returned by todayString when the companion is first
         * loaded.
         */
        private var currentDate = DateUtils.instance.todayString()
    }
}
