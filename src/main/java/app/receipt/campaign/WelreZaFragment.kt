/*
 * Shows one campaign, identified by an id passed in the fragment arguments, as a refreshable list
 * with an entry button under it, and turns view-model events into UI updates, screen launches,
 * dialogs and analytics calls. The view model loads the data; each arrival rebuilds the list
 * adapter and, on a first load only, records a view event. Button taps and camera or survey
 * results go back through the view model and updateEntryButton, which decides the button's text,
 * enabled state and visibility from a status code and a button state code.
 */
package app.receipt.campaign

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.UserPropertiesLogger
import app.binding7.RefreshListBinding
import app.livedata.observeEvent
import app.logging.AnalyticsEvent
import app.logging.AnalyticsTracker
import app.welreza.CampaignDisplayStatus
import app.welreza.EntryProgress
import app.welreza.LotteryType
import app.welreza.VisibilityState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDataDto
import tv.every.delishkitchen.features.receiptcampaigns.camera.CameraActivity
import tv.every.delishkitchen.features.receiptcampaigns.entry.EntryActivity
import tv.every.delishkitchen.features.receiptcampaigns.survey.SurveyActivity

class WelreZaFragment : Fragment() {
    private var _binding: RefreshListBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so it must only be read while the
     * view exists.
     */
    private val binding get() = _binding!!
    private var adapter: WelreZaItemBuilder? = null

    /**
     * Created once per fragment and reused across view recreations, which is why onDestroyView
     * detaches it from the old RecyclerView.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    private val toastHelper: AppRouter by inject()
    private val entryRepository: AnalyticsTracker by inject()

    private val viewModel: WelreZaViewModel by viewModel()

    /**
     * Throws if the fragment has no arguments, so instances should come from newInstance.
     */
    private val welreZaId by lazy {
        requireArguments().getInt(KEY_ARG_RECEIPT_CAMPAIGNS_ID)
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; any result other than RESULT_OK is ignored.
     */
    private val cameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) return@registerForActivityResult

            // Without a parcelable under this key nothing changes; otherwise the adapter gets the
            // survey and user status, and the button is recomputed from the same result.
            it.data?.getParcelableExtra<WelreZaDataDto>("key_activity_result_camera")?.let { result ->
                adapter?.addSurveyForUser(
                    result.welreZa.surveyId,
                    result.welreZaUserStatus
                )
                updateEntryButton(
                    viewModel.getStatusCode(result.welreZaUserStatus),
                    viewModel.buttonState(result)
                )
            }
        }

    /**
     * Same handling as the camera launcher, reading the survey screen's result key instead.
     */
    private val surveyResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) return@registerForActivityResult

            it.data?.getParcelableExtra<WelreZaDataDto>("key_activity_result_survey")
                ?.let { result ->
                    adapter?.addSurveyForUser(
                        result.welreZa.surveyId,
                        result.welreZaUserStatus
                    )
                    updateEntryButton(
                        viewModel.getStatusCode(result.welreZaUserStatus),
                        viewModel.buttonState(result)
                    )
                }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RefreshListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A LayoutManager can be attached to only one RecyclerView, so the shared instance is
        // released here before the next view reuses it.
        binding.recyclerView.layoutManager = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers below are registered; LiveData still hands its
        // latest value to each observer once it becomes active.
        viewModel.loadCampaign(welreZaId)
        binding.swipeLayout.apply {
            setColorSchemeResources(R.color.theme)
            setOnRefreshListener {
                refreshList(this, this@WelreZaFragment)
            }
        }

        // Each delivered load replaces the adapter: the old one is notified, a new one is set up,
        // then filled with the campaign data.
        viewModel.welreZaData.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let { item ->
                // Only a first load is tracked, not a pull-to-refresh
                if (!binding.swipeLayout.isRefreshing) {
                    entryRepository.trackViewedWelreZa(
                        item.welreZa.id,
                        CampaignDisplayStatus.fromStatus(
                            item.welreZa.remainingEntriesStatus,
                            item.welreZa.deadlineStatus
                        ).code,
                        EntryProgress.fromStatus(item.welreZaUserStatus).code
                    )
                }
                // Must come after the tracking check above, which reads this flag to tell a
                // refresh from a first load.
                binding.swipeLayout.isRefreshing = false
                adapter?.notifyDataSetChanged()
                setupRecyclerView()
                bindWelreZaData(item)
            }
        }
        // The pair holds the status code first and the button state code second, in the order
        // updateEntryButton expects.
        viewModel.statusAndButton.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let { statusAndButton ->
                updateEntryButton(statusAndButton.first, statusAndButton.second)
            }
        }

        viewModel.linkUrl.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let { url ->
                toastHelper.openWithScheme(requireContext(), url, null)
            }
        }

        // The event's value is not used; any delivered event records the tap and opens the camera
        // for this campaign.
        viewModel.navigate.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let {
                entryRepository.trackTappedWelreZaCamera(welreZaId)
                val intent = CameraActivity.createIntent(
                    requireContext(),
                    welreZaId
                )
                cameraResultLauncher.launch(intent)
            }
        }

        // The delivered survey id and the campaign id are both passed to the survey screen.
        viewModel.surveyIdState.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let { surveyId ->
                entryRepository.trackTappedWelreZaSurvey(welreZaId)
                val intent = SurveyActivity.createIntent(
                    requireContext(),
                    surveyId,
                    welreZaId
                )
                surveyResultLauncher.launch(intent)
            }
        }

        // Each branch runs only when takeOnce yields a value, so a handled event is not applied a
        // second time.
        viewModel.loading.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let { isLoading ->
                binding.progress.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let { message ->
                Snackbar.make(
                    view,
                    message,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
        // The dialog cannot be cancelled, so its OK button, which finishes the host activity, is
        // the only way out; NONE reuses the first-come message.
        viewModel.category.observeEvent(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { lotteryType ->
                MaterialAlertDialogBuilder(requireContext())
                    .setCancelable(false)
                    .setTitle(R.string.dialog_title_campaign_apply_success)
                    .setMessage(
                        when (lotteryType) {
                            LotteryType.FIRST_COME_FIRST_SERVED ->
                                R.string.dialog_message_campaign_apply_success_first_come

                            LotteryType.LOTTERY ->
                                R.string.dialog_message_campaign_apply_success_lottery

                            LotteryType.NONE ->
                                R.string.dialog_message_campaign_apply_success_first_come
                        }
                    )
                    .setPositiveButton(R.string.action_ok) { _, _ ->
                        (activity as EntryActivity).finish()
                    }
                    .show()
            }
        }
        // Logs the entry event with the campaign's id and title before showing the notice dialog.
        viewModel.campaignDetail.observeEvent(viewLifecycleOwner) { event ->
            event.takeOnce()?.let {
                UserPropertiesLogger.INSTANCE.trackEvent(
                    AnalyticsEvent.EntryReceipt(it.id, it.title)
                )
                WelreZaInfoDialog.FACTORY.newInstance().show(
                    parentFragmentManager,
                    "TAG_NOTICE_POPUP"
                )
            }
        }
    }

    private fun setupRecyclerView() {
        // A fresh adapter is built on every load, so anything held by the previous adapter is
        // dropped.
        adapter = WelreZaItemBuilder(viewModel, viewModel)
        binding.recyclerView.apply {
            adapter = this@WelreZaFragment.adapter
            layoutManager = this@WelreZaFragment.layoutManager
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Shows the spinner first; that flag stays set until the next data delivery clears it, which
     * keeps the reload out of view tracking.
     */
    private fun refreshList(
        swipeLayout: SwipeRefreshLayout,
        fragment: WelreZaFragment
    ) {
        swipeLayout.isRefreshing = true
        fragment.adapter?.notifyDataSetChanged()
        fragment.viewModel.reload()
    }

    private fun bindWelreZaData(dto: WelreZaDataDto) {
        adapter?.buildItems(dto)
    }

    private fun updateEntryButton(
        status: Int,
        buttonStatus: Int
    ) {
        // Maps the integer button state to ENABLE, HIDE or another state; a state other than
        // ENABLE disables the button.
        val state = VisibilityState.get(buttonStatus)
        with(binding.button) {
            // Hidden first so the button stays hidden until a branch below decides its final
            // visibility.
            visibility = View.GONE
            // Example: status equals ENTRY_COMPLETED.code and the state is ENABLE, so the button
            // shows the completed text, is enabled, uses the enabled color and becomes visible;
            // with HIDE it is set up the same way but stays gone.
            if (status == EntryProgress.ENTRY_COMPLETED.code) {
                text =
                    context.getString(R.string.campaign_entry_status_completed)
                isEnabled = state == VisibilityState.ENABLE
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isEnabled) R.color.button_enabled_text else R.color.others_primary
                    )
                )

                // Reports ENTRY_COMPLETED to the view model after recording the submission tap.
                setOnClickListener {
                    entryRepository.trackTappedWelreZaSubmission(welreZaId)
                    viewModel.onStatusChanged(EntryProgress.ENTRY_COMPLETED)
                }
                visibility = if (state != VisibilityState.HIDE) View.VISIBLE else View.GONE
            } else if (status == EntryProgress.APPLIED.code) {
                // Already applied: no button, so the list needs no room for it
                visibility = View.GONE
                (binding.recyclerView).setPadding(0, 0, 0, 0)
            } else {
                // Any status other than completed or applied, including unknown codes, falls here
                // and shows the not-applied text.
                text =
                    context.getString(R.string.campaign_entry_status_not_applied)
                isEnabled = state == VisibilityState.ENABLE
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isEnabled) R.color.button_enabled_text else R.color.others_primary
                    )
                )

                // Reports NOT_ENTERED to the view model after recording the entry tap.
                setOnClickListener {
                    entryRepository.trackTappedWelreZaEntry(welreZaId)
                    viewModel.onStatusChanged(EntryProgress.NOT_ENTERED)
                }
                visibility = if (state != VisibilityState.HIDE) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        private const val KEY_ARG_RECEIPT_CAMPAIGNS_ID = "key_arg_receipt_campaigns_id"

        /**
         * Stores the campaign id under the private key that welreZaId reads back lazily.
         */
        fun newInstance(welreZaId: Int): WelreZaFragment {
            return WelreZaFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ARG_RECEIPT_CAMPAIGNS_ID, welreZaId)
                }
            }
        }
    }
}
