/*
 * Shows message-box accounts in a swipe-refreshable list fed by the view model's LiveData.
 * onViewCreated wires the RecyclerView, refresh, retry and observers, and starts a coroutine that
 * listens to EventHub. Each onResume clears the list and loads the accounts again. Coroutines run
 * on Main under a SupervisorJob that is made per view and cancelled in onDestroyView, so the hub
 * listener lives only as long as the view. Registration on the relay bus is paired across onResume
 * and onPause.
 */
package app.msgbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.BusEvent
import app.event.EventHub
import app.event.EventRelay
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.msgbox.databinding.FragmentMsgBoxAccountListBinding
import app.ui.res.ColorIds
import app.ui.res.ViewState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import tv.every.delishkitchen.feature_message_box.account.MsgBoxAccountListViewModel
import kotlin.coroutines.CoroutineContext

class MsgBoxAccountListFragment : MsgBoxFragment(), CoroutineScope {

    private var _binding: FragmentMsgBoxAccountListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding: FragmentMsgBoxAccountListBinding
        get() = _binding!!

    @Inject lateinit var logger: AnalyticsTracker

    private val viewModel: MsgBoxAccountListViewModel by viewModels()

    /**
     * Lazy, so one controller instance outlives view recreation and is reattached to each new
     * RecyclerView in onViewCreated.
     */
    private val adapter: MsgBoxAccountController by lazy { MsgBoxAccountController(viewModel) }
    /**
     * This instance is reused for every new view, and a LayoutManager can belong to only one
     * RecyclerView at a time.
     */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    private lateinit var job: Job

    /**
     * Reading this before onViewCreated assigns job throws UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMsgBoxAccountListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling ends the consumeEach loop, so no reload runs against a destroyed binding.
        job.cancel()

        // Detaching lets the reused layoutManager be attached to the next view's RecyclerView
        // without an exception.
        binding.recyclerView.layoutManager = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        EventRelay.INSTANCE.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()

        logger.trackScreenView(AppScreen.MESSAGE_BOX_ACCOUNT_LIST, null)

        // Clearing first makes each resume show a fresh load instead of keeping items from before
        // the pause.
        adapter.clearItems()

        viewModel.loadAccounts()

        EventRelay.INSTANCE.bus.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new job is needed because the previous one was cancelled in onDestroyView, and a
        // cancelled job cannot start coroutines.
        job = SupervisorJob()

        // Reload the list whenever a reload event arrives on the event hub
        launch {
            EventHub.openSubscription().consumeEach {
                if (it is BusEvent.EmptyEvent) {
                    reload()
                }
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.swipeRefreshLayout.setColorSchemeResources(ColorIds.refreshColor)
        binding.swipeRefreshLayout.setOnRefreshListener {
            reload()
        }
        binding.errorView.retryButton.setOnClickListener {
            adapter.clearItems()
            viewModel.loadAccounts()
        }

        // Null emissions are skipped, so the controller only receives non-null lists.
        viewModel.accounts2.observe(viewLifecycleOwner) { accounts ->
            adapter.bindAccounts(accounts ?: return@observe)
        }
        // Tapping an account is passed on as a hub event, and a null selection posts nothing.
        viewModel.selectedAccount.observe(viewLifecycleOwner) { dto ->
            EventHub.postEvent(
                BusEvent.MsgBoxTapAccountListBusEvent(
                    dto ?: return@observe
                )
            )
        }
        // Any non-null value stops the refresh spinner, whatever that value is.
        viewModel.loaded.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            applyState(it ?: return@Observer)
        })
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it ?: return@observe) View.VISIBLE else View.GONE
        }
    }

    /**
     * Swipe refresh and hub events take this path; retry and resume call loadAccounts instead.
     */
    private fun reload() {
        adapter.clearItems()

        viewModel.onRefresh()
    }

    /**
     * In the EMPTY and ERROR states the list and its swipe container are hidden. Any other state
     * leaves the visibility of every view unchanged.
     */
    private fun applyState(state: ViewState) {
        when (state) {
            ViewState.NORMAL -> {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.root.visibility = View.GONE
                binding.errorView.root.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
            }
            ViewState.EMPTY -> {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.root.visibility = View.VISIBLE
                binding.errorView.root.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.GONE
            }
            ViewState.ERROR -> {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.root.visibility = View.GONE
                binding.errorView.root.visibility = View.VISIBLE
                binding.swipeRefreshLayout.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    companion object Factory {

        fun create(): MsgBoxAccountListFragment {
            return MsgBoxAccountListFragment()
        }
    }
}
