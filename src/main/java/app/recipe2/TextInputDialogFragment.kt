/*
 * Shows a Material alert dialog with one text field, plus an optional title, message, hint and
 * character counter, and reports each edit and the dismissal to a listener the caller supplies.
 * Callers configure it through show, which stores every setting in plain fields before handing the
 * fragment to the FragmentManager. onCreate inflates the content view, and onCreateDialog then
 * builds the dialog from those fields and wires up the text field. The positive button's enabled
 * state follows the text: it starts disabled for empty initial text and is checked again against
 * maxLength on every change.
 */
package app.recipe2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import res.ResourceDimens
import app.param.ResourceIds
import app.param.ResourceIds2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialDialogBuilder

class TextInputDialogFragment : DialogFragment() {

    companion object FACTORY {

        /**
         * Inside the companion, this is the companion object itself, so the tag is the companion
         * class's simple name; show uses it as the fragment tag.
         */
        private val TAG = this::class.java.simpleName

        fun create(): TextInputDialogFragment = TextInputDialogFragment()

    }

    /**
     * Inflated in onCreate and null before then; setupEditText returns without wiring anything if
     * it is still null.
     */
    private var contentView: View? = null

    private var titleRes: Int? = null
    private var messageRes: Int? = null
    private var positiveButtonRes: Int? = null
    private var negativeButtonRes: Int? = null
    private var initialText: String? = null
    private var hintRes: Int? = null
    /**
     * Zero means no limit: the counter is hidden, and any edit enables the positive button.
     */
    private var maxLength: Int = 0

    /**
     * Besides receiving events, this also tells onCreate whether show configured this instance;
     * null there means the fragment was recreated with empty fields.
     */
    private var dialogListener: DialogListener? = null
    private var positiveListener: DialogInterface.OnClickListener? = null
    private var negativeListener: DialogInterface.OnClickListener? = null

    private var cancelable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent because the AlertDialog attaches it through setView in
        // onCreateDialog.
        contentView = requireActivity().layoutInflater.inflate(ResourceIds2.dialogTextInput, null)
        // Rebuilt by the system without the fields set in show, so it closes.
        if (dialogListener == null) dismissAllowingStateLoss()
    }

    /**
     * Settings live only in fields, not in fragment arguments, so this overload must be used
     * instead of DialogFragment.show. A positive or negative button appears only when both its
     * text resource and its listener are passed.
     */
    fun show(
        fm: FragmentManager,
        dialogListener: DialogListener,
        @StringRes titleRes: Int? = null,
        @StringRes messageRes: Int? = null,
        cancelable: Boolean = true,
        initialText: String? = null,
        @StringRes hintRes: Int? = null,
        maxLength: Int = 0,
        @StringRes positiveButtonRes: Int? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        @StringRes negativeButtonRes: Int? = null,
        negativeListener: DialogInterface.OnClickListener? = null
    ) {
        this.titleRes = titleRes
        this.messageRes = messageRes
        this.positiveButtonRes = positiveButtonRes
        this.negativeButtonRes = negativeButtonRes
        this.cancelable = cancelable
        this.initialText = initialText
        this.hintRes = hintRes
        this.maxLength = maxLength

        this.dialogListener = dialogListener
        this.positiveListener = positiveListener
        this.negativeListener = negativeListener
        // The fields are assigned first so that onCreateDialog, which runs after this call, reads
        // the caller's values.
        super.show(fm, TAG)
    }

    override fun onDestroyView() {
        // The listener is told about the dismissal before the references are cleared, so it fires
        // once for each destroyed view.
        dialogListener?.onDialogDismissed()
        dialogListener = null
        positiveListener = null
        negativeListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss does not throw if the state has already been saved, so it can
        // be called this late in the lifecycle.
        dismissAllowingStateLoss()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialDialogBuilder(requireContext())
        titleRes?.let { dialogBuilder.setTitle(it) }
        messageRes?.let { dialogBuilder.setMessage(it) }
        // ↓positiveButtonResとpositiveListenerの両方が設定された時にだけsetPositiveButtonを呼び出す
        positiveButtonRes?.let { res -> positiveListener?.let { listener -> dialogBuilder.setPositiveButton(resources.getString(res), listener) } }
        // ↓negativeButtonResとnegativeListenerの両方が設定された時にだけsetNegativeButtonを呼び出す
        negativeButtonRes?.let { res -> negativeListener?.let { listener -> dialogBuilder.setNegativeButton(resources.getString(res), listener) } }
        dialogBuilder.setView(contentView)
        dialogBuilder.setCancelable(cancelable)

        // ↓AlertDialogを作成
        val dialog = dialogBuilder.create()
        // Calling create on the AlertDialog builds its views now, so getButton and findViewById
        // for the message return real views in setupEditText. Without it, the initial button
        // disabling and the message text size would silently do nothing.
        dialog.create()
        setupEditText(dialog, initialText, hintRes, maxLength)
        return dialog
    }

    private fun setupEditText(dialog: AlertDialog, initialText: String?, @StringRes hintRes: Int?, maxLength: Int) {
        val view = contentView ?: return
        val inputLayout = view.findViewById<TextInputLayout>(ResourceIds.textInputLayout)!!
        val editText = view.findViewById<TextInputEditText>(ResourceIds.textInputEditText)!!

        // The counter only displays the limit and does not truncate input, so the text watcher
        // below has to block over-long text by disabling the positive button.
        inputLayout.counterMaxLength = maxLength
        // ↓maxCounterがない場合は、カウンター表示を無効化
        if (maxLength == 0) inputLayout.isCounterEnabled = false

        // ↓editTextに初期値を設定する
        editText.setText(initialText)
        // ↓初期値が空だった場合、positiveButtonを無効化させる
        if (initialText.isNullOrEmpty()) setPositiveButtonEnabled(dialog, false)
        // ↓カーソルをテキストの末尾に移動する
        editText.setSelection(editText.text!!.length)

        hintRes?.let { inputLayout.hint = resources.getString(it) }
        // ↓カウンターと同じテキストカラーを設定
        inputLayout.setHintTextColor(inputLayout.counterTextColor)

        // ↓メッセージ表示のテキストサイズを設定する
        resources.getDimension(ResourceDimens.messageTextSize).let { dimen ->
            dialog.findViewById<TextView>(android.R.id.message)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen)
        }

        // ↓editTextがフォーカスされた時に、ソフトウェアキーボードが表示のみ行う
        editText.setOnFocusChangeListener { view2, hasFocus -> showKeyboardOnFocus(dialog, view2, hasFocus) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is asserted non-null; its full content is forwarded on each change, not
                // only the changed part.
                val currentLength = text!!.length
                // ↓TextInputEditTextの入力テキストをイベントリスナーに送信
                dialogListener?.onTextChanged2(text.toString())
                // Example: with maxLength 10, typing an eleventh character disables the button,
                // and deleting back to 10 enables it again. Clearing the field to empty also
                // enables it here, unlike the initial empty check.
                if (maxLength == 0) {
                    // ↓maxCounter = 0 (無制限)の場合、positiveButtonを有効に
                    setPositiveButtonEnabled(dialog, true)
                } else if (currentLength > maxLength) {
                    // ↓テキストの文字数が上限を越えた場合、positiveButtonを無効に
                    setPositiveButtonEnabled(dialog, false)
                } else {
                    // ↓テキストの文字数が上限以内の場合、positiveButtonを有効に
                    setPositiveButtonEnabled(dialog, true)
                }
            }
        })
    }

    // ↓ソフトウェアキーボードが表示されるように設定
    private fun showKeyboardOnFocus(dialog: AlertDialog, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // The mode is set only when focus is gained; losing focus leaves it unchanged.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    // ↓positiveButtonを無効もしくは有効にする
    private fun setPositiveButtonEnabled(dialog: AlertDialog, enabled: Boolean) {
        // getButton returns null when no positive button was added, which happens if either its
        // resource or its listener was missing, so the null check keeps those dialogs from
        // crashing.
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        if (positiveButton != null) {
            positiveButton.isEnabled = enabled
            // 無効の場合は透明度を下げる
            positiveButton.alpha = if (enabled) 1.0F else 0.5F
        }
    }

    /**
     * Both callbacks run on the main thread from view events, and onDialogDismissed runs from
     * onDestroyView.
     */
    interface DialogListener {
        fun onTextChanged2(text: String)

        fun onDialogDismissed()
    }

}
