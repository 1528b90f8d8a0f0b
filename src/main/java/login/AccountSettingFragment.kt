package login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import app.config.AppConfig
import app.config.BaseFragment
import app.event.EventRelay
import app.history2.CommonPrefs
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.CarrierType
import app.recipe2.LinkClickListener
import app.recipe2.LinkedText
import app.recipe2.MessageDialog
import app.event.FlyerViewerEvent
import app.extension.FragmentLayoutInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.AppRouter
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.user.PutAgreeToUseEmail
import tv.every.delishkitchen.ui.login.ChangeMailAddressActivity
import tv.every.delishkitchen.ui.login.ChangePasswordActivity
import tv.every.delishkitchen.ui.login.RegisterMailAddressActivity
import logging.ErrorLogger

/**
 * Account settings screen: shows whether a mail address is linked, the mail-info opt-in and one
 * switch per sign-in provider, and sends toggles to the server or to the LoginManager; every
 * result path ends with dismissProgress, bindUserState and bindListeners, in that order.
 */
class AccountSettingFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener, LoginManager.LinkCallback, LinkClickListener {

    /**
     * Built on the main looper, so posted refreshes run on the UI thread after the current
     * callback has returned.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val repository: UserApi by inject()
    private val userStore: CommonPrefs by inject()
    private val linkService: AnalyticsTracker by inject()
    private val router: AppRouter by inject()
    /**
     * Non-null while a loading dialog is up; showProgress creates one only when this is null, and
     * dismissProgress clears it.
     */
    private var progressDialog: MessageDialog? = null
    private lateinit var setAddressText: TextView
    private lateinit var addressText: TextView
    private lateinit var changePasswordText: TextView
    private lateinit var receiveInfoLayout: LinearLayout
    private lateinit var receiveInfoCheckbox: CheckBox
    private lateinit var switchLine: SwitchCompat
    private lateinit var switchDocomo: SwitchCompat
    private lateinit var switchSoftbank: SwitchCompat
    private lateinit var switchAu: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance across configuration changes, so fields such as progressDialog
        // survive them.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentLayoutInflater.inflate(this, R.layout.fragment_login, inflater, container)
    }

    /**
     * Returning from any screen started here rebinds from the stored user, so changes made there
     * show up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handler.post {
            dismissProgress()
            bindUserState()
            bindListeners()
        }
    }

    /**
     * Because bindUserState rewrites every toggle from the stored user, a failed link or unlink
     * flips the switch back to its stored value.
     */
    override fun onFailed(throwable: Throwable?) {
        handler.post {
            dismissProgress()
            bindUserState()
            bindListeners()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so bus events reach this fragment only while
        // it is resumed.
        EventRelay.bus.unregister(this)
    }

    /**
     * Called through the LoginManager.LinkCallback that onCheckedChanged passes as this.
     */
    override fun onProviderLinked(linkProvider: CarrierType) {
        handler.post {
            dismissProgress()
            bindUserState()
            bindListeners()
        }
    }

    override fun onResume() {
        super.onResume()
        bindListeners()
        EventRelay.bus.register(this)
        linkService.trackScreenView(AppScreen.ACCOUNT_SETTING, null)
    }

    /**
     * Only the Here identifier opens the maintenance web page; any other identifier is ignored.
     */
    override fun onLinkClicked(clickLinkInfo: String) {
        when (LinkedText.companion.fromIdentifier(clickLinkInfo)) {
            LinkedText.Here.INSTANCE -> {
                router.routeToWebView(requireContext(), AppConfig.WEBVIEW_ZENDESK_MAINTENANCE_URL, "")
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAddressText = view.requireViewById(R.id.set_address_text)
        addressText = view.requireViewById(R.id.address_text)
        changePasswordText = view.requireViewById(R.id.change_password_text)
        receiveInfoLayout = view.requireViewById(R.id.receive_info_layout)
        receiveInfoCheckbox = view.requireViewById(R.id.receive_info_checkbox)
        switchLine = view.requireViewById(R.id.login_switch_line)
        switchDocomo = view.requireViewById(R.id.login_switch_docomo)
        switchSoftbank = view.requireViewById(R.id.login_switch_sb)
        switchAu = view.requireViewById(R.id.login_switch_au)

        // Runs on every view creation, so the views always start from the stored user.
        bindUserState()

        // On a restore, binding is left to onResume, which runs after the views restore their
        // saved checked states, so that restore does not call onCheckedChanged.
        if (savedInstanceState == null) {
            bindListeners()
        }
    }

    // The mail sign-in and address change screens post this on the bus when the mail login changes.
    @com.squareup.otto.Subscribe
    fun onUpdateMailLoginStatus(event: FlyerViewerEvent) {
        // The bus carries other FlyerViewerEvent types too; only this type string triggers a
        // refresh.
        if (event.type != "GROBAL_UPDATE_MAIL_LOGIN_STATUS") return
        handler.post {
            bindUserState()
            bindListeners()
        }
    }

    /**
     * id is a string resource for the message; while a dialog is already showing, a second call is
     * ignored and the first message stays.
     */
    private fun showProgress(id: Int) {
        if (progressDialog == null) {
            progressDialog = getString(id)
                .let { MessageDialog.Factory(null).newInstance(it) }
                .also { dialog ->
                    dialog.show(
                        childFragmentManager,
                        MessageDialog.getDialogTag()
                    )
                }
        }
    }

    private fun dismissProgress() {
        // Dismissal is deferred to the fragment's lifecycle scope.
        lifecycleScope.launchWhenResumed {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun bindUserState() {
        // With no stored user nothing is rebound, and the views keep their current state.
        userStore.getUser()?.let { user ->
            if (user.isLinkEmail) {
                setAddressText.visibility = View.GONE
                addressText.visibility = View.VISIBLE
                changePasswordText.visibility = View.VISIBLE
                receiveInfoLayout.visibility = View.VISIBLE
            } else {
                setAddressText.visibility = View.VISIBLE
                addressText.visibility = View.GONE
                changePasswordText.visibility = View.GONE
                receiveInfoLayout.visibility = View.GONE
            }

            addressText.text = user.email
            // Detach listeners so restoring the checked states does not trigger them.
            receiveInfoCheckbox.setOnCheckedChangeListener(null)
            switchLine.setOnCheckedChangeListener(null)
            switchDocomo.setOnCheckedChangeListener(null)
            switchSoftbank.setOnCheckedChangeListener(null)
            switchAu.setOnCheckedChangeListener(null)

            // Safe to set here only because the listeners were detached above; bindListeners must
            // follow to reattach them.
            receiveInfoCheckbox.isChecked = user.isAgreeToUseEmail
            switchLine.isChecked = user.isLinkLine
            switchDocomo.isChecked = user.isLinkDocomo
            switchSoftbank.isChecked = user.isLinkSoftbank
            switchAu.isChecked = user.isLinkAu
        }
    }

    private fun bindListeners() {
        // A detached fragment has no context, and then nothing is bound.
        context?.let { ctx ->
            setAddressText.setOnClickListener {
                startActivity(RegisterMailAddressActivity.FACTORY.createIntent(ctx))
            }
            addressText.setOnClickListener {
                startActivity(ChangeMailAddressActivity.FACTORY.createIntent(ctx))
            }
            changePasswordText.setOnClickListener {
                startActivity(ChangePasswordActivity.FACTORY.createIntent(ctx))
            }
            // All five toggles share this fragment as listener; onCheckedChanged tells them apart
            // by view id.
            receiveInfoCheckbox.setOnCheckedChangeListener(this@AccountSettingFragment)
            switchLine.setOnCheckedChangeListener(this@AccountSettingFragment)
            switchDocomo.setOnCheckedChangeListener(this@AccountSettingFragment)
            switchSoftbank.setOnCheckedChangeListener(this@AccountSettingFragment)
            switchAu.setOnCheckedChangeListener(this@AccountSettingFragment)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Ignores calls that come after the fragment has left its activity.
        if (buttonView == null || activity == null) return
        if (buttonView.id == R.id.receive_info_checkbox) {
            showProgress(R.string.title_loading)
            // Tied to the view lifecycle, so the request is cancelled when the view is destroyed;
            // the network call itself runs on the IO dispatcher.
            viewLifecycleOwner.lifecycleScope.launch {
                runCatching {
                    withContext(Dispatchers.IO) { repository.agreeToUseEmail(PutAgreeToUseEmail(isChecked)) }
                }.onSuccess { resource ->
                    if (!resource.isSuccessful) {
                        dismissProgress()
                        bindUserState()
                        bindListeners()
                        return@launch
                    }
                    // The stored user is updated before rebinding so bindUserState shows the new
                    // opt-in value.
                    userStore.getUser()?.let { user ->
                        user.isAgreeToUseEmail = isChecked
                        userStore.setUser(user)
                    } ?: return@launch
                    // The response may carry a review context in its meta block; it is stored only
                    // when present.
                    resource.body()?.meta?.reviewContext?.let { reviewContext ->
                        userStore.setReviewContext(reviewContext)
                    }
                    dismissProgress()
                    bindUserState()
                    bindListeners()
                }.onFailure {
                    // Any exception from the request, network errors included, ends here and
                    // reverts the checkbox through rebinding.
                    ErrorLogger.e(it, "error.")
                    dismissProgress()
                    bindUserState()
                    bindListeners()
                }
            }
        } else {
            // The host activity must implement LoginManagerProvider; any other host makes a
            // provider toggle throw IllegalStateException.
            val loginManager: LoginManager =
                (activity as? LoginManagerProvider)?.getLoginManager() ?: throw IllegalStateException()
            // The message follows the direction of the toggle, for example switching Line on shows
            // the login message.
            showProgress(if (isChecked) R.string.login_progress else R.string.logout_progress)
            when (buttonView.id) {
                // Line has its own login and sign-out calls; each carrier below uses
                // openCarrierLink when switched on and linkProvider when switched off, and all
                // report back through the LinkCallback methods above.
                R.id.login_switch_line -> {
                    if (isChecked) {
                        loginManager.loginWithLine(this)
                    } else {
                        loginManager.signOutLine(this)
                    }
                }
                R.id.login_switch_docomo -> {
                    if (isChecked) {
                        loginManager.openCarrierLink(CarrierType.DOCOMO, this)
                    } else {
                        loginManager.linkProvider(CarrierType.DOCOMO, this)
                    }
                }
                R.id.login_switch_sb -> {
                    if (isChecked) {
                        loginManager.openCarrierLink(CarrierType.SOFTBANK, this)
                    } else {
                        loginManager.linkProvider(CarrierType.SOFTBANK, this)
                    }
                }
                R.id.login_switch_au -> {
                    if (isChecked) {
                        loginManager.openCarrierLink(CarrierType.AU, this)
                    } else {
                        loginManager.linkProvider(CarrierType.AU, this)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the screen reads all its state from the stored user.
         */
        fun newInstance(): AccountSettingFragment {
            return AccountSettingFragment()
        }
    }
}
