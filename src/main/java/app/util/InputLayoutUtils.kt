package app.util

import com.google.android.material.textfield.TextInputLayout

/** Clears a form field's error message and the room kept for it, as the sign-in and account forms do when a field is edited. */
object InputLayoutUtils {
    @JvmStatic
    fun clearError(layout: TextInputLayout) {
        layout.error = null
        layout.isErrorEnabled = false
    }
}

fun TextInputLayout.clearError() = InputLayoutUtils.clearError(this)

