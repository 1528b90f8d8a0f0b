/*
 * Edits a menu entry's title, serving amount and unit, calorie, and six nutrient values through a
 * form bound to a view model shared with the host activity. Each text field pushes its text to a
 * view model setter from afterTextChanged. The menuLiveData observer writes the whole menu back
 * into the fields. Because setText fires the same watchers, every shown value is also sent back to
 * the setters as a string. The serving unit is picked from a bottom sheet that reports back
 * through onItemSelected, which updates both the dropdown text and the view model.
 */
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
import extension.observeNonNull
import app.resources.TextIds
import app.ui.filter.DecimalInputFilter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ObviVioMenuFragment : Fragment(), ServingUnitSelectListener {
    companion object {
        /**
         * Takes no arguments; all state comes from the activity-scoped view model.
         */
        fun create(): ObviVioMenuFragment {
            return ObviVioMenuFragment()
        }
    }

    /**
     * Koin's activityViewModel scopes the instance to the host activity, so other fragments in
     * that activity share the same menu state.
     */
    private val viewModel: ObviVioMenuEditViewModel by activityViewModel()
    private var _binding: SettingsBinding? = null
    /**
     * Valid only between onCreateView and view teardown; checkNotNull throws IllegalStateException
     * if it is read while _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Held so onItemSelected can dismiss the sheet it opened.
     */
    private var servingUnitDialog: ServingUnitBottomSheet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached and the observer registered before loadCandidates runs, so
        // whatever that call publishes is shown and reaches the watchers.
        binding.root.context.run {
            bindListeners(this)
            observeMenu()
            viewModel.loadCandidates()
        }
    }

    private fun bindListeners(context: Context) {
        // Only afterTextChanged does work; the other two callbacks are empty because the
        // TextWatcher interface requires them.
        binding.footer.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setTitle(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // All six nutrient rows and the serving amount use the same DecimalInputFilter settings;
        // only the calorie field uses a different second argument.
        binding.panel.input.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.panel.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setServingAmount(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Both a click and gaining focus open the unit sheet, so it also opens when focus moves to
        // the dropdown without a tap.
        binding.panel.dropdown.setOnClickListener {
            showServingUnitDialog(context)
        }
        binding.panel.dropdown.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showServingUnitDialog(context)
        }
        // Calorie uses a second filter argument of 0, unlike the other numeric fields, which use
        // 1.
        binding.header.editText.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 0))
        binding.header.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setCalorie(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The six rows share one layout, so each row's label is set here to say which nutrient it
        // edits.
        binding.row1.labelText.setText(TextIds.label_carbohydrate)
        binding.row1.inputField.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.row1.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setCarbohydrate(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.row2.labelText.setText(TextIds.label_lipid)
        binding.row2.inputField.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.row2.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setLipid(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.row3.labelText.setText(TextIds.label_protein)
        binding.row3.inputField.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.row3.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setProtein(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.row4.labelText.setText(TextIds.label_salt)
        binding.row4.inputField.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.row4.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setSalt(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.row5.labelText.setText(TextIds.label_dietary_fiber)
        binding.row5.inputField.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.row5.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setDietaryFiber(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.row6.labelText.setText(TextIds.label_saccharide)
        binding.row6.inputField.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 1))
        binding.row6.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setSaccharide(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun observeMenu() {
        viewModel.menuLiveData.observeNonNull(viewLifecycleOwner) {
            // Each setText here triggers the matching watcher in bindListeners, so the view model
            // receives the string form of every value it just published.
            binding.footer.input.setText(it.title)
            // servingAmount and calorie are converted directly, while the nutrient rows below map
            // a null value to an empty field.
            binding.panel.input.setText(it.servingAmount.toString())
            binding.panel.dropdown.setText(it.servingUnit)
            binding.header.editText.setText(it.calorie.toString())
            binding.row1.inputField.setText(it.carbohydrate?.toString() ?: "")
            binding.row2.inputField.setText(it.lipid?.toString() ?: "")
            binding.row3.inputField.setText(it.protein?.toString() ?: "")
            binding.row4.inputField.setText(it.salt?.toString() ?: "")
            binding.row5.inputField.setText(it.dietaryFiber?.toString() ?: "")
            binding.row6.inputField.setText(it.saccharide?.toString() ?: "")
        }
    }

    private fun showServingUnitDialog(context: Context) {
        // The title resource is resolved each time the sheet opens, so it follows the current
        // context's configuration.
        val title = context.getString(TextIds.my_menu_serving_title)
        // The candidate list is read from the view model when the sheet opens, and the fragment
        // registers itself as the selection listener.
        servingUnitDialog = ServingUnitBottomSheet.newInstance(title, viewModel.getServingUnitCandidates(), this)
        // Requires the binding's context to be an AppCompatActivity, because its
        // supportFragmentManager hosts the sheet.
        servingUnitDialog?.show((context as AppCompatActivity).supportFragmentManager, servingUnitDialog?.tag)
    }

    override fun onItemSelected(position: Int) {
        // The sheet is dismissed and forgotten first, so a later open always creates a new
        // instance.
        servingUnitDialog?.dismiss()
        servingUnitDialog = null
        // The candidate list is read again so the selected position is checked against the current
        // list.
        val candidates = viewModel.getServingUnitCandidates()
        // The bounds check ignores a position past the end of the list, leaving the unit
        // unchanged.
        if (candidates.size > position) {
            // The dropdown text is set directly because it has no watcher, and the view model is
            // then updated with the same name.
            binding.panel.dropdown.setText(candidates[position].name)
            viewModel.setServingUnit(candidates[position].name)
        }
    }
}
