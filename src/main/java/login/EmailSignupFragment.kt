/*
 * Runs an email signup form with email, password and password-confirmation fields plus a checkbox
 * for receiving information. After every edit the register button is re-checked and enabled only
 * when all three local checks pass; leaving a field with invalid, non-empty text shows an inline
 * error. A click re-validates, sends the signup request off the main thread, and on success opens
 * the sent-mail screen and finishes the activity. Link taps in the description texts open web
 * pages or the sign-in screen, and a result from the view model closes the host activity.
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
import app.binding.RegisterMailAddressFragmentBinding
import app.config.AppConfig
import app.config.BaseFragment
import app.core.ValidationUtils
import app.event.EventRelay
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.recipe2.LinkClickListener
import logging.ErrorLogger
import app.util.clearError
import app.util.InputMethodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.type.MailMessageType
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.login.PutSignupEmail
import tv.every.delishkitchen.ui.login.FinishedSendMailActivity
import tv.every.delishkitchen.ui.login.MailAddressSignInActivity
import tv.every.delishkitchen.ui.login.ResendConfirmMailActivity

class EmailSignupFragment : BaseFragment(), LinkClickListener {

  companion object {
    fun newInstance() = EmailSignupFragment()
  }

  /**
   * Non-null only between onCreateView and onDestroyView; reading binding outside that window
   * throws.
   */
  private var _binding: RegisterMailAddressFragmentBinding? = null
  private val binding get() = _binding!!
  private val authApi: EmailAuthApi by inject()
  private val tracker: AnalyticsTracker by inject()
  private val webNavigator: AppRouter by inject()

  private val viewModel by viewModel<EmailSignupViewModel>()

  /**
   * Checks run in a fixed order (email, password, confirmation) and the first failure disables and
   * greys the button, so the button is enabled only when all three pass. Example: valid email and
   * password with a confirmation differing by one character leaves it disabled. Returns early when
   * the fragment is not attached to a context.
   */
  private fun updateSubmitButton() {
    val ctx = context ?: return
    val email = binding.mailAddressEditText.text.toString()
    val password = binding.passwordEditText.text.toString()
    val confirmPassword = binding.confirmPasswordEditText.text.toString()

    if (!ValidationUtils.isValidEmail(email)) {
      binding.registerButtonTextView.run {
        isEnabled = false
        setTextColor(ContextCompat.getColor(ctx, R.color.text_inactive))
      }
      return
    }
    if (!ValidationUtils.isValidPassword(password)) {
      binding.registerButtonTextView.run {
        isEnabled = false
        setTextColor(ContextCompat.getColor(ctx, R.color.text_inactive))
      }
      return
    }
    if (confirmPassword != password) {
      binding.registerButtonTextView.run {
        isEnabled = false
        setTextColor(ContextCompat.getColor(ctx, R.color.text_inactive))
      }
    } else {
      binding.registerButtonTextView.run {
        isEnabled = true
        setTextColor(ContextCompat.getColor(ctx, R.color.text_primary))
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    _binding = RegisterMailAddressFragmentBinding.inflate(layoutInflater)

    // Sets the button state from the initial field contents before any text watcher fires.
    updateSubmitButton()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Released so the destroyed view tree is not held; binding must not be read after this.
    _binding = null
  }

  override fun onPause() {
    super.onPause()

    // Paired with the register in onResume, so bus events reach this fragment only while it is
    // resumed; the two calls must stay balanced.
    EventRelay.bus.unregister(this)
  }

  override fun onResume() {
    super.onResume()

    EventRelay.bus.register(this)

    // Recorded on every resume, so returning from the web view or another screen counts as a new
    // view.
    tracker.trackScreenView(AppScreen.EMAIL_SIGNUP, null)
  }

  override fun onLinkClicked(clickLinkInfo: String) {
    if (!isStateSafe()) return
    val activity = activity ?: return

    // Keys come from the two link text views wired in onViewCreated; any other key is ignored.
    when (clickLinkInfo) {
      "policy" -> {
        val link = AppConfig.WEBVIEW_BASE_URL + "/privacy"
        val title = getString(R.string.setting_privacy_policy)
        webNavigator.routeToWebView(activity, link, title)
      }

      "term" -> {
        val link = AppConfig.WEBVIEW_BASE_URL + "/terms"
        val title = getString(R.string.setting_terms_use)
        webNavigator.routeToWebView(activity, link, title)
      }

      "here" -> {
        startActivity(MailAddressSignInActivity.LAUNCHER.createIntent(activity))
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    val activity = activity ?: return

    // Both text views report taps through onLinkClicked.
    binding.termPolicyDescTextView.setLinkClickListener(this)
    binding.mailLoginTextView.setLinkClickListener(this)

    binding.resendMailTextLayout.setOnClickListener {
      startActivity(ResendConfirmMailActivity.FACTORY.createIntent(activity))
    }

    binding.mailAddressEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

      // Clears the stale error on every edit, then recomputes the button state.
      override fun afterTextChanged(s: Editable) {
        binding.mailAddressTextInputLayout.clearError()
        updateSubmitButton()
      }
    })
    // Falls through to set the error only when focus is lost with non-empty text that fails
    // validation; for example, typing "abc" and moving on shows the email error, while an empty
    // field stays silent.
    binding.mailAddressEditText.setOnFocusChangeListener { _, hasFocus ->
      val mail = binding.mailAddressEditText.text.toString()
      when {
        hasFocus -> return@setOnFocusChangeListener
        mail.isEmpty() -> return@setOnFocusChangeListener
        ValidationUtils.isValidEmail(mail) -> return@setOnFocusChangeListener
      }

      binding.mailAddressTextInputLayout.error =
        getString(R.string.error_email_validation)
    }
    binding.passwordEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
        binding.passwordTextInputLayout.clearError()
        updateSubmitButton()
      }
    })
    // Same rule as the email field, applied with the password check.
    binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
      val password = binding.passwordEditText.text.toString()
      when {
        hasFocus -> return@setOnFocusChangeListener
        password.isEmpty() -> return@setOnFocusChangeListener
        ValidationUtils.isValidPassword(password) -> return@setOnFocusChangeListener
      }

      binding.passwordTextInputLayout.error =
        getString(R.string.error_password_length)
    }

    binding.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
        binding.confirmPasswordTextInputLayout.clearError()
        updateSubmitButton()
      }
    })
    // Compares against the password field's current text rather than validating the confirmation
    // on its own.
    binding.confirmPasswordEditText.setOnFocusChangeListener { _, hasFocus ->
      val password = binding.passwordEditText.text.toString()
      val confirmPassword = binding.confirmPasswordEditText.text.toString()

      when {
        hasFocus -> return@setOnFocusChangeListener
        confirmPassword.isEmpty() -> return@setOnFocusChangeListener
        confirmPassword == password -> return@setOnFocusChangeListener
      }

      binding.confirmPasswordTextInputLayout.error =
        getString(R.string.error_confirm_password)
    }

    // 登録ボタン
    binding.registerButtonTextView.setOnClickListener {
      // Spinner is shown before the checks below run.
      binding.loadingSpinner.visibility = View.VISIBLE
      val email = binding.mailAddressEditText.text.toString()
      val password = binding.passwordEditText.text.toString()
      val confirmPassword = binding.confirmPasswordEditText.text.toString()
      val receiveInfo = binding.receiveInfoCheckBox.isChecked
      // Repeats the checks of updateSubmitButton in the same order, but reports the first failure
      // as an inline error on its field instead of disabling the button.
      when {
        !ValidationUtils.isValidEmail(email) -> {
          binding.mailAddressTextInputLayout.error = getString(R.string.error_email_validation)
          return@setOnClickListener
        }
        !ValidationUtils.isValidPassword(password) -> {
          binding.passwordTextInputLayout.error = getString(R.string.error_password_length)
          return@setOnClickListener
        }
        confirmPassword != password -> {
          binding.confirmPasswordTextInputLayout.error = getString(R.string.error_confirm_password)
          return@setOnClickListener
        }
      }

      InputMethodUtils.hideKeyboard(activity)

      // Tied to the view lifecycle, so the request coroutine is cancelled when the view is
      // destroyed.
      viewLifecycleOwner.lifecycleScope.launch {
        // Thrown exceptions go to onFailure, while HTTP error responses still arrive in onSuccess
        // with isSuccessful false.
        runCatching {
          withContext(Dispatchers.IO) {
            authApi.signupEmail(PutSignupEmail(receiveInfo, email, password))
          }
        }.onSuccess { resp ->
          binding.loadingSpinner.visibility = View.GONE
          if (!resp.isSuccessful) {
            // Only a 400 shows the error layout; any other failing code just hides the spinner.
            when (resp.code()) {
              400 -> binding.errorMessageLayout.visibility = View.VISIBLE
            }
          } else {
            // The sent-mail screen is started before this activity finishes, so it replaces the
            // signup screen.
            startActivity(FinishedSendMailActivity.FACTORY.createIntent(activity, MailMessageType.REGISTER))
            finishActivitySafely()
          }
        }.onFailure {
          ErrorLogger.logError(it, "error.")
          // Reads _binding through a null check, so nothing happens if the view is already gone.
          _binding?.loadingSpinner?.visibility = View.GONE
        }
      }
    }

    // Null holders are ignored, and the activity is finished only when takeOnce returns a non-null
    // value.
    viewModel.result.observe(viewLifecycleOwner) { holder ->
      holder ?: return@observe
      holder.takeOnce()?.let {
        activity.finish()
      }
    }
  }
}
