/*
 * Lets the user ask the server to resend the address-confirmation mail. Each edit to the email
 * field runs updateSubmitButton, which enables the resend button only for text that passes
 * ValidationUtils.isValidEmail. A click goes to onSubmitClicked. It sends the address on the IO
 * dispatcher inside the view lifecycle scope. On a successful response it opens
 * FinishedSendMailActivity with MailMessageType.REGISTER. The binding exists only between
 * onCreateView and onDestroyView, so every method that touches it assumes a live view.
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
import app.binding.ResendConfirmMailBinding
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
 * メールアドレス確認メール再送画面
 */
class ResendConfirmEmailFragment() : BaseFragment() {

    /**
     * Non-null only while the view exists; it is set in onCreateView and cleared in onDestroyView.
     */
    private var binding: ResendConfirmMailBinding? = null
    private val userRepository: EmailAuthApi by inject()
    private val accountViewModel: AnalyticsTracker by inject()

    /**
     * Checks the address again at click time. It then runs the request in a coroutine tied to the
     * view lifecycle, which is cancelled when the view is destroyed.
     */
    private fun onSubmitClicked(activity: FragmentActivity, view: View) {
        binding!!.loadingSpinner.visibility = View.VISIBLE
        val email = binding!!.mailAddressEditText.text.toString()
        if (!ValidationUtils.isValidEmail(email)) {
            showEmailError()
            return
        }

        ActivityNavigator.hideKeyboard(activity)
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching sends a thrown network or parsing error to onFailure. An HTTP error
            // status still arrives in onSuccess as an unsuccessful response.
            runCatching {
                withContext(Dispatchers.IO) {
                    userRepository.resendConfirmationCode(PutEmail(email))
                }
            }.onSuccess { response ->
                binding!!.loadingSpinner.visibility = View.GONE
                if (response.isSuccessful) {
                    startActivity(FinishedSendMailActivity.FACTORY.createIntent(activity, MailMessageType.REGISTER))
                    finishActivitySafely()
                } else {
                    // Only status 400 is shown to the user, as an address error. Any other failing
                    // status just hides the spinner.
                    when (response.code()) {
                        400 -> showEmailError()
                    }
                }
            }.onFailure {
                // Logs the error; the user sees no message in this branch.
                binding?.loadingSpinner?.visibility = View.GONE
                ErrorLogger.e(it, "error.")
            }
        }
    }

    private fun showEmailError() {
        binding!!.errorMessageLayout.visibility = View.VISIBLE
    }

    /**
     * Sets the enabled state and the text colour together: the inactive colour when the current
     * text fails validation, the primary colour when it passes. Returns without change when the
     * fragment has no context.
     */
    private fun updateSubmitButton() {
        val context = context ?: return
        val enabled = ValidationUtils.isValidEmail(binding!!.mailAddressEditText.text.toString())
        if (!enabled) {
            binding!!.resendMailButtonTextView.isEnabled = false
            binding!!.resendMailButtonTextView.setTextColor(
                ContextCompat.getColor(context, R.color.text_inactive)
            )
        } else {
            binding!!.resendMailButtonTextView.isEnabled = true
            binding!!.resendMailButtonTextView.setTextColor(
                ContextCompat.getColor(context, R.color.text_primary)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResendConfirmMailBinding.inflate(layoutInflater)

        // Gives the button its initial state from the text the field holds when the view is
        // created.
        updateSubmitButton()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view on every resume, so returning to this screen is counted again.
        accountViewModel.trackScreenView(AppScreen.RESEND_CONFIRM_EMAIL, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity ?: return
        binding!!.mailAddressEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit hides the error message that showEmailError displays and clears the input
            // layout error, then re-evaluates the button.
            override fun afterTextChanged(s: Editable?) {
                binding!!.mailAddressInputLayout.error = null
                binding!!.errorMessageLayout.visibility = View.GONE
                updateSubmitButton()
            }
        })

        // Passes the activity captured above on to onSubmitClicked, which uses it to build the
        // intent for the finished screen.
        binding!!.resendMailButtonTextView.setOnClickListener { onSubmitClicked(activity, it) }
    }

    companion object {
        fun newInstance(): ResendConfirmEmailFragment {
            return ResendConfirmEmailFragment()
        }
    }
}
