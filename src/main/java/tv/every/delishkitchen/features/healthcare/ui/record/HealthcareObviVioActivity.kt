/*
 * Shows one day's meal records as tabbed pages, one per MealType, and sends the user to
 * HealthcareObviVioEditActivity to edit the record of the selected tab. Record ids come in through
 * intent extras in onCreate and are kept in four activity fields and in ObviVioViewModel2. They
 * are updated again from view-model events and from the edit screen's result. The companion object
 * keeps static copies of the last date, ids and tab, so createRecordIntent can reopen the screen
 * without the caller passing them. onCreate must fill the ids before setupViewPager, because the
 * pager adapter receives them once at construction.
 */
package tv.every.delishkitchen.features.healthcare.ui.record

import app.menu.ScreenName
import app.menu.TapAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseDelishActivity
import com.google.android.material.tabs.TabLayout
import app.binding6.AppBarPagerBinding
import app.calendar.dialog.ImageDialogFragment
import extension.observeEvent
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.obvivio.ui.ObviVioPagerAdapter
import app.obvivio.ui.ObviVioViewModel2
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.history2.CommonPrefs
import app.resources.TextIds
import app.model.InputStatus
import app.model.MealType
import app.model.MealType.BREAKFAST
import app.model.MealType.DINNER
import app.model.MealType.LUNCH
import app.model.MealType.SNACK
import app.core.DateUtils

class HealthcareObviVioActivity : BaseDelishActivity() {

    companion object {
        // State of the last opened screen, used by createRecordIntent.
        private var selectedTabIndex: Int = 0
        private var savedBreakfastId: Long = 0L
        private var savedLunchId: Long = 0L
        private var savedDinnerId: Long = 0L
        private var savedSnackId: Long = 0L
        private var savedDate: String = ""

        /**
         * Builds the intent from the companion's saved state, so it reflects the most recent
         * onCreate and tab selection. Before any instance has run onCreate, the fields still hold
         * their initial values and the tab index maps to the first MealType. Only recordId and
         * needEdit come from the caller.
         */
        fun createRecordIntent(context: Context, recordId: Long, needEdit: Boolean): Intent {
            return Intent(context, HealthcareObviVioActivity::class.java).apply {
                putExtra("key_extra_date", savedDate)
                putExtra("key_extra_meal_record_type", MealType.values()[selectedTabIndex])
                putExtra("key_extra_breakfast_id", savedBreakfastId)
                putExtra("key_extra_lunch_id", savedLunchId)
                putExtra("key_extra_dinner_id", savedDinnerId)
                putExtra("key_extra_snack_id", savedSnackId)
                putExtra("key_extra_record_id", recordId)
                putExtra("key_extra_need_edit", needEdit)
            }
        }

        /**
         * A null id or flag leaves its extra out, so onCreate reads 0 for that id and false for
         * the flag.
         */
        fun createDateIntent(
            context: Context,
            dateString: String,
            obviVioType: MealType,
            breakfastId: Long? = null,
            lunchId: Long? = null,
            dinnerId: Long? = null,
            snackId: Long? = null,
            isSkipAndNoInput: Boolean? = null
        ): Intent {
            return Intent(context, HealthcareObviVioActivity::class.java).apply {
                putExtra("key_extra_date", dateString)
                putExtra("key_extra_meal_record_type", obviVioType)
                breakfastId?.let { putExtra("key_extra_breakfast_id", it) }
                lunchId?.let { putExtra("key_extra_lunch_id", it) }
                dinnerId?.let { putExtra("key_extra_dinner_id", it) }
                snackId?.let { putExtra("key_extra_snack_id", it) }
                isSkipAndNoInput?.let { putExtra("key_extra_is_skip_and_no_input", it) }
            }
        }
    }

    private lateinit var binding: AppBarPagerBinding

    /**
     * The premium and trial flags are read when the view model is first accessed, which happens in
     * onCreate.
     */
    private val obviVioViewModel: ObviVioViewModel2 by viewModel {
        parametersOf(
            healthcareStore.isPremium(),
            healthcareStore.hasHealthcarePremiumTrial()
        )
    }
    /**
     * Zero means no record for that meal; onResume and the edit screen rely on this.
     */
    private var breakfastId = 0L
    private var lunchId = 0L
    private var dinnerId = 0L
    private var snackId = 0L

    /**
     * The launcher is registered in a field initializer, so it exists before the activity starts,
     * as the AndroidX result API requires.
     */
    private val editResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onEditResult(it) }

    private val tracker: AnalyticsTracker by inject()
    private val healthcareStore: CommonPrefs by inject()
    private val webLauncher: AppRouter by inject()

    /**
     * Throws if the date extra is absent, so every launching intent must carry it; both factories
     * add it.
     */
    private val date by lazy { intent.getStringExtra("key_extra_date")!! }
    /**
     * The cast fails if the extra is missing; both factories set it.
     */
    private val obviVioType: MealType by lazy { intent.getSerializableExtra("key_extra_meal_record_type") as MealType }

    /**
     * Link taps from the achievement dialog go through the app router; closing and dismissing need
     * no handling.
     */
    private val achievementDialogListener = object : ImageDialogFragment.ImageDialogListener {
        override fun onLinkClick(url: String) {
            webLauncher.openWithScheme(this@HealthcareObviVioActivity, url, null)
        }

        override fun onCloseClick() {}

        override fun onDismiss() {}
    }

    /**
     * Both back paths go through finishWithTracking, so a referrer is recorded for this screen
     * before it closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishWithTracking()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finishWithTracking()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        breakfastId = intent.getLongExtra("key_extra_breakfast_id", 0)
        obviVioViewModel.setBreakfastRecordId(breakfastId)
        lunchId = intent.getLongExtra("key_extra_lunch_id", 0)
        obviVioViewModel.setLunchRecordId(lunchId)
        dinnerId = intent.getLongExtra("key_extra_dinner_id", 0)
        obviVioViewModel.setDinnerRecordId(dinnerId)
        snackId = intent.getLongExtra("key_extra_snack_id", 0)
        obviVioViewModel.setSnackRecordId(snackId)
        // These copies take the extra values before the recordId override below, so
        // createRecordIntent reuses the ids the screen was opened with.
        savedDate = date
        savedBreakfastId = breakfastId
        savedLunchId = lunchId
        savedDinnerId = dinnerId
        savedSnackId = snackId
        val recordId = intent.getLongExtra("key_extra_record_id", 0)
        // The override touches only the launching meal's field, after the view model already got
        // the extra value. For example, with type LUNCH, recordId 42 and lunch id 7, the pager and
        // edit screen use 42 while the view model and savedLunchId keep 7.
        if (recordId > 0) {
            when (obviVioType) {
                BREAKFAST -> breakfastId = recordId
                LUNCH -> lunchId = recordId
                DINNER -> dinnerId = recordId
                SNACK -> snackId = recordId
            }
        }
        binding = AppBarPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        setupViewPager()
        observeViewModel()

        // Either flag opens the edit screen straight away. The skip path also needs the stored
        // skip-registration setting.
        if (healthcareStore.isHealthcareSkipRegist() &&
            intent.getBooleanExtra("key_extra_is_skip_and_no_input", false)
        ) {
            openEditScreen()
        } else if (intent.getBooleanExtra("key_extra_need_edit", false)) {
            openEditScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // The when has no else, so MealType has exactly these four entries, and isInput reflects
        // only the launching meal, not the tab currently shown.
        val isInput = when (obviVioType) {
            BREAKFAST -> breakfastId != 0L
            LUNCH -> lunchId != 0L
            DINNER -> dinnerId != 0L
            SNACK -> snackId != 0L
        }
        tracker.trackScreenView(
            AppScreen.HEALTHCARE_MEAL_RECORD_DETAIL,
            if (isInput) {
                InputStatus.INPUT.label
            } else {
                InputStatus.NOT_INPUT.label
            }
        )
        tracker.referrers
    }

    /**
     * Records this screen as the referrer with no tap action, then closes.
     */
    private fun finishWithTracking() {
        tracker.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.HEALTHCARE_MEAL_RECORD_DETAIL,
                "",
                TapAction.NONE,
                ""
            )
        )
        finish()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Shows the intent date, reformatted with the given pattern, inside the subtitle string
        // resource.
        binding.subtitleText.text =
            getString(TextIds.obviVioDateTitle, DateUtils.INSTANCE.reformatDate(date, "M月d日(E)"))
        // Tapping the title is a third way into the edit screen, besides the two launch flags and
        // the achievements event.
        binding.titleText.setOnClickListener { onEditClick(it) }
    }

    private fun onEditClick(view: View) {
        openEditScreen()
    }

    private fun setupViewPager() {
        with(binding) {
            viewPager.adapter =
                ObviVioPagerAdapter(
                    supportFragmentManager,
                    date,
                    breakfastId,
                    lunchId,
                    dinnerId,
                    snackId
                )
            // With four meal types this is 3, so every page stays alive while the user switches
            // tabs.
            viewPager.offscreenPageLimit = MealType.values().size - 1
            tabLayout.setupWithViewPager(viewPager)
            // Tab positions are taken to follow MealType ordinal order; createRecordIntent and
            // openEditScreen rely on the same mapping.
            val initialPagePosition = obviVioType.ordinal
            tabLayout.getTabAt(initialPagePosition)?.select()
            // Set by hand because the listener below is attached only after the initial select, so
            // that select does not reach onTabSelected.
            selectedTabIndex = initialPagePosition
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Keeps the companion's tab index current so createRecordIntent reopens on
                        // the last viewed meal.
                        selectedTabIndex = it.position
                        tracker.addReferrer(
                            AnalyticsTracker.Referrer(
                                ScreenName.HEALTHCARE_MEAL_RECORD_DETAIL,
                                "",
                                TapAction.NONE,
                                ""
                            )
                        )
                    }
                }
            })
        }
    }

    private fun observeViewModel() {
        with(obviVioViewModel) {
            // Each event carries a meal type and record id; the matching field and the view model
            // are both updated so that openEditScreen and the view model agree.
            selectEvent.observeEvent(this@HealthcareObviVioActivity) { pair ->
                when (pair.first) {
                    BREAKFAST -> {
                        breakfastId = pair.second
                        obviVioViewModel.setBreakfastRecordId(breakfastId)
                    }
                    LUNCH -> {
                        lunchId = pair.second
                        obviVioViewModel.setLunchRecordId(lunchId)
                    }
                    DINNER -> {
                        dinnerId = pair.second
                        obviVioViewModel.setDinnerRecordId(dinnerId)
                    }
                    SNACK -> {
                        snackId = pair.second
                        obviVioViewModel.setSnackRecordId(snackId)
                    }
                }
            }
            achievementsEvent.observeEvent(this@HealthcareObviVioActivity) {
                openEditScreen()
            }
            // Shows the achievement dialog; with no campaign, the link text and URL are passed as
            // empty strings.
            dataEvent.observeEvent(this@HealthcareObviVioActivity) {
                ImageDialogFragment.newInstance(
                    it.title,
                    it.message,
                    it.imageUrl,
                    it.campaign?.linkText ?: "",
                    it.campaign?.linkUrl ?: "",
                    null
                )
                    .show(
                        supportFragmentManager,
                        achievementDialogListener
                    )
                // A missing day count is stored as 0.
                healthcareStore.setHealthcareCampaignAchievementDayCount(it.ndays ?: 0)
            }
        }
    }

    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Falls back to 0 when the result has no data.
            val recordId = result.data?.getLongExtra("key_activity_result_record_id", 0) ?: 0L
            // A RESULT_OK result must carry the meal type; the cast throws otherwise. A missing
            // achievements array is skipped.
            val type =
                result.data?.getSerializableExtra("key_activity_result_meal_record_type") as MealType

            // Stores the returned id the same way as selectEvent does, before the view model is
            // told about the selection and the addition.
            when (type) {
                BREAKFAST -> {
                    breakfastId = recordId
                    obviVioViewModel.setBreakfastRecordId(breakfastId)
                }
                LUNCH -> {
                    lunchId = recordId
                    obviVioViewModel.setLunchRecordId(lunchId)
                }
                DINNER -> {
                    dinnerId = recordId
                    obviVioViewModel.setDinnerRecordId(dinnerId)
                }
                SNACK -> {
                    snackId = recordId
                    obviVioViewModel.setSnackRecordId(snackId)
                }
            }
            obviVioViewModel.selectObviVio(type, recordId)
            obviVioViewModel.addObviVio(type, recordId)
            val achievements =
                result.data?.getSerializableExtra("key_activity_result_achievements") as? Array<*>
            if (achievements != null) obviVioViewModel.handleAchievements(achievements)
        }
    }

    /**
     * Edits the record of the tab on screen. A selected position of -1, or one outside the four
     * ordinals, falls through to null and then to the launching meal type. For example, tab
     * position 2 gives DINNER and dinnerId, and an id of 0 opens the editor with no existing
     * record.
     */
    private fun openEditScreen() {
        val (requiredType, requiredRecordId) =
            when (binding.tabLayout.selectedTabPosition) {
                BREAKFAST.ordinal -> Pair(BREAKFAST, breakfastId)
                LUNCH.ordinal -> Pair(LUNCH, lunchId)
                DINNER.ordinal -> Pair(DINNER, dinnerId)
                SNACK.ordinal -> Pair(SNACK, snackId)
                else -> null
            }
                ?: Pair(
                    obviVioType,
                    when (obviVioType) {
                        BREAKFAST -> breakfastId
                        LUNCH -> lunchId
                        DINNER -> dinnerId
                        SNACK -> snackId
                    }
                )
        // Recorded before the launch so the edit screen sees this screen's edit tap as its
        // referrer.
        tracker.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.HEALTHCARE_MEAL_RECORD_DETAIL,
                "",
                TapAction.HEALTHCARE_TAP_MEAL_RECORD_EDIT,
                ""
            )
        )
        // The result comes back through editResultLauncher to onEditResult.
        editResultLauncher.launch(
            HealthcareObviVioEditActivity.createIntent(
                this,
                date,
                requiredType,
                requiredRecordId
            )
        )
    }
}
