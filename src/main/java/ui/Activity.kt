package ui

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard of the activity's focused view, as the favorites' keyword history does when it is dragged or closed. */
fun Activity.close() {
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
