/*
 * A screen where the user types the current password, a new password and its confirmation, then
 * submits them to change the password. Each field's text watcher clears that field's error and
 * recomputes whether the submit button is enabled, and leaving a field shows a length or mismatch
 * error. On click the checks run again, the request runs on the IO dispatcher, and the result
 * becomes a closing dialog, an inline error block or a log entry. The binding exists only between
 * onCreateView and onDestroyView, and every listener and updateSubmitButton read it through that
 * window.
 */
package login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.EmailAuthApi
import app.binding.ChangePasswordBinding2
import app.config.BaseFragment
import app.core.ValidationUtils
import logging.ErrorLogger
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import navigation.ActivityNavigator
import app.util.InputLayoutUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.login.PutChangePassword
import tv.every.delishkitchen.ui.login.ResetPasswordActivity

/**
 * パスワード変更（現在のパスワードと新しいパスワードを入力）
 */
class ChangePasswordFragment: BaseFragment() {

  /**
   * Provides the changePassword call used on submit; trackingModel records a screen view on each
   * resume.
   */
  private val changePasswordModel: EmailAuthApi by inject()
  private val trackingModel: AnalyticsTracker by inject()

  /**
   * Non-null only while the view exists; each `binding!!` access outside that window throws
   * NullPointerException.
   */
  private var binding: ChangePasswordBinding2? = null
  companion object {
    fun newInstance(): ChangePasswordFragment {
      return ChangePasswordFragment()
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    this.binding = ChangePasswordBinding2.inflate(layoutInflater)
    // Runs once right after inflation so the button's enabled state and text color match the
    // initial field contents before the view is shown.
    updateSubmitButton()

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so the view references are dropped here.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // Placed in onResume so a view is tracked every time the screen returns to the foreground, not
    // only on first creation.
    trackingModel.trackScreenView(AppScreen.CHANGE_PASSWORD, null)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // If the fragment is not attached, no listeners are installed; the captured activity is reused
    // later for navigation, hiding the keyboard and building the dialog.
    val activity = activity ?: return

    binding!!.currentPasswordEditText.addTextChangedListener(object : TextWatcher {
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

      }

      override fun afterTextChanged(s: Editable?) {
        // Any error shown on focus loss or on submit disappears as soon as the user edits the
        // field again.
        InputLayoutUtils.clearError(binding!!.currentPasswordTextInputLayout)
        updateSubmitButton()
      }
    })

    binding!!.currentPasswordEditText.setOnFocusChangeListener { _, hasFocus ->
      val password = binding!!.currentPasswordEditText.text.toString()
      // Checked only when focus leaves, and an empty field is never flagged, so untouched fields
      // stay quiet.
      if (!hasFocus) {
        if (password.isNotEmpty() && !ValidationUtils.isValidPassword(password)) {
          binding!!.currentPasswordTextInputLayout.error = getString(R.string.error_password_length)
        }
      }
    }

    binding!!.passwordEditText.addTextChangedListener(object : TextWatcher {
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

      }

      override fun afterTextChanged(s: Editable?) {
        InputLayoutUtils.clearError(binding!!.passwordTextInputLayout)
        updateSubmitButton()
      }
    })

    binding!!.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
      val password = binding!!.passwordEditText.text.toString()
      if (!hasFocus) {
        if (password.isNotEmpty() && !ValidationUtils.isValidPassword(password)) {
          binding!!.passwordTextInputLayout.error = getString(R.string.error_password_length)
        }
      }
    }

    binding!!.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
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

      }

      override fun afterTextChanged(s: Editable?) {
        InputLayoutUtils.clearError(binding!!.confirmPasswordTextInputLayout)
        updateSubmitButton()
      }
    })

    // Compared against the new-password field's current text, e.g. new "abc12345" and confirm
    // "abc1234" shows the mismatch error when focus leaves the confirm field.
    binding!!.confirmPasswordEditText.setOnFocusChangeListener { _, hasFocus ->
      val password = binding!!.passwordEditText.text.toString()
      val confirmPassword = binding!!.confirmPasswordEditText.text.toString()
      if (!hasFocus) {
        if (confirmPassword.isNotEmpty() && confirmPassword != password) {
          binding!!.confirmPasswordTextInputLayout.error = getString(R.string.error_confirm_password)
        }
      }
    }

    binding!!.forgetPasswordLayout.setOnClickListener {
      val intent = ResetPasswordActivity.companion.createIntent(activity)
      startActivity(intent)
    }

    // The button can be enabled while the confirmation differs, because updateSubmitButton never
    // compares them; this handler checks all three rules and stops at the first failure, setting
    // only that field's error.
    binding!!.changePasswordButtonTextView.setOnClickListener {
      val currentPassword = binding!!.currentPasswordEditText.text.toString()
      val password = binding!!.passwordEditText.text.toString()
      val confirmPassword = binding!!.confirmPasswordEditText.text.toString()

      if (!ValidationUtils.isValidPassword(currentPassword)) {
        binding!!.currentPasswordTextInputLayout.error = getString(R.string.error_password_length)
        return@setOnClickListener
      }

      if (!ValidationUtils.isValidPassword(password)) {
        binding!!.passwordTextInputLayout.error = getString(R.string.error_password_length)
        return@setOnClickListener
      }

      if (confirmPassword != password) {
        binding!!.confirmPasswordTextInputLayout.error = getString(R.string.error_confirm_password)
        return@setOnClickListener
      }

      ActivityNavigator.hideKeyboard(activity)

      // Tied to the view lifecycle, so the coroutine is cancelled if the view is destroyed;
      // runCatching turns any exception thrown by the call into a failure result.
      viewLifecycleOwner.lifecycleScope.launch {
        val result = runCatching {
          withContext(Dispatchers.IO) {
            changePasswordModel.changePassword(
                PutChangePassword(currentPassword, password)
            )
          }
        }
        result
          .onSuccess {
            // A non-cancelable dialog means the OK button, which calls finishActivitySafely, is
            // the only way out; an unsuccessful code other than 400 leaves the screen unchanged.
            if (it.isSuccessful) {
              MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setMessage(R.string.change_password_fihished)
                .setPositiveButton(R.string.ok) { _, _ ->
                  finishActivitySafely()
                }
                .show()
            } else if (it.code() == 400) {
              binding!!.errorMessageLayout.visibility = View.VISIBLE
            }
          }
          .onFailure {
            // Reached only when the call throws, for example on a network error; the user gets no
            // visible feedback.
            ErrorLogger.logError(it, "error.")
          }
      }
    }

  }

  /**
   * Enables the button only when all three fields pass isValidPassword, otherwise disables it with
   * the inactive color; it makes no change when the fragment has no context, and it runs after
   * every edit in any of the three fields.
   */
  private fun updateSubmitButton() {
    val context0 = context ?: return
    val currentPassword = binding!!.currentPasswordEditText.text.toString()
    val password = binding!!.passwordEditText.text.toString()
    val confirmPassword = binding!!.confirmPasswordEditText.text.toString()

    if (!ValidationUtils.isValidPassword(currentPassword)) {
      binding!!.changePasswordButtonTextView.isEnabled = false
      binding!!.changePasswordButtonTextView.setTextColor(
          ContextCompat.getColor(context0, R.color.text_inactive))
      return
    }

    if (!ValidationUtils.isValidPassword(password)) {
      binding!!.changePasswordButtonTextView.isEnabled = false
      binding!!.changePasswordButtonTextView.setTextColor(
          ContextCompat.getColor(context0, R.color.text_inactive))
      return
    }

    if (!ValidationUtils.isValidPassword(confirmPassword)) {
      binding!!.changePasswordButtonTextView.isEnabled = false
      binding!!.changePasswordButtonTextView.setTextColor(
          ContextCompat.getColor(context0, R.color.text_inactive))
      return
    }

    binding!!.changePasswordButtonTextView.isEnabled = true
    binding!!.changePasswordButtonTextView.setTextColor(
        ContextCompat.getColor(context0, R.color.text_primary))
  }
}
