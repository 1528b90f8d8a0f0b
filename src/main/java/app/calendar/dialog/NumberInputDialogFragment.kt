/*
 * Asks the user for a whole number in a dialog that cannot be cancelled and reports the result
 * through ResultListener. The content view is inflated in onCreate, the alert dialog is built
 * around it in onCreateDialog, and bindInput then fills in the starting value and watches typing.
 * show(fm, initialValue, listener) must therefore set its fields before the system creates the
 * dialog. currentValue holds the last accepted entry and is what the positive button passes to
 * onSelect; the negative button calls onClose.
 */
package app.calendar.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources.Id
import app.resources.IdResources
import app.resources.TextIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialDialogBuilder

class NumberInputDialogFragment : DialogFragment() {
    /**
     * Inflated without a parent and handed to the builder as the dialog body.
     */
    private var contentView: View? = null
    private var initialValue: Int? = null
    /**
     * Stays 0 when no starting value was given and nothing valid has been typed.
     */
    private var currentValue: Int = 0
    private var listener: ResultListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = requireActivity().layoutInflater.inflate(
            IdResources.numberInputDialog,
            null
        )
        // Rebuilt by the system without the listener and value (kept only in fields), so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    fun show(fm: FragmentManager, initialValue: Int, listener: ResultListener?) {
        this.initialValue = initialValue
        this.listener = listener
        show(fm, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Together with the builder's setCancelable, back presses and outside taps do nothing, so
        // the dialog closes only through its two buttons.
        isCancelable = false
        val builder = MaterialDialogBuilder(requireContext()).apply {
            setTitle(TextIds.numberInputDialogTitle)
            setView(contentView)
            setCancelable(false)
            setPositiveButton(resources.getString(TextIds.positiveButtonLabel)) { _, _ ->
                listener?.onSelect(currentValue)
            }
            setNegativeButton(resources.getString(TextIds.negativeButtonLabel)) { _, _ ->
                listener?.onClose()
            }
        }

        val dialog = builder.create()
        bindInput(dialog)
        return dialog
    }

    private fun bindInput(dialog: AlertDialog) {
        val view = contentView ?: return
        // The cast requires the valueInput view in the layout to be a TextInputEditText.
        val valueInputBox = view.findViewById<View>(Id.valueInput) as TextInputEditText
        // The starting value is written into the box and also seeded as currentValue, so pressing
        // OK at once returns it unchanged.
        initialValue?.let { value ->
            valueInputBox.setText(value.toString())
            currentValue = value
        }
        valueInputBox.setOnFocusChangeListener { v, hasFocus ->
            showKeyboardOnFocus(
                dialog,
                v,
                hasFocus
            )
        }
        valueInputBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (sequence.isNullOrBlank()) {
                    return
                }
                val enteredValue = sequence.toString().toInt()
                // Accepts 0 to 999. For example, after typing 12 and then 1200, currentValue stays
                // 12 while the positive button is disabled.
                val isValidInput = enteredValue >= 0 && enteredValue < 1000
                if (isValidInput) {
                    currentValue = enteredValue
                }
                updatePositiveButton(dialog, isValidInput)
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    private fun showKeyboardOnFocus(dialog: AlertDialog, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Forces the soft keyboard open whenever the box gains focus inside the dialog window.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun updatePositiveButton(dialog: AlertDialog, isEnabled: Boolean) {
        // getButton gives null before the dialog is shown, in which case the state is left alone.
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE) ?: return
        positiveButton.isEnabled = isEnabled
        // Half alpha gives the disabled button a visibly faded look.
        positiveButton.alpha = if (isEnabled) 1.0f else 0.5f
    }

    companion object {
        private val TAG = this::class.java.simpleName
        fun newInstance(): NumberInputDialogFragment {
            return NumberInputDialogFragment()
        }
    }
}
