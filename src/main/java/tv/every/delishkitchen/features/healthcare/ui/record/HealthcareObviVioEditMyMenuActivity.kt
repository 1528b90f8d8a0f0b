/*
 * Shows and edits a user's menu candidates for one date, meal type and breakfast id, all read from
 * the intent that createIntent builds. onCreate wires the toolbar, footer and clear button, binds
 * observers, then asks the view model to load candidates. The view model's empty and non-empty
 * events decide which fragment fills the frame and whether the container and footer show. Adding
 * goes through a second screen launched for a result, and an OK result reloads the candidates.
 * Clearing ends this screen with RESULT_OK once the view model emits its clear event.
 */
package tv.every.delishkitchen.features.healthcare.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseDelishActivity
import app.binding6.DetailBinding
import app.calendar.dialog.ConfirmListener
import app.calendar.dialog.SingleButtonDialogFragment
import app.util.observeValue
import util.replaceFragment
import ui.ViewUtils
import app.logging.AnalyticsTracker
import app.obvivio.ui.HealthcareObviVioFragment
import app.obvivio.ui.ObviVioMenuCandidateViewModel
import app.obvivio.ui.ObviVioMenuFragment3
import app.model.MealType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.history2.CommonPrefs
import app.resources.Id

class HealthcareObviVioEditMyMenuActivity : BaseDelishActivity(), ConfirmListener {

    private lateinit var binding: DetailBinding

    private val recordRepository: AnalyticsTracker by inject()
    private val settingsManager: CommonPrefs by inject()
    private val viewModel: ObviVioMenuCandidateViewModel by viewModel()

    /**
     * The !! throws on first access if the date extra is missing, so callers should launch through
     * createIntent.
     */
    private val dateString: String by lazy { intent.getStringExtra(KEY_EXTRA_DATE)!! }
    private val obviVioType: MealType by lazy {
        // A missing extra makes this cast throw, since null cannot be cast to the non-null
        // MealType.
        intent.getSerializableExtra(KEY_EXTRA_MEAL_RECORD_TYPE) as MealType
    }
    private val breakfastId: Long by lazy {
        // Falls back to 0 when the extra is absent.
        intent.getLongExtra(KEY_EXTRA_BREAKFAST_ID, 0)
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val menuSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onMenuSettingResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.footer.setOnClickListener {
            // When the view model reports no room for more, the add screen is not launched and a
            // single-button dialog is shown instead.
            if (viewModel.hasRoomForMore()) {
                recordRepository.trackTappedAddHealthcareUserObviVioMenu(
                    settingsManager.isPremium(),
                    dateString,
                    breakfastId,
                    obviVioType.key,
                )
                val intent = HealthcareObviVioEditMyMenuSettingActivity.newIntent(this, 0L)
                menuSettingLauncher.launch(intent)
            } else {
                showSingleDialog()
            }
        }
        binding.button.setOnClickListener {
            // This only asks the view model to clear; the screen finishes later, in the clearEvent
            // observer.
            viewModel.clearSelection()
        }

        bindObservers()
        // Observers are bound first so the events from this load have handlers.
        viewModel.loadCandidates()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Confirming the single-button dialog takes no further action here.
     */
    override fun onConfirm() = Unit

    private fun bindObservers() {
        viewModel.nonEmptyEvent.observeValue(this) {
            binding.container.visibility = View.VISIBLE
            binding.footer.visibility = View.VISIBLE
            replaceFragment(
                binding.frame.id,
                ObviVioMenuFragment3.newInstance(dateString, breakfastId, obviVioType),
            )
        }
        // Hiding the footer on an empty list also removes the add path, leaving the other fragment
        // as the only content.
        viewModel.emptyEvent.observeValue(this) {
            binding.container.visibility = View.GONE
            binding.footer.visibility = View.GONE
            replaceFragment(
                binding.frame.id,
                HealthcareObviVioFragment.newInstance(dateString, breakfastId, obviVioType),
            )
        }
        viewModel.selectedCount.observeValue(this) { count ->
            binding.caption.text = count.toString()
        }
        viewModel.hasSelection.observeValue(this) { enabled ->
            binding.button.isEnabled = enabled
        }
        viewModel.clearEvent.observeValue(this) {
            // RESULT_OK lets the launching screen know the selection was cleared.
            setResult(RESULT_OK)
            finish()
        }
        viewModel.errorMessage.observeValue(this) { message ->
            ViewUtils.showSnackbar(binding.root, message)
        }
        viewModel.isLoading.observeValue(this) { loading ->
            binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun onMenuSettingResult(result: ActivityResult) {
        // Cancelled or other results leave the current list unchanged.
        if (result.resultCode == RESULT_OK) {
            viewModel.loadCandidates()
        }
    }

    private fun showSingleDialog() {
        // Passes this activity as the dialog's ConfirmListener, so confirmation routes to
        // onConfirm.
        SingleButtonDialogFragment.newInstance()
            .show(supportFragmentManager, this)
    }

    companion object {
        private const val KEY_EXTRA_DATE = "key_extra_date"
        private const val KEY_EXTRA_MEAL_RECORD_TYPE = "key_extra_meal_record_type"
        private const val KEY_EXTRA_BREAKFAST_ID = "key_extra_breakfast_id"

        /**
         * Puts the three extras under the same keys that the lazy properties above read back.
         */
        fun createIntent(
            context: Context,
            dateString: String,
            obviVioType: MealType,
            breakfastId: Long,
        ): Intent {
            return Intent(context, HealthcareObviVioEditMyMenuActivity::class.java).apply {
                putExtra(KEY_EXTRA_DATE, dateString)
                putExtra(KEY_EXTRA_MEAL_RECORD_TYPE, obviVioType)
                putExtra(KEY_EXTRA_BREAKFAST_ID, breakfastId)
            }
        }
    }
}
