/*
 * Signs the user in with Twitter through TwitterAuthClient, turns the session into a ProviderDto,
 * asks the login API whether that account is already linked and then links it to the app's user.
 * onCreate starts authorization, and onActivityResult must pass the sign-in result back to the
 * same auth client for its callback to run. The callback calls checkProviderStatus, whose
 * StatusCheckCallback picks one of three outcomes: an error dialog, a confirmation dialog, or a
 * direct call to linkProvider2. linkProvider2 saves the returned user and payment state, and sets
 * RESULT_OK only when the link succeeds with a body.
 */
package tv.every.delishkitchen.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import retrofit2.Response
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.LoginApi
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.history2.CommonPrefs
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import tv.every.delishkitchen.core.model.login.GetStatusDto
import tv.every.delishkitchen.core.model.login.ProviderDto
import tv.every.delishkitchen.login.sns.SnsType

class SnsLoginTwitterActivity : AppCompatActivity() {

    /**
     * Lazy, so it is created on first use in onCreate; the same instance must later receive
     * onActivityResult.
     */
    private val twitterAuthClient by lazy {
        TwitterAuthClient()
    }

    private val loginApi: LoginApi by inject()
    private val userRepository: CommonPrefs by inject()
    private val storeRepository: AnalyticsTracker by inject()
    /**
     * Set by createIntent; it defaults to true when the extra is missing, so the confirmation
     * checks run unless a caller passes false.
     */
    private val showConfirmFlag by lazy {
        intent.getBooleanExtra("key_extra_is_should_show_confirm", true)
    }
    /**
     * Assigned only in the authorization success callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provider: ProviderDto

    private fun linkProvider2(dto: ProviderDto, type: SnsType) {
        // Captured before the request so it can be compared with the user id the server returns.
        val before = userRepository.getUserId()
        loginApi.linkProvider(dto, type.getProviderKey())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An unsuccessful response or a null body skips setResult, so the caller sees the
                // default RESULT_CANCELED.
                if (it.isSuccessful) {
                    it.body()?.let { body ->
                        EventRelay.bus.post(FlyerViewerEvent("GROBAL_REFRESH_DATA_BY_LOGIN"))
                        userRepository.setUser(body.data.user)
                        userRepository.setPaymentState(body.data.paymentState)
                        storeRepository.trackLogUserId(body.data.user.id)
                        val returnData = Intent()
                        // The caller can read back which SNS type was linked under this key.
                        returnData.putExtra("key_return_extra_result", type)
                        setResult(Activity.RESULT_OK, returnData)
                        // A different id after linking means the server switched to another
                        // account. Only then is the chosen coupon store logged for that user.
                        val isNewUser = body.data.user.id != before
                        if (isNewUser) {
                            val store = userRepository.couponSelectedShop
                            store?.retailer?.let { retailer ->
                                storeRepository.trackSelectedCouponStore(
                                    retailer.id,
                                    retailer.name,
                                    store.id,
                                    store.name,
                                    ScreenName.OTHER_LOGIN
                                )
                            }
                        }
                    }
                }
                // Runs after both successful and unsuccessful HTTP responses.
                finish()
            }, {
                // Network or parsing errors are only logged at debug level before closing, again
                // with no result set.
                Timber.d(it, "error.")
                finish()
            })
    }

    private fun checkProviderStatus(dto: ProviderDto, type: SnsType) {
        // Read before the request; it is null when no user is stored.
        val isAnonymous = userRepository.getUser()?.isAnonymous
        loginApi.checkStatus(dto, type.getProviderKey())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                StatusCheckCallback(this, dto, type, isAnonymous),
                { finish() }
            )
    }

    /**
     * Receives the status response on the main thread and holds the activity until the response
     * arrives.
     */
    private class StatusCheckCallback(
        private val activity: SnsLoginTwitterActivity,
        private val dto: ProviderDto,
        private val type: SnsType,
        private val isAnonymous: Boolean?
    ) : Consumer<Response<GetStatusDto>> {
        override fun accept(t: Response<GetStatusDto>) {
            if (!t.isSuccessful) {
                activity.finish()
                return
            }

            // When the caller turned confirmation off, linking proceeds without looking at the
            // linked status.
            if (!activity.showConfirmFlag) {
                activity.linkProvider2(dto, type)
                return
            }

            // A missing body or status leaves linked null, which skips both dialogs and goes
            // straight to linking.
            val status = t.body()?.data?.status
            val linked = status?.linked
            // the account is already linked and the current user is not anonymous
            if (linked == true && isAnonymous == false) {
                // Not cancelable, so the only way out is the confirm button, which closes the
                // activity.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setMessage(R.string.status_check_error)
                    .setPositiveButton(R.string.confirm) { _, _ -> activity.finish() }
                    .show()
                return
            }

            // Reached when linked is true and isAnonymous is true or null. For example, an
            // anonymous user whose Twitter account is already linked chooses here whether to
            // switch; with linked false, the code links at once.
            if (linked == true) {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setMessage(R.string.status_check_dialog_body)
                    .setPositiveButton(R.string.status_check_dialog_positive) { _, _ ->
                        activity.linkProvider2(dto, type)
                    }
                    .setNegativeButton(R.string.status_check_dialog_negative) { _, _ ->
                        activity.finish()
                    }
                    .show()
                return
            }
            activity.linkProvider2(dto, type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when the activity is recreated, so a second authorization is not started.
        if (savedInstanceState == null) {
            twitterAuthClient.authorize(this, object : Callback<TwitterSession>() {
                override fun success(result: Result<TwitterSession>) {
                    val sessionManager = TwitterCore.getInstance().sessionManager
                    // Makes this session the Twitter SDK's active session before the credentials
                    // are sent on.
                    sessionManager.setActiveSession(result.data)
                    val authConfig = TwitterCore.getInstance().authConfig

                    // The app's consumer key, together with the Twitter user id, token and secret,
                    // forms the credentials sent to the login API.
                    this@SnsLoginTwitterActivity.provider = ProviderDto(
                        authConfig.consumerKey,
                        result.data.userId.toString(),
                        result.data.authToken.token,
                        result.data.authToken.secret
                    )
                    checkProviderStatus(this@SnsLoginTwitterActivity.provider, SnsType.TWITTER)
                }

                override fun failure(exception: TwitterException?) {
                    finish()
                }
            })
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without this forwarding, the success or failure callback passed to authorize would never
        // be called.
        super.onActivityResult(requestCode, resultCode, data)
        // twitter activity
        twitterAuthClient.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Pass showConfirm false to skip the linked-status dialogs and link directly.
         */
        fun createIntent(context: Context, showConfirm: Boolean = true): Intent {
            return Intent(context, SnsLoginTwitterActivity::class.java).apply {
                putExtra("key_extra_is_should_show_confirm", showConfirm)
            }
        }
    }
}
