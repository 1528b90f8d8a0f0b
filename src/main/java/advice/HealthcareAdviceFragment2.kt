/*
 * Shows one meal-time slice of the nutrient balance held by the activity-scoped view model,
 * picking the slice from a MealTimeFilter passed in the fragment arguments. The data is read once,
 * when the view is created, and pushed into seven nutrient views. The reset button only asks the
 * shared view model to emit its reset event.
 */
package advice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding6.HealthcareNutrientBalanceBinding
import app.model.MealTimeFilter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HealthcareAdviceFragment2 : Fragment() {

    companion object {
        private const val KEY_ARG_TYPE = "key_arg_type"
        /**
         * Create the fragment through this factory so onViewCreated finds the filter under
         * KEY_ARG_TYPE; without that argument the cast there fails.
         */
        fun newInstance(type: MealTimeFilter) = HealthcareAdviceFragment2().apply {
            arguments = Bundle().also { it.putSerializable(KEY_ARG_TYPE, type) }
        }
    }

    private var _binding: HealthcareNutrientBalanceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val viewModel: HealthcareAdviceViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = HealthcareNutrientBalanceBinding.inflate(layoutInflater).also {
        _binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = requireArguments().getSerializable(KEY_ARG_TYPE) as MealTimeFilter
        // This is null until a fetch has succeeded, and also when the response had no entry for
        // this meal time; in that case the filter layout is shown instead of the details.
        val data = viewModel.getBalanceByType(type)
        // Filter meal
        binding.filterLayout.visibility = if (data == null) View.VISIBLE else View.GONE
        // Detail
        data?.let {
            binding.calorieView.setData(data.calorieData)
            binding.carbohydrateView.setData(data.carbohydrateData)
            binding.lipidView.setData(data.lipidData)
            binding.proteinView.setData(data.proteinData)
            binding.saltView.setData(data.saltData)
            binding.dietaryFiberView.setData(data.dietaryFiberData)
            binding.saccharideView.setData(data.saccharideData)
        }
        // Action
        binding.resetButton.setOnClickListener {
            viewModel.resetBalance()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
