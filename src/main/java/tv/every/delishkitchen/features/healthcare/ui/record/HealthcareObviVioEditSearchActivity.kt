/*
 * Screen where items are chosen across tabbed pages, filtered by a search box, and then submitted.
 * createIntent packs a date, a type and an id into the intent. onCreate reads them back and hands
 * them to the pager adapter. Typed text goes to editViewModel as a keyword, and the action button
 * asks it to post the selection. When itemsLiveData emits, the activity logs the event, stores the
 * items in the ObviVioMenuHolder singleton, returns RESULT_OK and closes.
 */
package tv.every.delishkitchen.features.healthcare.ui.record

import app.logging.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import base.BaseDelishActivity
import app.binding6.HomeBinding
import app.resources.ObviVioMenuHolder
import healthcare.R
import app.util.observeValue
import app.obvivio.ui.ObviVioPagerAdapter2
import app.obvivio.ui.ObviVioSelectionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.history2.CommonPrefs
import app.model.FoodCategory
import app.model.MealType as HealthcareObviVioType

class HealthcareObviVioEditSearchActivity : BaseDelishActivity() {

    companion object {
        private const val KEY_EXTRA_DATE = "key_extra_date"
        private const val KEY_EXTRA_MEAL_RECORD_TYPE = "key_extra_meal_record_type"
        private const val KEY_EXTRA_BREAKFAST_ID = "key_extra_breakfast_id"
        /**
         * The three keys must match the ones onCreate reads. obviVioType is sent as a Serializable
         * extra and cast back on arrival.
         */
        fun createIntent(
            context: Context,
            date: String,
            obviVioType: HealthcareObviVioType,
            breakfastId: Long
        ): Intent {
            val intent =
                Intent(context, HealthcareObviVioEditSearchActivity::class.java)
            intent.putExtra(KEY_EXTRA_DATE, date)
            intent.putExtra(KEY_EXTRA_MEAL_RECORD_TYPE, obviVioType)
            intent.putExtra(KEY_EXTRA_BREAKFAST_ID, breakfastId)
            return intent
        }
    }

    private val saveViewModel: AnalyticsTracker by inject()

    private val searchViewModel: CommonPrefs by inject()

    private val editViewModel: ObviVioSelectionViewModel by viewModel()

    private lateinit var binding: HomeBinding

    /**
     * Only starts the post. The screen closes later, in the itemsLiveData observer, once
     * editViewModel emits.
     */
    private fun handleSubmitClick(v: View) {
        editViewModel.postItems()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The field starts expanded and focused, so typing can begin at once. A maxWidth of
     * Int.MAX_VALUE lets it stretch across the toolbar.
     */
    private fun setupSearchView() {
        binding.searchView.setIconifiedByDefault(false)
        binding.searchView.setSubmitButtonEnabled(false)
        binding.searchView.setQueryHint(resources.getString(R.string.category_search))
        binding.searchView.maxWidth = Int.MAX_VALUE
        binding.searchView.requestFocus()
        // Looks up the inner text field by id. The safe call below skips the colouring if the
        // lookup finds nothing.
        val editSearch =
            binding.searchView.findViewById<View>(R.id.search_src_text)
        val color = ContextCompat.getColor(this, R.color.colorDestinationText)
        editSearch?.setBackgroundColor(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing date throws at once through the non-null assertion. A missing id falls back to
        // 0L.
        val date = intent.getStringExtra(KEY_EXTRA_DATE)!!
        val obviVioType =
            intent.getSerializableExtra(KEY_EXTRA_MEAL_RECORD_TYPE) as HealthcareObviVioType
        val breakfastId = intent.getLongExtra(KEY_EXTRA_BREAKFAST_ID, 0L)

        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupSearchView()

        binding.actionButton.setOnClickListener { handleSubmitClick(it) }

        val binding2 = binding.viewPager
        binding2.adapter =
            ObviVioPagerAdapter2(supportFragmentManager, date, breakfastId, obviVioType)
        // Pages kept alive on each side of the current page, set to the number of FoodCategory
        // entries so tab switches do not rebuild them.
        binding2.offscreenPageLimit = FoodCategory.values().size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Both callbacks return false, so SearchView keeps its default handling. Every non-null
        // text change, including clearing the box, updates the keyword.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText == null) {
                    return false
                }
                editViewModel.setKeyword(newText)
                return false
            }
        })

        editViewModel.countLiveData.observeValue(this) {
            binding.subtitleText.text = it.toString()
        }
        // The event is tracked before finish. The items go back through the singleton, not through
        // result data, so the caller must read ObviVioMenuHolder.
        editViewModel.itemsLiveData.observeValue(this) {
            saveViewModel.trackTappedObviVioCheckButton(
                searchViewModel.isPremium(),
                date,
                breakfastId,
                obviVioType.key
            )
            ObviVioMenuHolder.INSTANCE.setStoreMenus(it)
            setResult(Activity.RESULT_OK)
            finish()
        }

        // The submit button is clickable only while hasItemsLiveData reports true.
        editViewModel.hasItemsLiveData.observeValue(this) {
            binding.actionButton.isEnabled = it
        }
    }

    /**
     * Leaving by the up arrow never calls setResult, so the caller gets the default
     * RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
