/*
 * Shows a postcode input field that, on Enter, passes a hyphenated postcode to a registered
 * callback and hides the keyboard. The view inflates its own binding in `init` and wires three
 * handlers to it: a key listener, a text watcher and a click listener on the end icon. The key
 * handler is a companion function, so it receives the binding and this view as arguments and reads
 * the private `searchListener` through them. The end icon is visible only while the field holds
 * text, and tapping it empties the field.
 */
package tv.every.delishkitchen.features.map

import android.content.Context
import android.content.ContextWrapper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import navigation.ActivityNavigator
import mapbinding.SearchMyAreaFromPostCodeBinding

class SearchMyAreaFromPostCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Stays null until `setOnSearchListener` is called; a valid Enter before then still hides the
     * keyboard and is still reported as handled, but the search is skipped.
     */
    private var searchListener: ((String) -> Unit)? = null

    companion object {

        private fun onPostCodeKey(
            binding: SearchMyAreaFromPostCodeBinding,
            searchMyArea: SearchMyAreaFromPostCodeView,
            context: Context,
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Only the key-up of Enter returns true, so Enter's key-down and every other key fall
            // through to the EditText's default handling.
            val isHandled = event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER
            if (isHandled) {
                val text = binding.postCodeEditText.text.toString()
                // The check counts characters, not digits, so "1234567" becomes "123-4567". Any
                // other length does nothing yet still reports the key as handled.
                if (text.length == 7) {
                    // Seven digits are formatted as "123-4567"
                    val postal = text.take(3) + "-" + text.takeLast(4)
                    searchMyArea.searchListener?.invoke(postal)
                    // This requires the view's context to be a ContextWrapper whose base context
                    // is an AppCompatActivity; otherwise the casts throw ClassCastException.
                    ActivityNavigator.hideKeyboard((context as ContextWrapper).baseContext as AppCompatActivity)
                }
            }
            return isHandled
        }

        private fun clearSearchText(
            binding: SearchMyAreaFromPostCodeBinding,
            view: View
        ) {
            binding.postCodeEditText.text?.clear()
        }
    }

    init {
        val binding = SearchMyAreaFromPostCodeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.postCodeEditText.setOnKeyListener { v, keyCode, event ->
            onPostCodeKey(binding, this, context, v, keyCode, event)
        }
        binding.postCodeEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // This runs on every edit: typing "1" shows the icon, and deleting back to ""
                    // hides it.
                    binding.searchMyAreaInputEndIcon.visibility = if (s.isNullOrEmpty()) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        // Clearing the text fires `onTextChanged` with empty text, which hides the icon again.
        binding.searchMyAreaInputEndIcon.setOnClickListener {
            clearSearchText(binding, it)
        }
    }

    fun setOnSearchListener(listener: ((String) -> Unit)) {
        searchListener = listener
    }
}
