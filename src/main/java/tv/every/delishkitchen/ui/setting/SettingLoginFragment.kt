/*
 * Settings login screen offering LINE, mail and carrier sign-in, wired up against a LoginManager
 * taken from the host activity. LINE and carrier buttons show a progress dialog and hand off to
 * LoginManager, passing this fragment as the callback. The dialog is later cleared by a non-OK
 * activity result, onFailed or onProviderLinked, each routed through mainHandler. Mail buttons
 * only post events on EventRelay.bus, while the fragment itself is registered on mainThreadBus
 * only between onStart and onStop. Terms, privacy and help links open web views through AppRouter.
 */
package tv.every.delishkitchen.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.menu.CarrierType
import app.recipe2.LinkClickListener
import app.recipe2.LinkedText
import app.recipe2.MessageDialog
import app.config.AppConfig
import app.config.BaseFragment
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.extension.FragmentLayoutInflater
import login.LoginManager
import login.LoginManagerProvider
import navigation.AppRouter
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.widget.LinkedTextView

internal class SettingLoginFragment :
    BaseFragment(),
    LoginManager.LinkCallback,
    LinkClickListener {

    /**
     * Non-null only while the progress dialog is showing; it doubles as the guard against showing
     * a second one.
     */
    private var loginProgressDialog: MessageDialog? = null
    private val linkNavigator: AppRouter by inject()
    /**
     * Used to run dismissals on the main looper, with a delay for the result and error paths.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onStart() {
        super.onStart()

        // Paired with the unregister in onStop.
        EventRelay.mainThreadBus.register(this)
    }

    override fun onStop() {
        super.onStop()

        EventRelay.mainThreadBus.unregister(this)
    }

    private fun showLoginProgress() {
        // A repeated tap while the dialog is up does not stack another dialog.
        if (loginProgressDialog == null) {
            val dialog = MessageDialog.Factory(null).newInstance(getString(R.string.login_progress))
            dialog.show(childFragmentManager, MessageDialog.getDialogTag())
            loginProgressDialog = dialog
        }
    }

    private fun dismissLoginProgress() {
        // Dismissal waits until the fragment is resumed, for example after an external login
        // screen closes; clearing the field afterwards lets the next tap show a fresh dialog.
        lifecycleScope.launchWhenResumed {
            loginProgressDialog?.let { dialog ->
                dialog.dismiss()
                loginProgressDialog = null
            }
        }
    }

    /**
     * All three paths do the same dismissal, so they differ only in the caller that triggers them.
     */
    private fun dismissAfterResult() {
        dismissLoginProgress()
    }

    private fun dismissAfterError() {
        dismissLoginProgress()
    }

    private fun dismissAfterProviderSelect() {
        dismissLoginProgress()
    }

    private fun onLineLoginClicked(loginManager: LoginManager, view: View) {
        showLoginProgress()
        // Passing this makes onFailed and onProviderLinked on this fragment the callbacks for the
        // LINE flow.
        loginManager.loginWithLine(this)
    }

    private fun onMailLoginClicked(view: View) {
        // Mail login and register show no progress dialog; the flow is left to whoever handles the
        // posted event.
        EventRelay.bus.post(FlyerViewerEvent("SETTING_TABLET_MAIL_LOGIN"))
    }

    private fun onMailRegisterClicked(view: View) {
        EventRelay.bus.post(FlyerViewerEvent("SETTING_TABLET_MAIL_REGISTER"))
    }

    private fun onAuLoginClicked(loginManager: LoginManager, view: View) {
        showLoginProgress()
        // Carrier flows share the same progress and callback handling as LINE and differ only in
        // the CarrierType passed.
        loginManager.openCarrierLink(CarrierType.AU, this)
    }

    private fun onDocomoLoginClicked(loginManager: LoginManager, view: View) {
        showLoginProgress()
        loginManager.openCarrierLink(CarrierType.DOCOMO, this)
    }

    private fun onSoftbankLoginClicked(loginManager: LoginManager, view: View) {
        showLoginProgress()
        loginManager.openCarrierLink(CarrierType.SOFTBANK, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentLayoutInflater.inflate(this, R.layout.fragment_login_dialog, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hides the dialog header and wires every button; if the activity is not a
        // LoginManagerProvider or has no loginManager, the elvis below throws
        // IllegalStateException.
        super.onViewCreated(view, savedInstanceState)
        // With no activity, no listeners are wired and nothing throws.
        val activity = activity ?: return
        (activity as? LoginManagerProvider)?.loginManager?.let { loginManager ->
            view.requireViewById<View>(R.id.login_dialog_header).visibility = View.GONE
            view.requireViewById<View>(R.id.line_login_button).setOnClickListener {
                onLineLoginClicked(loginManager, it)
            }
            view.requireViewById<View>(R.id.mail_login_button).setOnClickListener {
                onMailLoginClicked(it)
            }
            view.requireViewById<View>(R.id.mail_register_button).setOnClickListener {
                onMailRegisterClicked(it)
            }

            // Taps on the terms and policy text come back through onLinkClicked.
            view.requireViewById<LinkedTextView>(R.id.login_term_policy_desc_text_view)
                .setLinkClickListener(this)

            view.requireViewById<View>(R.id.login_dialog_btn_au).setOnClickListener {
                onAuLoginClicked(loginManager, it)
            }
            view.requireViewById<View>(R.id.login_dialog_btn_docomo).setOnClickListener {
                onDocomoLoginClicked(loginManager, it)
            }
            view.requireViewById<View>(R.id.login_dialog_btn_sb).setOnClickListener {
                onSoftbankLoginClicked(loginManager, it)
            }
        } ?: throw IllegalStateException()
    }

    @Suppress("MagicNumber")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result does not dismiss here; the dialog stays until onProviderLinked or onFailed
        // dismisses it.
        if (resultCode != Activity.RESULT_OK) {
            // 0.1秒後に dismiss する
            mainHandler.postDelayed({
                dismissAfterResult()
            }, 100)
        }
    }

    @Suppress("MagicNumber")
    override fun onFailed(throwable: Throwable?) {
        // 上記参照: onActivityResult
        mainHandler.postDelayed({
            dismissAfterError()
        }, 100)
    }

    override fun onLinkClicked(clickLinkInfo: String) {
        val linkTappedText = LinkedText.companion.fromIdentifier(clickLinkInfo)
        // The when has no else branch, so an identifier that maps to none of the three link types
        // opens nothing.
        when (linkTappedText) {
            LinkedText.Term.INSTANCE -> {
                // The URL is the web view base URL with "/terms" appended and the localized terms
                // title.
                linkNavigator.routeToWebView(
                    requireContext(),
                    AppConfig.WEBVIEW_BASE_URL + "/terms",
                    getString(R.string.setting_terms_use)
                )
            }
            LinkedText.Policy.INSTANCE -> {
                linkNavigator.routeToWebView(
                    requireContext(),
                    AppConfig.WEBVIEW_BASE_URL + "/privacy",
                    getString(R.string.setting_privacy_policy)
                )
            }
            LinkedText.Here.INSTANCE -> {
                // This page opens with an empty title string.
                linkNavigator.routeToWebView(requireContext(), AppConfig.WEBVIEW_ZENDESK_MAINTENANCE_URL, "")
            }
        }
    }

    override fun onProviderLinked(linkProvider: CarrierType) {
        // Unlike the result and error paths, the dismissal is posted to the main looper with no
        // delay.
        mainHandler.post {
            dismissAfterProviderSelect()
        }
    }

    companion object {
        fun newInstance(): SettingLoginFragment {
            return SettingLoginFragment()
        }
    }
}
