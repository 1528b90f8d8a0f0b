/*
 * Shows a login prompt dialog with mail registration, mail sign-in, LINE login and links to the
 * terms and privacy pages. Callers create it with newInstance and open it with showWithResult,
 * which registers a "key_on_close" listener before showing. Any dismissal makes onDismiss post
 * that result, so the caller's onClose runs. Login events from LoginAppealViewModel are tracked
 * against the screen and close the dialog.
 */
package app.listing

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.config.AppConfig
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.recipe2.LinkClickListener
import app.recipe2.LinkedText
import com.google.android.material.button.MaterialButton
import login.LoginManager
import login.LoginManagerProvider
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.type.Screen
import tv.every.delishkitchen.core.widget.LinkedTextView
import tv.every.delishkitchen.ui.login.MailAddressSignInActivity
import tv.every.delishkitchen.ui.login.RegisterMailAddressActivity

class LoginAppealDialogFragment : DialogFragment() {

    companion object {

        /**
         * The Screen is kept in the arguments bundle rather than a field so it survives the
         * fragment being recreated; screen reads it back under the same key.
         */
        fun newInstance(screen: Screen): LoginAppealDialogFragment {
            return LoginAppealDialogFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putSerializable("ARG_SCREEN", screen)
                        }
                }
        }
    }

    private lateinit var closeIcon: FrameLayout
    private lateinit var mailRegisterButton: MaterialButton
    private lateinit var mailLoginButton: MaterialButton
    private lateinit var snsLineLoginButton: MaterialButton
    private lateinit var termAndPolicyText: LinkedTextView

    private val appealViewModel: LoginAppealViewModel by viewModel()
    private val tracker by inject<AnalyticsTracker>()
    private val router by inject<AppRouter>()
    /**
     * Read lazily on first use; requireArguments throws if the fragment has no arguments, so
     * instances must come from newInstance.
     */
    private val screen by lazy {
        requireArguments().getSerializable("ARG_SCREEN") as Screen
    }

    /**
     * Maps a tapped link identifier to a page under the configured web base URL: Term opens
     * "/terms" and Policy opens "/privacy", each titled from a string resource; any other
     * identifier is ignored.
     */
    private val linkClickListener = object : LinkClickListener {
        override fun onLinkClicked(clickLinkInfo: String) {
            when (val linkedText = LinkedText.companion.fromIdentifier(clickLinkInfo)) {
                LinkedText.Term.INSTANCE -> router.routeToWebView(
                    requireContext(),
                    AppConfig.getWebviewBaseUrl() + "/terms",
                    getString(R.string.setting_terms_use)
                )
                LinkedText.Policy.INSTANCE -> router.routeToWebView(
                    requireContext(),
                    AppConfig.getWebviewBaseUrl() + "/privacy",
                    getString(R.string.setting_privacy_policy)
                )
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(
            R.layout.view_login_appeal_dialog,
            null
        )
    }

    fun showWithResult(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        tag: String?,
        onClose: (() -> Unit)?
    ) {
        // The listener is bound to lifecycleOwner and registered on the same FragmentManager the
        // dialog is shown in, which is the manager that receives the result set in onDismiss.
        fragmentManager.setFragmentResultListener("key_on_close", lifecycleOwner) { requestKey, result ->
            onCloseResult(onClose, requestKey, result)
        }
        super.show(fragmentManager, tag)
    }

    override fun onStart() {
        super.onStart()
        // Taps outside no longer close the dialog, and the window background is transparent so
        // only the inflated layout is drawn.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData replays its last value to a new observer, for example after the view is
        // recreated; the status is tracked and the dialog dismissed only when takeOnce yields a
        // value.
        appealViewModel.statusData.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let { status2 ->
                tracker.trackTappedLoginPopupButton(
                    status2,
                    ScreenName.valueOf(screen.name),
                    ""
                )
                dismiss()
            }
        }

        val routerActivity = this.activity ?: throw IllegalStateException()

        // The parent fragment's login manager wins; otherwise the activity must provide one
        val loginManager = (parentFragment as? LoginManagerProvider)?.loginManager
            ?: ((routerActivity as? LoginManagerProvider) ?: throw IllegalStateException()).loginManager

        // The non-null assertions make a layout that lacks any of these ids fail at once.
        closeIcon = view.findViewById<FrameLayout>(R.id.close_icon)!!
        mailRegisterButton = view.findViewById<MaterialButton>(R.id.mail_register_button)!!
        mailLoginButton = view.findViewById<MaterialButton>(R.id.mail_login_button)!!
        snsLineLoginButton = view.findViewById<MaterialButton>(R.id.line_register_button)!!
        termAndPolicyText = view.findViewById<LinkedTextView>(R.id.login_term_policy_desc_text_view)!!
        // The mail buttons start their activities without dismissing, so the dialog stays open
        // until the close icon, a login status or a cancel closes it.
        mailRegisterButton.setOnClickListener {
            onMailRegisterClick(it)
        }
        mailLoginButton.setOnClickListener {
            onMailLoginClick(it)
        }
        snsLineLoginButton.setOnClickListener {
            onLineLoginClick(loginManager, it)
        }
        termAndPolicyText.setLinkClickListener(linkClickListener)
        closeIcon.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * Runs for every dismissal, whether from the close icon, a login status or a cancel, so
     * onClose fires each time; the bundle carries no data.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult("key_on_close", bundleOf())
    }

    private fun onMailRegisterClick(view: View) {
        val intent = RegisterMailAddressActivity.FACTORY.createIntent(requireContext())
        startActivity(intent)
    }

    private fun onMailLoginClick(view: View) {
        val intent = MailAddressSignInActivity.LAUNCHER.createIntent(requireContext())
        startActivity(intent)
    }

    private fun onLineLoginClick(loginManager: LoginManager, view: View) {
        loginManager.loginWithLine(null)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Only the callback matters: the request key and the empty bundle are ignored, and a null
     * onClose does nothing.
     */
    private fun onCloseResult(
        onClose: (() -> Unit)?,
        requestKey: String,
        result: Bundle
    ) {
        onClose?.invoke()
    }
}
