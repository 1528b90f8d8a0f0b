/*
 * Hosts a menu edit fragment for one meal record entry, passing it identifiers taken from the
 * launching intent. In edit mode it shows a confirm button that returns the chosen amount and
 * identifiers to the caller. The button is enabled only while the view model reports a changed
 * quantity. On creation it also logs one analytics view event for the entry.
 */
package tv.every.delishkitchen.features.healthcare.ui.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.logging.AnalyticsTracker
import base.BaseDelishActivity
import app.binding3.ToolbarBinding
import app.binding6.ButtonLayoutBinding
import app.util.observeValue
import util.replaceFragment
import app.model.MealType
import app.obvivio.ui.ObviVioMenuViewModel
import app.obvivio.ui.MenuEditFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.history2.CommonPrefs

class HealthcareObviVioDetailActivity : BaseDelishActivity() {

    private lateinit var binding: ButtonLayoutBinding
    private lateinit var toolbarBinding: ToolbarBinding

    /**
     * Sends the detail-view event at the end of onCreate.
     */
    private val presenter: AnalyticsTracker by inject()
    /**
     * Read only for its isPremium flag, which goes into the analytics event.
     */
    private val repository: CommonPrefs by inject()
    /**
     * Activity-scoped view model; the confirm handler reads the final quantity from it and its
     * quantityChanged value drives the button state.
     */
    private val viewModel: ObviVioMenuViewModel by viewModel()

    private fun setupToolbar() {
        setSupportActionBar(toolbarBinding.toolbar)
        // Clears the title so the toolbar shows no screen title beside the up arrow.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isEdit = intent.getBooleanExtra(KEY_EXTRA_IS_EDIT, false)
        // The date extra is required; a launch without it throws here, and createIntent always
        // supplies one.
        val date = intent.getStringExtra(KEY_EXTRA_DATE)!!
        val obviVioType = intent.getSerializableExtra(KEY_EXTRA_MEAL_RECORD_TYPE) as MealType
        // An absent extra reads as 0, so 0 stands for "not set" for this and every id below.
        val obviVioId = intent.getLongExtra(KEY_EXTRA_RECORD_ID, 0)
        val quantityPercentage = intent.getIntExtra(KEY_EXTRA_AMOUNT, 0)
        val obviVioHistoryId = intent.getLongExtra(KEY_EXTRA_ID, 0)
        val obviVioRecipeId = intent.getLongExtra(KEY_EXTRA_RECIPE_ID, 0)
        val externalMenuId = intent.getStringExtra(KEY_EXTRA_EXTERNAL_MENU_ID)
        val myMenuId = intent.getLongExtra(KEY_EXTRA_MY_MENU_ID, 0)
        binding = ButtonLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is bound from the same root, so the toolbar views live inside the inflated
        // button layout; setupToolbar needs this binding first.
        toolbarBinding = ToolbarBinding.bind(binding.root)
        setupToolbar()
        // Ids equal to 0 are turned back into null before reaching the fragment, so it sees no id
        // rather than id 0.
        replaceFragment(
            binding.frameLayout.id,
            MenuEditFragment.companion.newInstance(
                isEdit,
                if (obviVioHistoryId == 0L) null else obviVioHistoryId,
                if (obviVioRecipeId == 0L) null else obviVioRecipeId,
                externalMenuId,
                if (myMenuId == 0L) null else myMenuId,
                quantityPercentage
            )
        )
        // The area holding the confirm button is shown only in edit mode.
        binding.linearLayout.visibility = if (isEdit) View.VISIBLE else View.GONE
        // Hands the chosen amount and menu identifiers back to the caller
        binding.button.setOnClickListener {
            // The launching intent itself is reused as the result, so the caller also gets back
            // every input extra alongside these result keys.
            intent.putExtra(KEY_ACTIVITY_RESULT_AMOUNT, viewModel.quantityPercentage)
            // The raw values are returned, so an id that was never set comes back as 0, not null.
            intent.putExtra(KEY_ACTIVITY_RESULT_ID, obviVioHistoryId)
            intent.putExtra(KEY_ACTIVITY_RESULT_RECIPE_ID, obviVioRecipeId)
            intent.putExtra(KEY_ACTIVITY_RESULT_EXTERNAL_MENU_ID, externalMenuId)
            intent.putExtra(KEY_ACTIVITY_RESULT_MY_MENU_ID, myMenuId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Keeps confirm disabled until the quantity differs; for example, an unchanged 100 leaves
        // it disabled.
        viewModel.quantityChanged.observeValue(this) { isChanged -> binding.button.isEnabled = isChanged }

        // First identifier that is set, in order of precedence
        val targetId = when {
            obviVioHistoryId != 0L -> obviVioHistoryId.toString()
            obviVioRecipeId != 0L -> obviVioRecipeId.toString()
            !externalMenuId.isNullOrBlank() -> externalMenuId.toString()
            myMenuId != 0L -> myMenuId.toString()
            else -> ""
        }
        presenter.trackViewedObviVioMenuDetail(
            repository.isPremium,
            date,
            obviVioId,
            obviVioType.key,
            targetId
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Leaving via the up arrow finishes without setResult, so the caller receives
        // RESULT_CANCELED and no amount.
        if (android.R.id.home == item.itemId) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Input keys stay private, so callers must build the launch intent through createIntent.
         */
        private const val KEY_EXTRA_IS_EDIT = "key_extra_is_edit"
        private const val KEY_EXTRA_DATE = "key_extra_date"
        private const val KEY_EXTRA_MEAL_RECORD_TYPE = "key_extra_meal_record_type"
        private const val KEY_EXTRA_RECORD_ID = "key_extra_record_id"
        private const val KEY_EXTRA_AMOUNT = "key_extra_amount"
        private const val KEY_EXTRA_ID = "key_extra_id"
        private const val KEY_EXTRA_RECIPE_ID = "key_extra_recipe_id"
        private const val KEY_EXTRA_EXTERNAL_MENU_ID = "key_extra_external_menu_id"
        private const val KEY_EXTRA_MY_MENU_ID = "key_extra_my_menu_id"

        /**
         * Public so the caller can read the confirmed amount and ids from the returned intent.
         */
        const val KEY_ACTIVITY_RESULT_AMOUNT = "key_activity_result_amount"
        const val KEY_ACTIVITY_RESULT_ID = "key_activity_result_id"
        const val KEY_ACTIVITY_RESULT_RECIPE_ID = "key_activity_result_recipe_id"
        const val KEY_ACTIVITY_RESULT_EXTERNAL_MENU_ID = "key_activity_result_external_menu_id"
        const val KEY_ACTIVITY_RESULT_MY_MENU_ID = "key_activity_result_my_menu_id"

        /**
         * Builds the launch intent; null ids are stored as null extras, which onCreate reads back
         * as 0 and treats as absent.
         */
        fun createIntent(
            context: Context,
            isEdit: Boolean,
            date: String,
            obviVioType: MealType,
            obviVioId: Long,
            quantityPercentage: Int,
            obviVioHistoryId: Long? = null,
            obviVioRecipeId: Long? = null,
            externalMenuId: String? = null,
            myMenuId: Long? = null
        ): Intent {
            return Intent(context, HealthcareObviVioDetailActivity::class.java)
                .putExtra(KEY_EXTRA_IS_EDIT, isEdit)
                .putExtra(KEY_EXTRA_DATE, date)
                .putExtra(KEY_EXTRA_MEAL_RECORD_TYPE, obviVioType)
                .putExtra(KEY_EXTRA_RECORD_ID, obviVioId)
                .putExtra(KEY_EXTRA_AMOUNT, quantityPercentage)
                .putExtra(KEY_EXTRA_ID, obviVioHistoryId)
                .putExtra(KEY_EXTRA_RECIPE_ID, obviVioRecipeId)
                .putExtra(KEY_EXTRA_EXTERNAL_MENU_ID, externalMenuId)
                .putExtra(KEY_EXTRA_MY_MENU_ID, myMenuId)
        }
    }
}
