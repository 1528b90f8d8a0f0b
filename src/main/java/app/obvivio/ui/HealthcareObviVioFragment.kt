/*
 * Shows an image and a button that opens the my-menu setting screen for a result. A tap logs an
 * analytics event with the premium flag, plus the date, breakfast id and meal type key read from
 * the fragment arguments, and then launches the setting activity. When that activity returns
 * RESULT_OK, the activity-scoped view model reloads its candidates, so any screen sharing it sees
 * the refreshed list. Arguments must be set through newInstance, since the lazy readers expect all
 * three keys.
 */
package app.obvivio.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import app.binding6.ScrollButtonBinding
import app.history2.CommonPrefs
import app.logging.AnalyticsTracker
import app.model.MealType
import app.resources.BackgroundIds
import app.resources.TextIds
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioEditMyMenuSettingActivity

internal class HealthcareObviVioFragment : Fragment() {
    private var _binding: ScrollButtonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val recordViewModel: AnalyticsTracker by inject()
    private val settings: CommonPrefs by inject()
    private val viewModel: ObviVioMenuCandidateViewModel by activityViewModel()

    /**
     * Read lazily on the first click, so a missing date argument throws at that point rather than
     * when the fragment is created.
     */
    private val date: String by lazy { requireArguments().getString(KEY_ARG_DATE)!! }
    private val breakfastId: Long by lazy { requireArguments().getLong(KEY_ARG_BREAKFAST_ID) }
    private val obviVioType: MealType by lazy { requireArguments().getSerializable(KEY_ARG_MEAL_RECORD_TYPE) as MealType }

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment reaches the CREATED state.
     */
    private val settingsLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { onSettingsResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScrollButtonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = binding.root.context
        setupViews(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be garbage-collected while the fragment
        // instance stays alive on the back stack.
        _binding = null
    }

    private fun setupViews(context: Context) {
        binding.button.setOnClickListener { onEditMyMenuClicked(context, it) }
        with(binding.imageView) {
            Glide.with(context)
                .load(context.getString(TextIds.image_url))
                .placeholder(BackgroundIds.default_image)
                .into(this)
        }
    }

    private fun onEditMyMenuClicked(context: Context, view: View) {
        recordViewModel.trackTappedAddHealthcareUserObviVioMenu(
            settings.isPremium(), date, breakfastId, obviVioType.key
        )
        val nextIntent = HealthcareObviVioEditMyMenuSettingActivity.newIntent(context, 0L)
        settingsLauncher.launch(nextIntent)
    }

    private fun onSettingsResult(result: ActivityResult) {
        // Cancelled or other results leave the current candidates unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadCandidates()
        }
    }

    companion object {
        private const val KEY_ARG_DATE = "key_arg_date"
        private const val KEY_ARG_BREAKFAST_ID = "key_arg_breakfast_id"
        private const val KEY_ARG_MEAL_RECORD_TYPE = "key_arg_meal_record_type"

        fun newInstance(
            date: String,
            breakfastId: Long,
            obviVioType: MealType
        ) = HealthcareObviVioFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ARG_DATE, date)
                putLong(KEY_ARG_BREAKFAST_ID, breakfastId)
                putSerializable(KEY_ARG_MEAL_RECORD_TYPE, obviVioType)
            }
        }
    }
}
