/*
 * Shows a list of course options held by a view model shared with the host activity, and passes
 * row taps and check changes back to it. When the view is created, the recycler is set up and
 * observers are registered. A course type from the arguments, if present, is then applied, and
 * only after that is the adapter filled. Each new selected-course value reloads the whole list
 * from viewModel.courseOptions. Each course info value opens a bottom sheet, and confirming that
 * sheet either shows the diet summary or refreshes. The binding exists only between onCreateView
 * and onDestroyView.
 */
package app.healthcare.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding6.RecyclerListBinding3
import app.calendar.dialog.ImageListBottomSheetDialog
import extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.model.CourseType

class HealthcareWeightFragment : Fragment() {

    private var binding: RecyclerListBinding3? = null

    /**
     * Scoped to the activity, so selection state outlives this fragment's view and is shared with
     * other screens of the same activity.
     */
    private val viewModel: HealthcareWeightViewModel by activityViewModel()
    /**
     * Lazy, so one adapter serves the fragment for its whole life, including across recreated
     * views; it is refilled with setItems each time.
     */
    private val adapter: ItemListAdapter by lazy {
        ItemListAdapter(
            object : ItemRowItem.Listener {
                override fun onItemClick(position: Int) {
                    viewModel.selectCourse(position)
                }

                override fun onCheckChanged(position: Int) {
                    viewModel.onCourseClicked(position)
                }
            }
        )
    }

    companion object {
        fun newInstance(): HealthcareWeightFragment {
            return HealthcareWeightFragment()
        }
    }

    private val fragmentListener = object : ImageListBottomSheetDialog.ConfirmListener {
        override fun onConfirm() {
            // Refresh runs only when showDietSummary returns false.
            if (!viewModel.showDietSummary()) {
                viewModel.refresh()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = RecyclerListBinding3
        .inflate(layoutInflater)
        .apply { binding = this }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val b
        get() = binding!!

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so the next button follows whatever course
        // selectPreselectedCourse reports.
        viewModel.setNextEnabled(viewModel.selectPreselectedCourse())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewModel()
        if (arguments?.containsKey("key_extra_current_course_type") == true) {
            viewModel.setCourseType(
                requireArguments().getSerializable("key_extra_current_course_type") as CourseType
            )
        }
        adapter.setItems(viewModel.courseOptions)
    }

    private fun setupRecycler() {
        b.recyclerView.run {
            // No animator, so the full list reset on every selection change redraws without change
            // animations.
            itemAnimator = null
            adapter = this@HealthcareWeightFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so observers are dropped with the view and not stacked when
        // it is recreated.
        viewModel.getCourseSelected().observeNonNull(viewLifecycleOwner) {
            adapter.setItems(viewModel.courseOptions)
        }
        viewModel.getCourseInfo().observeNonNull(viewLifecycleOwner) { courseInfo ->
            ImageListBottomSheetDialog
                .newInstance(courseInfo.first, ArrayList(courseInfo.second))
                .show(childFragmentManager, fragmentListener)
        }
    }
}
