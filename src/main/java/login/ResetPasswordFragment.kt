/*
 * Sends a password-reset mail to an address the user types. The submit button follows the field's
 * validity, because each edit calls updateSubmitButton, which checks ValidationUtils.isValidEmail.
 * On a click, onSubmitClicked posts the address to forgotPassword on the IO dispatcher within the
 * view lifecycle scope. A successful reply opens FinishedSendMailActivity with
 * MailMessageType.RESET_PASSWORD. Status 400 shows the inline error, and a thrown exception is
 * only logged.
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
import app.binding.ResetPasswordBinding
import app.config.BaseFragment
import app.core.ValidationUtils
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import navigation.ActivityNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.type.MailMessageType
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.login.PutEmail
import tv.every.delishkitchen.ui.login.FinishedSendMailActivity
import logging.ErrorLogger

/**
 * パスワードリセットメール送信画面
 */
class ResetPasswordFragment() : BaseFragment() {

    /**
     * Holds the view binding from onCreateView until onDestroyView nulls it. The !! uses below
     * rely on running inside that window.
     */
    private var binding: ResetPasswordBinding? = null
    private val userRepository: EmailAuthApi by inject()
    private val accountViewModel: AnalyticsTracker by inject()

    /**
     * Validates before any network call, so an invalid address never reaches forgotPassword.
     */
    private fun onSubmitClicked(activity: FragmentActivity, view: View) {
        binding!!.loadingSpinner.visibility = View.VISIBLE
        val email = binding!!.mailAddressEdit.text.toString()
        if (!ValidationUtils.isValidEmail(email)) {
            showEmailError()
            return
        }

        ActivityNavigator.hideKeyboard(activity)
        viewLifecycleOwner.lifecycleScope.launch {
            // Exceptions end up in onFailure. Non-2xx replies are not exceptions here; they reach
            // onSuccess with isSuccessful false.
            runCatching {
                withContext(Dispatchers.IO) {
                    userRepository.forgotPassword(PutEmail(email))
                }
            }.onSuccess { response ->
                binding!!.loadingSpinner.visibility = View.GONE
                if (response.isSuccessful) {
                    startActivity(FinishedSendMailActivity.FACTORY.createIntent(activity, MailMessageType.RESET_PASSWORD))
                    finishActivitySafely()
                } else {
                    // Status 400 is taken as a rejected address and shows the inline error. Any
                    // other failing status only hides the spinner.
                    when (response.code()) {
                        400 -> showEmailError()
                    }
                }
            }.onFailure {
                // Logs the exception before hiding the spinner; no message is shown to the user.
                ErrorLogger.e(it, "error.")
                binding?.loadingSpinner?.visibility = View.GONE
            }
        }
    }

    private fun showEmailError() {
        binding!!.errorMessageLayout.visibility = View.VISIBLE
    }

    /**
     * Disables the button and greys its text while the field fails validation, and enables it in
     * the primary colour otherwise. Does nothing when the fragment is detached from its context.
     */
    private fun updateSubmitButton() {
        val context = context ?: return
        val enabled = ValidationUtils.isValidEmail(binding!!.mailAddressEdit.text.toString())
        if (!enabled) {
            binding!!.sendMailButtonText.isEnabled = false
            binding!!.sendMailButtonText.setTextColor(
                ContextCompat.getColor(context, R.color.text_inactive)
            )
        } else {
            binding!!.sendMailButtonText.isEnabled = true
            binding!!.sendMailButtonText.setTextColor(
                ContextCompat.getColor(context, R.color.text_primary)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResetPasswordBinding.inflate(layoutInflater)

        // The button's initial enabled state depends on the field's text at creation time.
        updateSubmitButton()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen-view event on each resume, not only the first time.
        accountViewModel.trackScreenView(AppScreen.RESET_PASSWORD, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity ?: return
        binding!!.mailAddressEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clears both error displays on any change, so a shown error lasts only until the next
            // edit, then refreshes the button.
            override fun afterTextChanged(s: Editable?) {
                binding!!.mailAddressLayout.error = null
                binding!!.errorMessageLayout.visibility = View.GONE
                updateSubmitButton()
            }
        })

        binding!!.sendMailButtonText.setOnClickListener { onSubmitClicked(activity, it) }
    }

    companion object {
        /**
         * Needs no arguments, because the fragment reads nothing from a Bundle.
         */
        fun newInstance(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }
}
