/*
 * Lets a signed-in user change their email address by entering the new address and their password.
 * Text watchers re-run validation on every edit and enable the submit button only when both fields
 * pass, while losing focus shows a per-field error. Submitting checks both fields again, hides the
 * keyboard and calls the email API on the IO dispatcher. A successful response updates the stored
 * user's email, posts an event on the relay and opens the finished screen, while a 400 shows the
 * error layout. The binding exists only between onCreateView and onDestroyView, and every view
 * access depends on that.
 */
package login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.EmailAuthApi
import app.binding.ChangeMailAddressBinding2
import app.config.BaseFragment
import app.core.ValidationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.history2.CommonPrefs
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import navigation.ActivityNavigator
import app.util.InputLayoutUtils
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.login.PutNewEmailPassword
import tv.every.delishkitchen.ui.login.FinishedChangingAddressActivity
import tv.every.delishkitchen.ui.login.ResetPasswordActivity
import logging.ErrorLogger

@OptIn(KoinInternalApi::class)
class ChangeEmailFragment : BaseFragment() {

    /**
     * Factory for the fragment; it takes no arguments, so no Bundle is attached.
     */
    companion object FACTORY {
        fun newInstance() = ChangeEmailFragment()
    }

    private var _binding: ChangeMailAddressBinding2? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, so any
     * callback that can run outside that window must use _binding instead.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Each dependency is resolved from the Koin scope on first use, not at construction, so the
     * fragment can be created before it is attached.
     */
    private val emailRepository: EmailAuthApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<EmailAuthApi>(EmailAuthApi::class, null, null)
    }
    private val userRepository: CommonPrefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<CommonPrefs>(CommonPrefs::class, null, null)
    }
    private val trackingRepository: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChangeMailAddressBinding2.inflate(layoutInflater)
        // Sets the button state from the freshly inflated, still unedited fields before any
        // text-change callback can fire.
        updateSubmitButton()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive while the
        // fragment instance remains.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the reset-password screen records the screen
        // view again.
        trackingRepository.trackScreenView(AppScreen.CHANGE_EMAIL, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment is detached, nothing is wired up and the buttons do nothing.
        val activity = (activity ?: return)
        with(binding) {

            mailAddressEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Clears any error left by a previous focus loss as soon as the user edits,
                    // then re-evaluates whether the button can be enabled.
                    InputLayoutUtils.clearError(mailAddressTextInputLayout)
                    updateSubmitButton()
                }

                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            })
            // Field errors are shown only when focus leaves a field, not while typing.
            mailAddressEditText.setOnFocusChangeListener { view, hasFocus -> onEmailFocusChanged(view, hasFocus) }

            passwordEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    InputLayoutUtils.clearError(passwordTextInputLayout)
                    updateSubmitButton()
                }

                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            })
            passwordEditText.setOnFocusChangeListener { view, hasFocus -> onPasswordFocusChanged(view, hasFocus) }

            forgetPasswordLayout.setOnClickListener { onResetPasswordClicked(activity, it) }
            changeAddressButtonView.setOnClickListener { onSubmitClicked(activity, it) }
        }
    }

    /**
     * Skips validation while the field has focus or is empty. For example, leaving a field that
     * holds text the validator rejects sets the error, but leaving an empty field sets none.
     */
    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        val email = binding.mailAddressEditText.text.toString()
        if (hasFocus) {
            return
        }
        if (email.isEmpty()) {
            return
        }
        if (!ValidationUtils.isValidEmail(email)) {
            binding.mailAddressTextInputLayout.error = getString(R.string.error_email_validation)
        }
    }

    /**
     * Same rule as the email field: an error is set only on focus loss, only for non-empty input
     * that fails the password check.
     */
    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        val password = binding.passwordEditText.text.toString()
        if (hasFocus) {
            return
        }
        if (password.isEmpty()) {
            return
        }
        if (!ValidationUtils.isValidPassword(password)) {
            binding.passwordTextInputLayout.error = getString(R.string.error_password_length)
        }
    }

    private fun onResetPasswordClicked(activity: FragmentActivity, view: View) {
        startActivity(ResetPasswordActivity.companion.createIntent(activity))
    }

    private fun onSubmitClicked(activity: FragmentActivity, view: View) {
        binding.loadingSpinner.visibility = View.VISIBLE
        val email = binding.mailAddressEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        // Both fields are checked again here; any failure shows the shared error layout instead of
        // calling the API.
        if (!ValidationUtils.isValidEmail(email)) {
            showFormError()
            return
        }
        if (!ValidationUtils.isValidPassword(password)) {
            showFormError()
            return
        }
        ActivityNavigator.hideKeyboard(activity)
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed and its callbacks do not touch a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the network call is routed to onFailure instead of crashing the
            // coroutine.
            runCatching {
                withContext(Dispatchers.IO) {
                    emailRepository.changeEmail(PutNewEmailPassword(email, password))
                }
            }.onSuccess { response ->
                binding.loadingSpinner.visibility = View.GONE
                if (response.isSuccessful) {
                    val userDto = userRepository.user
                    // The stored user is overwritten with the new email. When no user is stored,
                    // nothing is saved, no event is posted and no navigation happens.
                    if (userDto != null) {
                        userDto.email = email
                        userRepository.user = userDto
                        val relay = EventRelay.bus

                        relay.post(FlyerViewerEvent("GROBAL_UPDATE_MAIL_LOGIN_STATUS"))
                        // The finished screen receives the new email and the password that was
                        // just submitted.
                        val intent = FinishedChangingAddressActivity.FACTORY.createIntent(
                            activity,
                            email,
                            password
                        )
                        startActivity(intent)
                    }
                } else {
                    // Only a 400 shows the error layout. Any other unsuccessful status just hides
                    // the spinner.
                    if (response.code() == 400) {
                        binding.errorMessageLayout.visibility = View.VISIBLE
                    }
                }
            }.onFailure { e ->
                ErrorLogger.e(e, "error.")
                // Null-safe access here, so a failure that arrives after the binding is cleared
                // does not throw.
                _binding?.loadingSpinner?.visibility = View.GONE
            }
        }
    }

    private fun showFormError() {
        binding.errorMessageLayout.visibility = View.VISIBLE
    }

    private fun updateSubmitButton() {
        // Exits without changing the button if the fragment has no context.
        val context = context ?: return
        val email = binding.mailAddressEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        if (!ValidationUtils.isValidEmail(email)) {
            binding.changeAddressButtonView.isEnabled = false
            binding.changeAddressButtonView.setTextColor(ContextCompat.getColor(context, R.color.text_inactive))
            return
        }
        if (!ValidationUtils.isValidPassword(password)) {
            binding.changeAddressButtonView.isEnabled = false
            binding.changeAddressButtonView.setTextColor(ContextCompat.getColor(context, R.color.text_inactive))
            return
        }
        // The button is enabled, with primary text colour, only after both the email and the
        // password checks pass. Either failure leaves it disabled with inactive text colour.
        binding.changeAddressButtonView.isEnabled = true
        binding.changeAddressButtonView.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
    }
}
