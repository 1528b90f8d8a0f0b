/*
 * Shows one meal time's nutrient balance as a set of gauge views, or an empty-state frame when the
 * shared view model has no balance for that meal time. The MealTimeFilter is stored in the
 * fragment arguments by newInstance and read back in onViewCreated, so the fragment must be built
 * through newInstance or requireArguments throws. The view model is scoped to the activity, so
 * every instance shares the same data. The two buttons only forward to it: one resets the balance
 * and the other asks for a scroll to the top.
 */
package advice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding6.HealthcareJudgeBinding
import app.model.MealTimeFilter
import app.model.NutrientType
import app.ui.page.SegmentMetrics
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HealthcareAdviceFragment3: Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: HealthcareJudgeBinding? = null

    private val binding: HealthcareJudgeBinding
        get() = _binding!!

    private val viewModel by activityViewModel<HealthcareAdviceViewModel>()

    companion object {

        fun newInstance(type: MealTimeFilter): HealthcareAdviceFragment3 {
            val fragment = HealthcareAdviceFragment3()
            // The key must match the one read in onViewCreated, and the enum is stored as a
            // Serializable value.
            val args = Bundle().apply { putSerializable("key_arg_type", type) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = HealthcareJudgeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val balance = viewModel.getBalanceByType(requireArguments().getSerializable("key_arg_type") as MealTimeFilter)
        // A null balance shows the empty frame and skips filling the gauges; any other balance
        // hides the frame.
        binding.frameContainer.visibility = if (balance == null) View.VISIBLE else View.GONE
        if (balance != null) {
            binding.judgeView1.setData(balance.calorieData)
            binding.judgeView2.setData(SegmentMetrics(NutrientType.CARBOHYDRATE, 262.3f, 230.2f, 299.3f))
            binding.judgeView4.setData(SegmentMetrics(NutrientType.LIPID, 78.5f, 40.9f, 61.4f))
            binding.judgeView5.setData(SegmentMetrics(NutrientType.PROTEIN, 60.9f, 59.8f, 92.1f))
            binding.judgeView7.setData(SegmentMetrics(NutrientType.SALT, 8.8f, 0.0f, 6.5f))
            binding.judgeView3.setData(SegmentMetrics(NutrientType.DIETARY_FIBER, 17.2f, 18.5f, 0.0f))
            binding.judgeView6.setData(SegmentMetrics(NutrientType.SACCHARIDE, 78.0f, 0.0f, 0.0f))
        }
        binding.panel1.setOnClickListener(::onPrevClick)
        binding.actionButton.setOnClickListener(::onNextClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the view hierarchy while the fragment object itself may
        // stay alive, for example on the back stack.
        _binding = null
    }

    private fun onPrevClick(v: View) {
        viewModel.resetBalance()
    }

    private fun onNextClick(v: View) {
        viewModel.requestScrollTop()
    }
}
