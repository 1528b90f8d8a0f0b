/*
 * Shows a paged list of curations in a pull-to-refresh RecyclerView backed by an injected view
 * model, and reacts to that view model's events. A pull shows the progress bar and invalidates the
 * view model. Each new paged list goes to the adapter and stops the refresh spinner. A loaded or
 * retry state hides the progress bar. One-shot events either open a selected curation through the
 * router or show a button dialog whose callbacks open a premium landing page and log the tap.
 */
package app.curation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.ProgressListBinding
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.param.PremiumLandingPageParams
import app.recipe2.AlertResult
import app.recipe2.ButtonDialogFragment
import base.BaseFragment
import navigation.AppRouter
import org.koin.android.ext.android.inject

class CurationListFragment : BaseFragment() {

    /**
     * The adapter and every observer below get this same instance, so list clicks and list updates
     * go through one view model.
     */
    private val viewModel by inject<CurationViewModel>()
    private val adHelper by inject<AppRouter>()
    private val listActions by inject<AnalyticsTracker>()

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressListBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater,
                LayoutResourceIds.layoutCurationList,
                container,
                false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        listActions.trackScreenView(AppScreen.CURATION_LIST, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When getActivity() is null, the view gets no adapter, refresh handler or observers.
        val activity = getActivity() ?: return

        binding.refreshLayout.setColorSchemeResources(ColorResourceIds.curationBackgroundColor)
        binding.refreshLayout.setOnRefreshListener {
            binding.progressBar.visibility = View.VISIBLE
            // The progress bar stays visible until loadedState or retryState emits.
            viewModel.invalidate()
        }
        binding.recyclerView.adapter = CurationAdapter(activity, viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. The
        // cast below relies on the adapter set above.
        viewModel.pagedList.observe(viewLifecycleOwner, Observer { pagedList ->
            if (pagedList == null) return@Observer
            (binding.recyclerView.adapter as CurationAdapter).setCurationList(pagedList)
            binding.refreshLayout.isRefreshing = false
        })
        viewModel.curationSelected.observe(viewLifecycleOwner, Observer {
            // takeOnce returns the value only the first time, so a redelivered event does not open
            // the curation again. A null context drops the event.
            val curation = it.takeOnce() ?: return@Observer
            adHelper.openCuration(getContext() ?: return@Observer, curation)
        })
        viewModel.loadedState.observe(viewLifecycleOwner, Observer {
            binding.progressBar.visibility = View.GONE
        })
        viewModel.retryState.observe(viewLifecycleOwner, Observer {
            binding.progressBar.visibility = View.GONE
        })
        // Shows the ad-block popup and logs that it was shown
        viewModel.refreshEventLive.observe(viewLifecycleOwner, Observer {
            it.takeOnce() ?: return@Observer
            // The first callback opens the login flow with a promo-campaign, normal-screen,
            // ad-block placement and all other params null. The second callback gets the tapped
            // status, and its cast throws if that status is not an AlertResult.
            ButtonDialogFragment.newInstance().observeResults(this, ButtonDialogFragment::class.simpleName,
                    {
                        adHelper.openLoginWith(
                                requireContext(),
                                PremiumLandingPageParams(
                                        PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                                        ScreenKey.NORMAL.key, BannerPlacement.AD_BLOCK.value,
                                        null, null, null, null, null, null, null, null, null, null, null
                                )
                        )
                    }, { tappedStatus: Any? ->
                listActions.trackTappedAdBlockPopup((tappedStatus as AlertResult).code)
            })
            // Logged as soon as the dialog is requested, before any tap.
            listActions.trackShowedAdBlockPopup(ScreenName.CURATION_LIST, null)
        })
    }

    companion object {
        /**
         * Takes no arguments, so the fragment gets no Bundle.
         */
        fun create(): CurationListFragment = CurationListFragment()
    }
}
