/*
 * Shows the activity level choices from the shared HealthcareUserViewModel as a three-column grid
 * and writes the user's pick back into that view model. The view is inflated first, and the list
 * is wired up in onViewCreated once the view exists. Each tap stores the selection and then
 * reloads the adapter with the refreshed options. On every resume the default level is applied and
 * its result is passed to setValidState.
 */
package app.healthcare.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding6.RecyclerListBinding2
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ThreeColumnSelectorFragment : Fragment(), SelectorListener {
    companion object Factory {
        fun create() = ThreeColumnSelectorFragment()
    }

    private var _binding: RecyclerListBinding2? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has set it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this fragment reads and writes the same view model instance
     * as the activity's other screens.
     */
    private val viewModel: HealthcareUserViewModel by activityViewModel()

    private fun setupRecyclerView() {
        val adapter = SelectorListAdapter(viewModel.getActivityLevelOptions(), this)
        // Item animation is off, so the full item reload done in onSelect redraws without
        // animating.
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerListBinding2.inflate(layoutInflater)
        return binding.root
    }

    /**
     * selectActivityLevel runs before getActivityLevelOptions, so the list handed to the adapter
     * already shows the new choice.
     */
    override fun onSelect(index: Int) {
        viewModel.selectActivityLevel(index)
        val adapter = binding.recycler.adapter as SelectorListAdapter
        val options = viewModel.getActivityLevelOptions()
        adapter.updateItems(options)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setValidState(viewModel.selectDefaultActivityLevel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
}
