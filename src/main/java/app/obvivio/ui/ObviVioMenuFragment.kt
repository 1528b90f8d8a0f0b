package app.obvivio.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.bottomsheet.ServingUnitBottomSheet
import app.bottomsheet.ServingUnitSelectListener
import app.binding6.SettingsBinding
import app.extensions.observeNonNull
import app.resources.TextIds
import app.ui.filter.DecimalInputFilter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Edit form for one menu record. Every field writes its text into the activity-scoped view model
 * as it changes, so the view model always holds the current form state as strings.
 */
class ObviVioMenuFragment : Fragment(), ServingUnitSelectListener {
    companion object {
        fun create(): ObviVioMenuFragment {
            return ObviVioMenuFragment()
        }
    }

    /**
     * Scoped to the hosting activity, so the fragment shares this instance with the activity and
     * anything else in it, and edits outlive this fragment's view.
     */
    private val viewModel: ObviVioMenuEditViewModel by activityViewModel()
    private var _binding: SettingsBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private var servingUnitDialog: ServingUnitBottomSheet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before the observer is attached. Text set by the observer then fires
        // the watchers and copies the loaded values back into the view model fields.
        binding.root.context.run {
            bindListeners(this)
            observeMenu()
            // Runs on every view creation, so candidates are reloaded each time the view is
            // rebuilt.
            viewModel.loadCandidates()
        }
    }

    private fun bindListeners(context: Context) {
        binding.titleInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.title = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.servingInput.editText.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.servingInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.servingAmount = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Tapping the unit field and focus arriving on it both open the picker, so it opens
        // however the field is reached.
        binding.servingInput.unitText.setOnClickListener {
            showServingUnitDialog(context)
        }
        binding.servingInput.unitText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showServingUnitDialog(context)
        }
        // Calorie passes 0 as the second filter argument, where the other numeric fields pass 1.
        binding.calorieInput.editText.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 0))
        binding.calorieInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.calorie = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.carbohydrateInput.labelText.setText(TextIds.label_carbohydrate)
        binding.carbohydrateInput.editText.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.carbohydrateInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.carbohydrate = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.lipidInput.labelText.setText(TextIds.label_lipid)
        binding.lipidInput.editText.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.lipidInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.lipid = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.proteinInput.labelText.setText(TextIds.label_protein)
        binding.proteinInput.editText.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.proteinInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.protein = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.saltInput.labelText.setText(TextIds.label_salt)
        binding.saltInput.editText.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.saltInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.salt = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.dietaryFiberInput.labelText.setText(TextIds.label_dietary_fiber)
        binding.dietaryFiberInput.editText.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.dietaryFiberInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.dietaryFiber = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.saccharideInput.labelText.setText(TextIds.label_saccharide)
        binding.saccharideInput.editText.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.saccharideInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.saccharide = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun observeMenu() {
        viewModel.menuLiveData.observeNonNull(viewLifecycleOwner) {
            // Each setText here also triggers that field's TextWatcher, which overwrites the
            // matching view model property with the displayed string.
            binding.titleInput.editText.setText(it.title)
            // servingAmount and calorie are printed directly. The nutrient fields below are
            // nullable, and null shows as an empty field instead of "null".
            binding.servingInput.editText.setText(it.servingAmount.toString())
            binding.servingInput.unitText.setText(it.servingUnit)
            binding.calorieInput.editText.setText(it.calorie.toString())
            binding.carbohydrateInput.editText.setText(it.carbohydrate?.toString() ?: "")
            binding.lipidInput.editText.setText(it.lipid?.toString() ?: "")
            binding.proteinInput.editText.setText(it.protein?.toString() ?: "")
            binding.saltInput.editText.setText(it.salt?.toString() ?: "")
            binding.dietaryFiberInput.editText.setText(it.dietaryFiber?.toString() ?: "")
            binding.saccharideInput.editText.setText(it.saccharide?.toString() ?: "")
        }
    }

    /**
     * Builds a new sheet on each call and replaces the stored reference. The candidate list is
     * read at the moment the sheet opens. The view's context is cast to AppCompatActivity, and the
     * cast throws for any other context.
     */
    private fun showServingUnitDialog(context: Context) {
        val title = context.getString(TextIds.my_menu_serving_title)
        servingUnitDialog = ServingUnitBottomSheet.newInstance(title, viewModel.getCandidates(), this)
        servingUnitDialog?.show((context as AppCompatActivity).supportFragmentManager, servingUnitDialog?.tag)
    }

    /**
     * The sheet is dismissed before the index is checked. An index outside the current candidates
     * closes it and leaves the unit unchanged.
     */
    override fun onItemSelected(position: Int) {
        servingUnitDialog?.dismiss()
        servingUnitDialog = null
        val candidates = viewModel.getCandidates()
        if (candidates.size > position) {
            // The unit field has no TextWatcher, so the view model is updated explicitly alongside
            // the text.
            binding.servingInput.unitText.setText(candidates[position].name)
            viewModel.servingUnit = candidates[position].name
        }
    }
}
