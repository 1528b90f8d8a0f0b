/*
 * Shows a paged, checkable list of menus that match a search keyword, for one date, record id and
 * meal type passed in as arguments. The fragment's own view model loads pages and exposes menus,
 * server errors, error messages and loading state as LiveData. Observers push these into the list
 * adapter, a snackbar and the progress bar. A keyword LiveData on the activity-scoped selection
 * view model, which other fragments of the same activity share, starts each new search. Check
 * changes are sent to that shared view model. Tapping a menu stores it in ObviVioMenuHolder and
 * then opens the detail screen.
 */
package app.obvivio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.ScreenName
import app.menu.TapAction
import app.binding6.ProgressListBinding
import app.util.AddressCombiner as LiveDataUtils
import ui.ViewUtils
import app.logging.AnalyticsTracker
import app.resources.ObviVioMenuHolder
import app.model.FoodCategory as HealthcareMealRecordEditSearchType
import app.model.MealType as HealthcareMealRecordType
import app.model.RecipeTab
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.history2.CommonPrefs
import app.curation2.LoadMoreScrollListener
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioDetailActivity

class ObviVioSearchFragment : Fragment(), ExternalMenuItemListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: ProgressListBinding? = null
    private val tracker: AnalyticsTracker by inject()
    private val repository: CommonPrefs by inject()
    private val searchViewModel: ObviVioSelectionViewModel by activityViewModel()
    private val viewModel: ExternalObviVioMenuViewModel by viewModel()

    /**
     * The lazy getters read the bundle on first access and rely on the keys written in
     * newInstance; a missing date throws here.
     */
    private val date: String by lazy { requireArguments().getString("key_arg_date")!! }
    private val recordId: Long by lazy { requireArguments().getLong("key_arg_record_id") }
    private val obviVioType: HealthcareMealRecordType by lazy { requireArguments().getSerializable("key_arg_meal_record_type") as HealthcareMealRecordType }
    private val searchType: HealthcareMealRecordEditSearchType by lazy { requireArguments().getSerializable("key_arg_search_type") as HealthcareMealRecordEditSearchType }

    /**
     * Kept in a field so it outlives each view; it receives this fragment as its
     * ExternalMenuItemListener.
     */
    private val adapter: ObviVioController by lazy {
        ObviVioController(this)
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, so callbacks must stay tied to
     * the view lifecycle.
     */
    private fun requireBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProgressListBinding.inflate(layoutInflater)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Detaches the adapter first, because the adapter holds this fragment and outlives the
        // view.
        requireBinding().list.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes started, not only on first creation.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().list.apply {
            val layoutManager = LinearLayoutManager(context)
            adapter = this@ObviVioSearchFragment.adapter
            setLayoutManager(layoutManager)

            // When scrolling reaches the load-more point, this requests the next page for the same
            // search type.
            addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
                override fun onLoadMore() {
                    viewModel.loadNextPage(searchType)
                }
            })
        }

        // Passes the shared selection along with each new list, so checked states are restored
        // when items are redrawn.
        LiveDataUtils.observe(viewModel.menus, viewLifecycleOwner) { listData ->
            adapter.setItems(listData, searchViewModel.selectedItems)
        }

        LiveDataUtils.observe(viewModel.serverError, viewLifecycleOwner) {
            adapter.setLoadingState()
        }

        LiveDataUtils.observe(viewModel.errorMessage, viewLifecycleOwner) { message ->
            ViewUtils.showSnackbar(requireBinding().root, message)
        }

        LiveDataUtils.observe(viewModel.loadingState, viewLifecycleOwner) { isLoading ->
            requireBinding().progress.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
        }

        // Each keyword emission starts the search over from page 1.
        LiveDataUtils.observe(searchViewModel.keywordLiveData, viewLifecycleOwner) { keyword ->
            viewModel.search(searchType, 1, keyword)
        }
    }

    override fun onMenuClicked(data: ExternalMenuItem.ExternalMenuData) {
        // The menu is stored in the shared holder before the detail activity is started.
        ObviVioMenuHolder.INSTANCE.setPendingFromExternal(data.menuDto, 100)
        // Records this search screen as the referrer, with empty labels and no tap action.
        tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_SEARCH, "", TapAction.NONE, ""))
        val context = requireContext()
        val intent = HealthcareObviVioDetailActivity.createIntent(
            context,
            false,
            date,
            obviVioType,
            recordId,
            0,
            externalMenuId = data.menuDto.id,
        )
        ContextCompat.startActivity(context, intent, null)
    }

    override fun onMenuCheckedChanged(isChecked: Boolean, data: ExternalMenuItem.ExternalMenuData) {
        // The shared selection changes on both check and uncheck; the tracking below runs only on
        // check.
        searchViewModel.updateSelection(isChecked, data)

        if (isChecked) {
            // Premium status is read when the box is checked and is not cached.
            val isPremium = repository.isPremium()
            tracker.trackSelectedObviVioMenuCandidate(
                isPremium,
                date,
                recordId,
                obviVioType.key,
                RecipeTab.MEAL_RECORD_SEARCH.label,
                null,
                data.menuDto.id,
                data.menuDto.title,
                null
            )
        }
    }

    /**
     * Creates the fragment with the argument keys that the lazy getters above expect.
     */
    companion object FACTORY {
        fun newInstance(
            date: String,
            recordId: Long,
            obviVioType: HealthcareMealRecordType,
            type: HealthcareMealRecordEditSearchType
        ): ObviVioSearchFragment {
            return ObviVioSearchFragment().apply {
                arguments = Bundle().apply {
                    putString("key_arg_date", date)
                    putLong("key_arg_record_id", recordId)
                    putSerializable("key_arg_meal_record_type", obviVioType)
                    putSerializable("key_arg_search_type", type)
                }
            }
        }
    }
}
