/*
 * Shows a paged list of food creators with dividers and logs a screen view on each resume. The
 * view model supplies pages, one-shot navigation events and empty or error signals. The fragment
 * hands the pages to its adapter, opens the chosen item through the router, and hides the progress
 * bar once loading ends empty or in error. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.zenvodex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.ui.binding.ProgressRecyclerBinding
import javax.inject.Inject
import navigation.AppRouter
import tv.every.delishkitchen.feature_food_creators.FoodCreatorsViewModel

class FoodCreatorsFragment : BaseHiltFragment() {

    @Inject
    lateinit var router: AppRouter
    @Inject
    lateinit var logger: AnalyticsTracker

    private val viewModel by viewModels<FoodCreatorsViewModel>()

    private var _binding: ProgressRecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_food_creators,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreenView(AppScreen.FOOD_CREATOR_LIST, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips all setup when the fragment is not attached, since requireActivity below would
        // throw.
        activity ?: return

        binding.recyclerView.adapter = FoodCreatorsAdapter(requireActivity(), viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        viewModel.pagedList.observe(viewLifecycleOwner) {
            // Null pages are ignored rather than clearing the list.
            it ?: return@observe
            // Relies on the adapter set above being a FoodCreatorsAdapter and casts the pages to
            // the Feedable type it accepts.
            @Suppress("UNCHECKED_CAST")
            (binding.recyclerView.adapter as FoodCreatorsAdapter).submitList(it as androidx.paging.PagedList<tv.every.delishkitchen.core.model.Feedable>)
        }

        // The router opens only when takeOnce returns a value and a context is still available.
        viewModel.zenvoDexEvents.observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let { zenvoDex ->
                val context = context ?: return@observe

                router.openZenvoDex(
                    context,
                    zenvoDex
                )
            }
        }

        viewModel.emptyState.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
        }

        viewModel.errorState.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance() = FoodCreatorsFragment()
    }
}
