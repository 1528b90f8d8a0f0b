/*
 * Shows a survey as a list with a submit button and drives it from a BradaRixViewModel scoped to
 * the host activity. newInstance stores the survey and campaign ids in the arguments, and they are
 * read back lazily. onViewCreated starts the load and then observes four LiveData streams: one
 * binds the list, one enables the button, one shows error snackbars and one toggles the progress
 * view. Tapping submit logs an analytics event and then calls submitAnswer.
 */
package app.bradarix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding7.RecyclerPanelBinding
import app.logging.AnalyticsTracker
import app.theme.ColorRes
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BradaRixFragment : Fragment() {

    companion object {
        private const val KEY_ARG_SURVEY_ID = "key_arg_survey_id"
        private const val KEY_ARG_RECEIPT_CAMPAIGNS_ID = "key_arg_receipt_campaigns_id"

        /**
         * Packs the ids into the arguments Bundle so they are restored when the system recreates
         * the fragment.
         */
        fun newInstance(surveyId: Long, receiptCampaignsId: Int): BradaRixFragment {
            val fragment = BradaRixFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_ARG_SURVEY_ID, surveyId)
            bundle.putInt(KEY_ARG_RECEIPT_CAMPAIGNS_ID, receiptCampaignsId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: RecyclerPanelBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; anywhere else binding is null and this
     * throws.
     */
    private val requireBinding: RecyclerPanelBinding
        get() = binding!!

    /**
     * Falls back to -1 when the argument is absent, which happens if the fragment was created
     * without newInstance.
     */
    private val surveyId: Long by lazy {
        requireArguments().getLong(KEY_ARG_SURVEY_ID, -1L)
    }
    private val receiptCampaignsId: Int by lazy {
        requireArguments().getInt(KEY_ARG_RECEIPT_CAMPAIGNS_ID, -1)
    }

    /**
     * Lazy so the activity-scoped view model is not resolved at construction time. The adapter
     * receives the view model, which implements SurveyListener.
     */
    private val adapter by lazy {
        SurveyAdapter(childFragmentManager, viewModel)
    }

    private val welreZaHelper by inject<AnalyticsTracker>()

    // Shared with the host activity
    private val viewModel by viewModel<BradaRixViewModel>(
        ownerProducer = { requireActivity() }
    )

    private fun onSubmitClick(view: View) {
        welreZaHelper.trackTappedWelreZaSurveySubmit(receiptCampaignsId, true)
        viewModel.submitAnswer()
    }

    /**
     * The button's text color follows its enabled state, using the color resources from ColorRes.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        requireBinding.button.isEnabled = enabled
        val textColor = if (enabled) {
            ColorRes.enabledText
        } else {
            ColorRes.disabledText
        }
        requireBinding.button.setTextColor(ContextCompat.getColor(requireContext(), textColor))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerPanelBinding.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    /**
     * Dropping the binding stops the fragment from holding views after its view is gone, since the
     * instance itself can outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change animations are turned off so that rebinding a row does not cross-fade.
        requireBinding.recycler.apply {
            adapter = this@BradaRixFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        requireBinding.button.apply {
            // The button stays disabled until submitEnabled reports that every answer passes
            // validation.
            isEnabled = false
            setOnClickListener { onSubmitClick(it) }
        }

        // The view model outlives this view, and it ignores the call while another request is
        // still loading.
        viewModel.loadSurvey(receiptCampaignsId, surveyId)

        viewModel.survey.observe(viewLifecycleOwner) {
            it ?: return@observe
            adapter.bindData(it)
        }

        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            it ?: return@observe
            setSubmitEnabled(it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Each error is wrapped in a holder, and a snackbar is shown only when takeOnce
            // returns a non-null message.
            it.takeOnce()?.let { message ->
                Snackbar.make(requireBinding.root, message, Snackbar.LENGTH_SHORT)
                    .show()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            it ?: return@observe
            requireBinding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
