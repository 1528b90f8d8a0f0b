/*
 * Shows the candidate menus for one meal record in a RecyclerView and relays each user action to a
 * view model that is scoped to the host activity, so it is shared with anything else in that
 * activity asking for the same type. The date, record id and meal type arrive through the
 * arguments set by newInstance and are read lazily the first time they are used. Checking a
 * candidate updates the selection and, on check only, logs an analytics event. Removing a
 * candidate opens an edit screen, and a successful result that reports an update makes the view
 * model reload its candidates.
 */
package app.obvivio.ui

import app.logging.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding6.RecyclerBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.history2.CommonPrefs
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioEditMyMenuSettingActivity
import app.model.MealType
import app.model.RecipeTab

internal class ObviVioMenuFragment3 : Fragment(), MenuCandidateListener {
    companion object {
        /**
         * The argument keys written here must match the ones the lazy properties read; a fragment
         * built without this call has no arguments, and the first use of date, recordId or
         * obviVioType then throws.
         */
        fun newInstance(
            date: String,
            recordId: Long,
            obviVioType: MealType,
        ): ObviVioMenuFragment3 {
            val fragment = ObviVioMenuFragment3()
            fragment.arguments = Bundle().apply {
                putString("key_arg_date", date)
                putLong("key_arg_record_id", recordId)
                putSerializable("key_arg_meal_record_type", obviVioType)
            }
            return fragment
        }
    }

    private var _binding: RecyclerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    private val analyticsLogger by inject<AnalyticsTracker>()
    private val userRepository by inject<CommonPrefs>()
    /**
     * Because ownerProducer returns the activity, the instance outlives this fragment's view and
     * is shared with other requesters in the same activity.
     */
    private val viewModel by viewModel<ObviVioMenuCandidateViewModel>(ownerProducer = { requireActivity() })
    private val adapter by lazy { MenuCandidateListBuilder(this) }
    private val date: String by lazy { requireArguments().getString("key_arg_date")!! }
    /**
     * getLong yields 0 when the key is missing, so a record id is always present here.
     */
    private val recordId: Long by lazy { requireArguments().getLong("key_arg_record_id") }
    private val obviVioType: MealType by lazy {
        requireArguments().getSerializable("key_arg_meal_record_type") as MealType
    }
    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleEditResult(it) }

    /**
     * Only RESULT_OK with the update extra set to true triggers a reload; a cancelled result,
     * missing data or a missing extra leaves the list as it is.
     */
    private fun handleEditResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val isUpdate = intent?.getBooleanExtra("key_extra_is_update", false) ?: false
            if (isUpdate) {
                viewModel.loadCandidates()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            val layoutManager = LinearLayoutManager(context)
            adapter = this@ObviVioMenuFragment3.adapter
            this.layoutManager = layoutManager
        }

        // The first build takes the view model's current candidates and an empty second list.
        adapter.buildCandidateList(viewModel.getCandidates(), emptyList<UserObviVioMenu>())
    }

    /**
     * The selection is updated on both check and uncheck, but the analytics event is sent only on
     * check, with the unused fields passed as null.
     */
    override fun onMenuChecked(isChecked: Boolean, data: UserObviVioMenu) {
        viewModel.updateSelection(isChecked, data)
        if (isChecked) {
            analyticsLogger.trackSelectedObviVioMenuCandidate(
                userRepository.isPremium(),
                date,
                recordId,
                obviVioType.key,
                RecipeTab.MY_MENU.label,
                null,
                null,
                null,
                data.id,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring the inflater and
        // container passed in.
        _binding = RecyclerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onDestroyView() {
        // The adapter is a fragment-level lazy property that outlives the view, so it is detached
        // before the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Nothing is removed from the list here; the edit screen gets the menu id, and any change
     * comes back through handleEditResult.
     */
    override fun onMenuRemoved(data: UserObviVioMenu) {
        val intent = HealthcareObviVioEditMyMenuSettingActivity.newIntent(
            requireContext(),
            data.id,
        )
        editLauncher.launch(intent)
    }
}
