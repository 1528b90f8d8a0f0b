/*
 * Shows the confirmation screen after an email-address change, filling the description with the
 * new address and turning part of a text view into a resend link. The address and password come in
 * as fragment arguments from newInstance and are read lazily when first needed. While resumed, the
 * fragment is registered on the shared EventRelay bus, and its handler reacts to StringBusEvents
 * of the resend type. Handling one repeats the changeEmail request off the main thread, shows a
 * spinner meanwhile, and ends with a dialog on success or a log entry on failure.
 */
package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.config.BaseFragment
import app.core.TextLinkHelper
import app.event.EventRelay
import app.event.StringBusEvent
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.api.EmailAuthApi
import app.extension.FragmentLayoutInflater
import com.squareup.otto.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.login.PutNewEmailPassword
import logging.ErrorLogger

class FinishedChangingAddressFragment : BaseFragment() {
    private lateinit var descText: TextView
    private lateinit var resendMailText: TextView
    private lateinit var loadingSpinner: ProgressBar

    /**
     * The `!!` throws if the fragment was built without newInstance, because the argument would be
     * absent.
     */
    private val addressText by lazy {
        requireArguments().getString(ARG_ADDRESS_TEXT)!!
    }

    private val passwordText by lazy {
        requireArguments().getString(ARG_PASSWORD_TEXT)!!
    }

    private val tracker: AnalyticsTracker by inject()
    private val accountService: EmailAuthApi by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FragmentLayoutInflater.inflate(this, R.layout.fragment_finished_changing_address, inflater, container)
        // When inflation yields nothing, the views are not bound, and the framework then skips
        // onViewCreated.
        view ?: return null
        descText = view.requireViewById(R.id.desc_text)
        resendMailText = view.requireViewById(R.id.resend_mail_text)
        loadingSpinner = view.requireViewById(R.id.loading_spinner)
        // The spinner stays hidden until a resend request is running.
        loadingSpinner.visibility = View.GONE
        return view
    }

    override fun onPause() {
        super.onPause()

        // Unregistering here, paired with registering in onResume, limits event delivery to the
        // resumed state.
        EventRelay.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()

        EventRelay.bus.register(this)
        tracker.trackScreenView(AppScreen.CHANGE_EMAIL_COMPLETE, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = context ?: return
        descText.text = ctx.getString(R.string.finished_changing_address_desc, addressText)

        TextLinkHelper.setEventLinks(
            resendMailText,
            ctx.getText(R.string.finished_changing_address_resend),
            "RESEND_CHANGING_ADDRESS",
            ContextCompat.getColor(ctx, R.color.text_link)
        )
    }

    // Resends the confirmation mail when the resend link is tapped.
    @Subscribe
    fun subscribeTouchLink(event: StringBusEvent) {
        // This type string must match the one passed to setEventLinks in onViewCreated, or taps
        // are ignored.
        if (event.type != "RESEND_CHANGING_ADDRESS") return
        if (isStateSafe().not()) return
        if (event.text.isEmpty()) return
        // The activity is captured now because the dialog is built after the coroutine resumes.
        val ctx = activity ?: return

        loadingSpinner.visibility = View.VISIBLE

        lifecycleScope.launch {
            runCatching {
                // The request runs on the IO dispatcher, and the result comes back on
                // lifecycleScope's main thread, where the views are updated.
                withContext(Dispatchers.IO) {
                    val putNewEmailPassword = PutNewEmailPassword(
                        addressText,
                        passwordText
                    )
                    accountService.changeEmail(putNewEmailPassword)
                }
            }.onSuccess {
                loadingSpinner.visibility = View.GONE
                MaterialAlertDialogBuilder(ctx)
                    .setCancelable(false)
                    .setMessage(R.string.finished_changing_address_resend_desc)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }.onFailure {
                // On failure, only a log entry is written, and no message is shown to the user.
                ErrorLogger.e(it, "error.")
                loadingSpinner.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Both values are stored under the private keys that the lazy properties read back.
         */
        fun newInstance(address: String, password: String) = FinishedChangingAddressFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ADDRESS_TEXT, address)
                putString(ARG_PASSWORD_TEXT, password)
            }
        }

        private const val ARG_ADDRESS_TEXT = "ARG_ADDRESS_TEXT"
        private const val ARG_PASSWORD_TEXT = "ARG_PASSWORD_TEXT"
    }
}
