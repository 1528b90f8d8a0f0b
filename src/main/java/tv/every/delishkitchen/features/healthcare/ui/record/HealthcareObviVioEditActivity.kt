/*
 * Shows an edit screen for one meal record on a given date and returns the saved result to the
 * caller. The date, the meal type and an optional record id arrive as intent extras built by
 * createIntent. In onCreate the activity restores earlier view model state, asks the view model to
 * create a record when no id was passed, or shows the edit fragment for the passed id. The view
 * model's live data then hosts the fragment and stores the record id. When achievements arrive,
 * the activity finishes with RESULT_OK, the record id, the meal type and the achievements.
 */
package tv.every.delishkitchen.features.healthcare.ui.record

import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import base.BaseDelishActivity
import app.binding6.ToolbarLayoutBinding
import app.util.observeValue
import util.replaceFragment
import app.obvivio.ui.HealthcareObviVioEditFragment
import app.obvivio.ui.ObviVioViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.history2.CommonPrefs
import app.resources.TextIds
import app.menu.ScreenName
import app.menu.TapAction
import tv.every.delishkitchen.core.model.obvivio.HealthcareAchievementDto
import app.model.MealType as HealthcareObviVioType
import app.model.InputMode
import app.core.DateUtils
import app.core.UserPropertiesLogger

class HealthcareObviVioEditActivity : BaseDelishActivity() {

    /**
     * The view model is built with an argument read from a string resource, so it is keyed by that
     * text.
     */
    private val viewModel by viewModel<ObviVioViewModel> {
        parametersOf(getString(TextIds.meal_record_view_model_argument))
    }
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val commonPrefs by inject<CommonPrefs>()

    private val date by lazy {
        // The `!!` makes a missing date throw on first access; createIntent always puts this
        // extra.
        intent.getStringExtra("key_extra_date")!!
    }
    private val obviVioType by lazy {
        // A missing or wrong-typed extra makes this non-null cast throw on first access.
        intent.getSerializableExtra("key_extra_meal_record_type") as HealthcareObviVioType
    }
    private val breakfastId by lazy {
        // If createIntent got a null recordId, this extra is absent and the value is 0, which the
        // rest of the activity treats as a new record.
        intent.getLongExtra("key_extra_breakfast_id", 0L)
    }

    /**
     * This stays 0 until the view model reports an id through either record id stream.
     */
    private var savedRecordId: Long = 0L

    // 上部の日付・食べたもの・Btn
    private lateinit var binding: ToolbarLayoutBinding

    private fun observeViewModel() {
        // Only this stream replaces the fragment; createRecordIdLiveData below just stores the id.
        viewModel.recordIdLiveData.observeValue(this) {
            savedRecordId = it
            showEditFragment(savedRecordId)
        }

        viewModel.createRecordIdLiveData.observeValue(this) {
            savedRecordId = it
        }

        viewModel.healthcareAchievementsLiveData.observeValue(this) {
            setResultAndFinish(it)
        }

        // This can show the first button even when the activity was opened for an existing record.
        viewModel.emptyLiveData.observeValue(this) {
            binding.firstButton.isVisible = true
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The date is reformatted with the pattern "M月d日(E)", which gives month, day and weekday,
        // and the meal type label follows it in the title.
        binding.textView.text = getString(
            TextIds.meal_record_edit_title,
            DateUtils.INSTANCE.reformatDate(date, "M月d日(E)"),
            obviVioType.label,
        )
    }

    private fun setUpButtons() {
        binding.firstButton.setOnClickListener { onNoEatClick(it) }
        binding.secondButton.setOnClickListener { onCompleteClick(it) }
    }

    private fun onNoEatClick(view: View) {
        analyticsTracker.addReferrer(
            AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.NONE, ""),
        )

        UserPropertiesLogger.INSTANCE.trackEvent(
            AnalyticsEvent.CreateMealMenuRecord(
                DateUtils.INSTANCE.parseIso8601(date),
                obviVioType.key,
            ),
        )

        // A passed id wins over the created one. Opened with id 42, it sends 42. Opened new with a
        // created id of 7, it sends 7. If no id has been reported yet, it sends 0.
        viewModel.saveObviVio(
            obviVioId = if (breakfastId > 0L) breakfastId else savedRecordId,
            all = true,
        )
    }

    private fun onCompleteClick(view: View) {
        analyticsTracker.addReferrer(
            AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.HEALTHCARE_TAP_MEAL_RECORD_COMPLETE, ""),
        )

        UserPropertiesLogger.INSTANCE.trackEvent(
            AnalyticsEvent.CreateMealMenuRecord(
                DateUtils.INSTANCE.parseIso8601(date),
                obviVioType.key,
            ),
        )

        // Same id choice as the first button, but with all set to false.
        viewModel.saveObviVio(
            obviVioId = if (breakfastId > 0L) breakfastId else savedRecordId,
            all = false,
        )
    }

    private fun showEditFragment(recordId: Long) {
        replaceFragment(
            binding.frameLayout.id,
            HealthcareObviVioEditFragment.newInstance(
                date = date,
                recordId = recordId,
                obviVioType = obviVioType,
            ),
        )
        analyticsTracker.trackViewedObviVioEdit(
            commonPrefs.isPremium(),
            date,
            obviVioType.key,
            recordId,
        )
    }

    private fun setResultAndFinish(achievements: List<HealthcareAchievementDto>?) {
        analyticsTracker.addReferrer(
            AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.NONE, ""),
        )

        // The result id uses the same rule as the save calls. A null achievements list becomes an
        // empty array, so the caller always gets an array.
        val data = Intent().apply {
            putExtra(
                "key_activity_result_record_id",
                if (breakfastId > 0L) breakfastId else savedRecordId,
            )
            putExtra(
                "key_activity_result_meal_record_type",
                obviVioType,
            )
            putExtra(
                "key_activity_result_achievements",
                achievements?.toTypedArray() ?: emptyArray<HealthcareAchievementDto>(),
            )
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Back also ends with RESULT_OK and empty achievements, not with a cancelled result.
     */
    override fun onBackPressed() {
        setResultAndFinish(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()
        setUpButtons()

        // Observers are registered before the view model is asked to restore or create, so their
        // results reach this activity.
        observeViewModel()

        // When state is restored, creation is skipped and the first button keeps its layout
        // visibility unless emptyLiveData fires.
        if (viewModel.hasSavedMenus()) {
            viewModel.restoreState()
        } else {
            // The first button is shown only for new input. Creating a record later shows the
            // fragment through recordIdLiveData.
            val isNewInput = breakfastId == 0L
            binding.firstButton.isVisible = isNewInput

            if (isNewInput) {
                viewModel.createObviVio(
                    date = date,
                    obviVioType = obviVioType,
                )
            } else {
                showEditFragment(breakfastId)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResultAndFinish(null)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Any nonzero id is labelled as edit mode, and 0 as new input.
        analyticsTracker.trackScreenView(
            AppScreen.HEALTHCARE_MEAL_RECORD_EDIT,
            if (breakfastId != 0L) InputMode.EDIT.label else InputMode.NEW_INPUT.label,
        )
    }

    companion object {
        fun createIntent(
            context: Context,
            date: String,
            obviVioType: HealthcareObviVioType,
            recordId: Long?,
        ): Intent {
            return Intent(
                context,
                HealthcareObviVioEditActivity::class.java,
            ).apply {
                putExtra("key_extra_date", date)
                putExtra("key_extra_meal_record_type", obviVioType)
                // With a null recordId no extra is written, so the activity reads 0 and opens as
                // new input.
                recordId?.let {
                    putExtra("key_extra_breakfast_id", it)
                }
            }
        }
    }
}
