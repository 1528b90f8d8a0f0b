/*
 * Shows the gender choices from the shared HealthcareUserViewModel as a two-column grid under a
 * title, and writes the user's pick back into that view model. The view is inflated in
 * onCreateView, and the list and title are set in onViewCreated. Each tap stores the choice and
 * reloads the adapter with fresh options. On every resume the default gender is applied and its
 * result is passed to setValidState.
 */
package app.healthcare.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import databinding.RecyclerTitleBinding
import tv.every.delishkitchen.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TwoColumnSelectorFragment: Fragment(), SelectorListener {
    companion object Factory {
        fun create() = TwoColumnSelectorFragment()
    }

    private var _binding: RecyclerTitleBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView runs.
     */
    private val binding get() = _binding!!
    private val viewModel: HealthcareUserViewModel by activityViewModel()

    private fun setupRecyclerView() {
        val adapter = SelectorListAdapter(viewModel.getGenderOptions(), this)
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        // The title follows the view model's mode: the registration text when isRegistrationMode
        // is true, and the edit text otherwise.
        binding.title.text = if (viewModel.isRegistrationMode()) {
            requireContext().getText(R.string.gender_registration_title)
        } else {
            requireContext().getText(R.string.gender_edit_title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerTitleBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * selectGender runs before getGenderOptions, so the options given to the adapter already
     * reflect the tapped item.
     */
    override fun onSelect(index: Int) {
        viewModel.selectGender(index)
        val adapter = binding.recycler.adapter as SelectorListAdapter
        val options = viewModel.getGenderOptions()
        adapter.updateItems(options)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning to this screen, so the default is applied
        // again each time.
        viewModel.setValidState(viewModel.selectDefaultGender())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
}
