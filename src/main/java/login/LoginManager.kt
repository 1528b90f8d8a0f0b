/*
 * Runs account sign-in and provider linking from a headless fragment, using LINE, a carrier web
 * dialog or email and password. Each flow first produces a ProviderDto with a credential and
 * passes it to checkLinkStatus. That method asks the server whether the provider is already
 * linked, may ask the user to confirm, and then calls loginWithProvider. Flows that need another
 * screen store a listener in activityResultListener, and onActivityResult forwards results to it,
 * so only the most recently started flow receives them. Every outcome is reported through
 * LinkCallback, either onProviderLinked or onFailed.
 */
package login

import app.logging.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.EmailAuthApi
import app.menu.CarrierType
import app.config.BaseFragment
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineLoginApi
import app.config.AppConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import app.history2.CommonPrefs
import app.repository.UserRepository
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.login.ProviderDto
import tv.every.delishkitchen.core.model.login.PutEmailPassword
import webview.CarrierLinkDialogFragment

class LoginManager : BaseFragment() {
    
    companion object {

        private const val ARG_IS_SHOULD_SHOW_CONFIRM = "ARG_IS_SHOULD_SHOW_CONFIRM"

        /**
         * The flag is read lazily by shouldShowConfirm, which falls back to true when the argument
         * is absent. Passing false skips the confirmation dialogs in checkLinkStatus.
         */
        fun newInstance(isShouldShowConfirm: Boolean = true): LoginManager {
            val fragment = LoginManager()
            val args = Bundle()
            args.putBoolean(ARG_IS_SHOULD_SHOW_CONFIRM, isShouldShowConfirm)
            fragment.arguments = args
            return fragment
        }

        private const val REQUEST_CODE_LOGIN_WITH_LINE = 1001
        private const val REQUEST_CODE_LOGIN_CARRIER = 1002
    }

    /**
     * Receives the outcome of each flow. onFailed gets a null throwable when the user cancels or
     * declines, and gets the caught exception when a network call fails.
     */
    interface LinkCallback {
        fun onProviderLinked(carrierType: CarrierType)
        fun onFailed(throwable: Throwable? = null)
    }

    /**
     * Holds one listener at a time. Starting a new carrier or LINE flow replaces the previous
     * listener, so results meant for an earlier flow are dropped.
     */
    private var activityResultListener: ActivityResultListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    private val linkRepository: EmailAuthApi by inject()
    private val loginRepository: UserRepository by inject()
    private val userStore: CommonPrefs by inject()
    private val analytics: AnalyticsTracker by inject()

    /**
     * Lazy, so requireArguments is only called when checkLinkStatus first reads the flag, after
     * newInstance has set the arguments.
     */
    private val shouldShowConfirm: Boolean by lazy {
        requireArguments().getBoolean(ARG_IS_SHOULD_SHOW_CONFIRM, true)
    }

    fun openCarrierLink(
        linkProvider: CarrierType,
        callback: LinkCallback?,
    ) {
        // With no fragment manager the method returns before any dialog opens and the callback is
        // never invoked.
        val fragmentManager = this.fragmentManager ?: return
        // Each supported carrier maps to its own path under WEBVIEW_BASE_URL, for example DOCOMO
        // gives the base URL plus "/docomo". Any other type is logged and abandoned without
        // notifying the callback.
        val url = when (linkProvider) {
            CarrierType.DOCOMO -> AppConfig.WEBVIEW_BASE_URL + "/docomo"
            CarrierType.AU -> AppConfig.WEBVIEW_BASE_URL + "/au"
            CarrierType.SOFTBANK -> AppConfig.WEBVIEW_BASE_URL + "/softbank"
            else -> {
                ErrorLogger.logError("link provider not found.")
                return
            }
        }
        val carrierLinkDialogFragment = CarrierLinkDialogFragment.companion
            .newInstance(url)
            .apply {
                // Targeting this fragment with REQUEST_CODE_LOGIN_CARRIER routes the dialog's
                // result into this fragment's onActivityResult, where the listener set below
                // handles it.
                setTargetFragment(
                    this@LoginManager,
                    REQUEST_CODE_LOGIN_CARRIER
                )
            }
        carrierLinkDialogFragment.show(
            fragmentManager,
            "CARRIER_LINK_DIALOG"
        )
        // The listener captures linkProvider and callback, so checkLinkStatus later links the same
        // carrier the dialog was opened for.
        activityResultListener = object : ActivityResultListener {

            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                when (requestCode) {
                    REQUEST_CODE_LOGIN_CARRIER -> {
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                // An OK result without a token extra returns silently, and the
                                // callback is not told.
                                val token = intent
                                    ?.getStringExtra("CARRIER_LINK_TOKEN_INTENT_EXTRA")
                                    ?: return
                                // For carriers, only the token field is filled and the other three
                                // fields stay null.
                                val providerDto = ProviderDto(
                                    null,
                                    null,
                                    token,
                                    null
                                )
                                checkLinkStatus(providerDto, linkProvider, callback)
                            }
                            else -> {
                                callback?.onFailed()
                            }
                        }
                    }
                    else -> return
                }
            }

        }
    }

    fun loginWithLine(
        callback: LinkCallback?,
    ) {
        val activity = this.activity ?: return
        // The integer resource is turned into a string because both the login intent and the
        // ProviderDto take the channel id as text.
        val channelId = resources.getInteger(R.integer.c_l_l_c_i).toString()
        val lineLoginIntent = LineLoginApi.getLoginIntent(
            activity,
            channelId,
        )
        // The intent is started from the host activity with REQUEST_CODE_LOGIN_WITH_LINE. The
        // listener assigned next handles only that code.
        activity.startActivityForResult(
            lineLoginIntent,
            REQUEST_CODE_LOGIN_WITH_LINE
        )
        activityResultListener = LineLoginResultListener(channelId, this, callback)
    }

    /**
     * A named class rather than an anonymous object. It keeps the channel id from the login
     * request so the same value is sent in the ProviderDto.
     */
    private class LineLoginResultListener(
        private val channelId: String,
        private val fragment: LoginManager,
        private val callback: LinkCallback?,
    ) : ActivityResultListener {

        override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
            when (requestCode) {
                REQUEST_CODE_LOGIN_WITH_LINE -> {
                    val result = LineLoginApi.getLoginResultFromIntent(intent)

                    when (result.responseCode) {
                        LineApiResponseCode.SUCCESS -> {
                            // On success the DTO carries the channel id, the LINE user id and the
                            // access token. The server uses them in the link check and the login
                            // that follow.
                            val providerDto = ProviderDto(
                                channelId,
                                result.lineProfile?.userId.toString(),
                                result.lineCredential?.accessToken?.tokenString.toString(),
                                null
                            )
                            fragment.checkLinkStatus(providerDto, CarrierType.LINE, callback)
                        }
                        // A cancel reports failure without logging. Every other non-success code
                        // is logged with the SDK's error message before reporting failure.
                        LineApiResponseCode.CANCEL -> {
                            callback?.onFailed()
                        }
                        else -> {
                            ErrorLogger.logError(Throwable(result.errorData.message), "Line Login Complete, Failed.")
                            callback?.onFailed()
                        }
                    }
                }
            }
        }
    }

    fun loginWithEmail(
        callback: LinkCallback?,
        email: String,
        password: String
    ) {
        // Returns at once; putEmailPassword runs on the IO dispatcher in lifecycleScope. checkLinkStatus
        // launches in lifecycleScope, so its dialog and login finish after this function returns.
        lifecycleScope.launch {
            val putEmailPassword = PutEmailPassword(email, password)
            // runCatching captures any exception thrown by the IO call, so failure is handled by
            // the exceptionOrNull branch below.
            val emailAuthResult = runCatching {
                withContext(Dispatchers.IO) {
                    loginRepository.putEmailPassword(putEmailPassword)
                }
            }
            if (emailAuthResult.isSuccess) {
                val token = emailAuthResult.getOrThrow()
                // The access token returned by the email call is sent in the token field, the same
                // field the carrier flow uses.
                val providerDto = ProviderDto(
                    null,
                    null,
                    token.data.accessToken,
                    null
                )
                checkLinkStatus(providerDto, CarrierType.EMAIL, callback)
            }
            emailAuthResult.exceptionOrNull()?.let {
                ErrorLogger.logException(it, "error.")
                callback?.onFailed(it)
            }
        }
    }

    private fun loginWithProvider(
        providerDto: ProviderDto,
        carrierType: CarrierType,
        callback: LinkCallback?,
    ) {
        // On success the linked providers are reported to analytics before the callback runs, and
        // the investigation event is tracked after it.
        lifecycleScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    loginRepository.loginWithProvider(providerDto, carrierType.code)
                }
            }
            if (result.isSuccess) {
                val loginResult = result.getOrThrow()
                analytics.reportLinkedProviders(loginResult.data.user)
                callback?.onProviderLinked(carrierType)
                analytics.trackInvestigation("login", carrierType.getName(), "control", null)
            }
            result.exceptionOrNull()?.let {
                ErrorLogger.logException(it, "error.")
                callback?.onFailed(it)
            }
        }
    }

    private fun checkLinkStatus(
        providerDto: ProviderDto,
        carrierType: CarrierType,
        callback: LinkCallback?,
    ) {
        // The activity is captured before launching because the dialogs below need it. Without one
        // the method returns and the callback is never invoked.
        val hostActivity = this.activity ?: return
        lifecycleScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    linkRepository.getLinkStatuses(
                        providerDto,
                        carrierType.code
                    )
                }
            }
            if (result.isSuccess) {
                val resultData = result.getOrThrow()
                // With confirmation off, login proceeds whatever the link status is, but only
                // after the status call succeeds. A failed status call still ends in onFailed
                // below.
                if (shouldShowConfirm.not()) {
                    loginWithProvider(providerDto, carrierType, callback)
                    return@launch
                }
                val isLinked = resultData.data.status.linked
                // The decision uses isLinked together with the stored user. Linked with a
                // non-anonymous user shows an error and fails. Linked with an anonymous user, or
                // with no stored user because the null check yields false, asks for confirmation.
                // Not linked logs in directly.
                if (isLinked && userStore.user?.isAnonymous == false) {
                    // The dialog cannot be cancelled, so its only button decides the outcome and
                    // the callback always hears back.
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(hostActivity)
                        .setCancelable(false)
                        .setMessage(R.string.status_check_error)
                        .setPositiveButton(R.string.confirm) { _, _ ->
                            callback?.onFailed()
                        }
                        .show()
                    return@launch
                }
                if (isLinked) {
                    // Also non-cancellable. The positive button continues to loginWithProvider and
                    // the negative button reports failure.
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(hostActivity)
                        .setCancelable(false)
                        .setMessage(R.string.status_check_dialog_body)
                        .setPositiveButton(R.string.status_check_dialog_positive) { _, _ ->
                            loginWithProvider(providerDto, carrierType, callback)
                        }
                        .setNegativeButton(R.string.status_check_dialog_negative) { _, _ ->
                            callback?.onFailed()
                        }
                        .show()
                } else {
                    loginWithProvider(providerDto, carrierType, callback)
                }
            }
            result.exceptionOrNull()?.let {
                ErrorLogger.logException(it, "error.")
                callback?.onFailed(it)
            }
        }
    }

    fun signOutLine(callback: LinkCallback?) {
        // The SDK logout runs in its own coroutine and is not awaited by the fetch below. The two
        // finish in any order, and a logout failure does not change what the callback receives.
        GlobalScope.launch(Dispatchers.Main) {
            logoutLineSdk().await()
        }
        lifecycleScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    // A successful refetch of the user for the LINE code is reported as
                    // onProviderLinked(LINE). Exceptions go to onFailed.
                    loginRepository.fetchLoginUser(CarrierType.LINE.code)
                }
            }
            if (result.isSuccess) {
                callback?.onProviderLinked(CarrierType.LINE)
            }
            result.exceptionOrNull()?.let {
                ErrorLogger.logException(it, "error.")
                callback?.onFailed(it)
            }
        }
    }

    private fun logoutLineSdk(): Deferred<Unit> {
        // Runs on the Default dispatcher. If the fragment is detached by then, the block returns
        // without logging out, and the Deferred still completes normally.
        val logoutDeferred = GlobalScope.async(context = Dispatchers.Default) {
            val activity = this@LoginManager.activity ?: return@async
            val channelId = resources.getInteger(R.integer.c_l_l_c_i).toString()
            val lineApiClient = LineApiClientBuilder(
                activity,
                channelId
            ).build()
            val logoutResponse = lineApiClient.logout()
            // A failed logout is only logged, so callers awaiting the Deferred cannot tell it
            // apart from success.
            if (!logoutResponse.isSuccess) {
                ErrorLogger.logError(
                    "LINE logout error:${logoutResponse.errorData.message}"
                )
            }
        }
        return logoutDeferred
    }

    /**
     * Makes no link request here. It refetches the login user for the provider's code and reports
     * success for that provider if the fetch succeeds.
     */
    fun linkProvider(
        linkProvider: CarrierType,
        callback: LinkCallback?
    ) {
        lifecycleScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    loginRepository.fetchLoginUser(linkProvider.code)
                }
            }
            if (result.isSuccess) {
                callback?.onProviderLinked(linkProvider)
            }
            result.exceptionOrNull()?.let {
                ErrorLogger.logException(it, "error.")
                callback?.onFailed(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The super call runs first. The stored listener then sees every request code and ignores
        // those that do not belong to its flow.
        activityResultListener?.onActivityResult(requestCode, resultCode, data)
    }
}
