/*
 * Shows one meal record's detail for a given date and meal type in a four-column grid with a
 * progress bar, and sends taps to an image viewer, the detail, edit and registration screens, a
 * landing page and a web page. Factory fixes the date, type and starting record id as arguments.
 * onViewCreated works out the id, sets up the grid, starts observing, then asks listViewModel to
 * load. Each LiveData stream of listViewModel fills one part of the adapter, while the
 * activity-scoped mealViewModel shares the selected record across fragments. recordId is the
 * shared state: an edit result or an add event replaces it, clears the adapter and reloads.
 */
package app.obvivio.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding6.ProgressRecyclerBinding
import app.calendar.dialog.ImageViewerDialogFragment
import app.history2.CommonPrefs
import app.logging.AnalyticsTracker
import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.TapAction
import app.param.AppConfig
import app.param.PremiumLandingPageParams
import app.resources.R
import ui.ViewUtils
import extension.observeNonNull
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.model.MealType as HealthcareObviVioType
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioDetailActivity
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioEditActivity
import tv.every.delishkitchen.features.healthcare.ui.regist.HealthcareRegistrationActivity

class ObviVioFragment : Fragment() {

    private var _binding: ProgressRecyclerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! assertion.
     */
    private val binding get() = _binding!!

    // 表示中の食事記録ID (未選択時は0)
    private var recordId = 0L

    // FragmentごとのViewModel
    private val listViewModel by viewModel<ObviVioViewModel3>(parameters = {
        parametersOf(
            repository.isPremium(),
            repository.hasHealthcarePremiumTrial(),
            repository.isHealthcareSkipRegist()
        )
    })

    // ActivityごとのViewModel
    private val mealViewModel: ObviVioViewModel2 by sharedViewModel()

    /**
     * Non-null asserted, so a fragment not built through Factory fails on first read of date.
     */
    private val date by lazy { requireArguments().getString("key_arg_date")!! }
    /**
     * An absent argument fails the cast on first read, so the type must always be supplied.
     */
    private val obviVioType by lazy { requireArguments().getSerializable("key_arg_meal_record_type") as HealthcareObviVioType }


    private val presenter by inject<AnalyticsTracker>()

    private val repository by inject<CommonPrefs>()
    private val navigator by inject<AppRouter>()
    private val nutrientRepository by inject<AppConfig>()

    /**
     * Each callback reads recordId when the tap happens, so it acts on the record currently shown
     * rather than the one shown at creation.
     */
    private val listener = object : ObviVioMenuListener {

        override fun onMenuSelected(url: String) {
            val dialog = ImageViewerDialogFragment.newInstance(url)
            dialog.show(childFragmentManager, null)
        }

        // Opens the detail screen in non-edit mode for the given history image. The referrer is
        // added before the launch so the next screen's tracking can pick it up.
        override fun onMenuDeleted(recordImageId: Long) {
            presenter.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.HEALTHCARE_MEAL_RECORD_DETAIL,
                    "",
                    TapAction.NONE,
                    ""
                )
            )
            ContextCompat.startActivity(
                requireContext(),
                HealthcareObviVioDetailActivity.createIntent(
                    context = requireContext(),
                    isEdit = false,
                    date = date,
                    obviVioType = obviVioType,
                    obviVioId = recordId,
                    0,
                    obviVioHistoryId = recordImageId
                ),
                null
            )
        }

        override fun onAddClicked() {
            startActivity(HealthcareRegistrationActivity.createIntent(requireContext(), false))
        }

        // Passes the current recordId into the landing-page params; a value of 0 means no record
        // is selected.
        override fun onSearchClicked() {
            navigator.openLoginWith(
                requireContext(),
                PremiumLandingPageParams(
                    PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                    ScreenKey.HEALTHCARE.key,
                    BannerPlacement.HEALTHCARE_MEAL_RECORD_NUTRIENT_GRAPH.value,
                    null, null, null, null, null, null, null, null,
                    recordId, null, null
                )
            )
        }

        override fun onCopyClicked() {
            navigator.routeToWebView(
                requireContext(),
                nutrientRepository.getNutrientCalculatorUrl(),
                getString(R.string.healthcare_calculate_nutrient_value)
            )
        }

        override fun onAddObviVioClicked() {
            presenter.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.HEALTHCARE_MEAL_RECORD_DETAIL,
                    "",
                    TapAction.HEALTHCARE_TAP_MEAL_RECORD_INPUT,
                    ""
                )
            )
            // Goes through resultLauncher so that handleActivityResult receives the saved record
            // id when the edit screen returns.
            resultLauncher.launch(
                HealthcareObviVioEditActivity.createIntent(
                    context = requireContext(),
                    date = date,
                    obviVioType = obviVioType,
                    recordId = recordId
                )
            )
        }

    }

    /**
     * Lazy, so the flags and obviVioType are read on first use, after arguments are set. The
     * adapter belongs to the fragment, not the view.
     */
    private val adapter by lazy {
        ObviVioDetailAdapter(
            repository.isPremium(),
            repository.hasHealthcarePremiumTrial(),
            repository.isHealthcareSkipRegist(),
            obviVioType,
            listener
        )
    }

    /**
     * Registered as a property initializer, which satisfies the rule that
     * registerForActivityResult is called before the fragment is started.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(it) }

    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A missing intent or extra yields 0, the same value used for "no record selected".
            recordId = intent?.getLongExtra("key_activity_result_record_id", 0L) ?: 0L
            // Order matters here: the activity is told the new selection first, stale rows are
            // cleared, and only then is the new record loaded into the now-empty adapter.
            mealViewModel.selectObviVio(obviVioType, recordId)
            adapter.clearAll()
            listViewModel.loadObviVio(recordId)
            val achievements =
                intent?.getSerializableExtra("key_activity_result_achievements") as? Array<*>
            if (achievements != null) mealViewModel.handleAchievements(achievements)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            val manager = GridLayoutManager(context, 4)
            // Image items take 1 of 4 columns, so four images sit in each row; every other item
            // takes all 4 columns. For example, a summary followed by six images gives one full
            // row, then a row of 4 images and a row of 2.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (this@ObviVioFragment.adapter.getItem(position)) {
                        is ObviVioImageItem -> 1
                        else -> 4
                    }
                }
            }

            layoutManager = manager
            // Qualified because, inside run, a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@ObviVioFragment.adapter
            addItemDecoration(GridSpacingDecoration(context))
        }
    }

    private fun observeViewModel() {

        listViewModel.nutrientBalanceLiveData.observeNonNull(viewLifecycleOwner) {
            adapter.setObviVioMenu(it)
        }

        listViewModel.obviVioLiveData.observeNonNull(viewLifecycleOwner) {
            adapter.setSummary(it)
        }

        listViewModel.menuListLiveData.observeNonNull(viewLifecycleOwner) {
            adapter.setObviVioItems(false, it)
        }

        listViewModel.emptyMenuLiveData.observeNonNull(viewLifecycleOwner) {
            // The payload is ignored; the adapter gets the empty flag with no items so it can show
            // its empty state.
            adapter.setObviVioItems(true, emptyList<Any>())
        }

        listViewModel.menuImagesLiveData.observeNonNull(viewLifecycleOwner) {
            adapter.setHistoryItems(it)
        }

        listViewModel.errorMessageLiveData.observeNonNull(viewLifecycleOwner) { message ->
            ViewUtils.showSnackbar(binding.root, message)
        }

        listViewModel.loadingLiveData.observeNonNull(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The event is shared by every fragment of the activity, so each one filters by meal type.
        // A LUNCH event reaching the BREAKFAST fragment returns without doing anything.
        mealViewModel.addEvent.observeNonNull(viewLifecycleOwner) { (mealType, recordId) ->
            if (mealType != obviVioType) return@observeNonNull
            this.recordId = recordId
            adapter.clearAll()
            listViewModel.loadObviVio(this.recordId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressRecyclerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so detaching it here lets the old
        // RecyclerView be released while the adapter is reused by the next view.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // 0 means no record. A recordId of 42 is tracked as edited=true with id 42, and 0 is
        // tracked as false with null.
        val edited = if (recordId == 0L) null else recordId
        presenter.trackViewedObviVioDetail(
            repository.isPremium(),
            date,
            obviVioType.key,
            edited != null,
            edited
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument id takes priority; when it is 0, the when falls back to the per-meal id
        // held by the activity ViewModel and covers all four meal types.
        recordId = requireArguments().getLong("key_arg_record_id")
        if (recordId == 0L)
            recordId = when (obviVioType) {
                HealthcareObviVioType.BREAKFAST -> mealViewModel.breakfastRecordId
                HealthcareObviVioType.LUNCH -> mealViewModel.lunchRecordId
                HealthcareObviVioType.DINNER -> mealViewModel.dinnerRecordId
                HealthcareObviVioType.SNACK -> mealViewModel.snackRecordId
            }
        setupRecyclerView()
        observeViewModel()
        // The load is requested last, so the adapter, layout manager and observers are all in
        // place when its results arrive.
        listViewModel.loadObviVio(recordId)
    }

    companion object Factory {
        fun newInstance(
            date: String,
            recordId: Long,
            obviVioType: HealthcareObviVioType
        ): ObviVioFragment {
            val fragment =
                ObviVioFragment()
            // These keys must match the ones read by the date and obviVioType delegates and by
            // onViewCredited's recordId lookup.
            val bundle = Bundle()
            bundle.putString("key_arg_date", date)
            bundle.putLong("key_arg_record_id", recordId)
            bundle.putSerializable(
                "key_arg_meal_record_type",
                obviVioType
            )
            fragment.arguments = bundle
            return fragment
        }
    }

}
