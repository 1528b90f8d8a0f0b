/*
 * Calls the auth API, stores the returned user and payment state in CommonPrefs, logs the user id,
 * and announces provider logins through shared flows. In loginWithProvider the steps run in order,
 * so a later failing call propagates after earlier preferences are written.
 */
package app.repository

import app.api.EmailAuthApi
import app.api.HealthcareApi
import app.api.UserApi
import app.history2.CommonPrefs
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import java.net.HttpURLConnection
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.login.GetLoginDto
import tv.every.delishkitchen.core.model.login.ProviderDto
import tv.every.delishkitchen.core.model.login.PutEmailPassword

class UserRepository(
    private val authApi: EmailAuthApi,
    private val userApi: UserApi,
    private val healthcareApi: HealthcareApi,
    private val commonPreference: CommonPrefs,
    private val logger: AnalyticsTracker,
) {
    /**
     * With no replay, collectors that subscribe later miss earlier login events.
     */
    private val _loginEvents: MutableSharedFlow<Int> = MutableSharedFlow()
    val loginEventsFlow: SharedFlow<Int> = _loginEvents

    private val _premiumCampaignEvents: MutableSharedFlow<Int> = MutableSharedFlow()
    val premiumCampaignEventsFlow: SharedFlow<Int> = _premiumCampaignEvents

    suspend fun putEmailPassword(email: PutEmailPassword) = coroutineScope {
        authApi.getAccessToken(email)
    }

    suspend fun loginWithProvider(body: ProviderDto, type: Int) = coroutineScope {
        // Read before the link call so that the previous user can be compared with the new one.
        val oldUserId = commonPreference.userId
        authApi.linkProvider(body, type).also {
            // isExistUser is false only when the new id equals the stored one: stored 5 and new 5
            // give false, while stored null or 7 give true.
            commonPreference.user = it.data.user.also { user ->
                user.isExistUser = !(oldUserId != null && user.id == oldUserId)
            }
            commonPreference.setPaymentState(it.data.paymentState)
            logger.trackLogUserId(it.data.user.id)
            // Runs when no user was stored or the user changed, clearing the coupon shop and
            // logging an empty selection.
            if (oldUserId == null || it.data.user.id != oldUserId) {
                commonPreference.setCouponSelectedShop(null)
                logger.trackSelectedCouponStore(
                    0,
                    "",
                    0,
                    "",
                    ScreenName.OTHER_LOGIN, // ここで呼ばれるというところはログインとほぼ同義。screenNameもログインというべき
                )
            }
            _loginEvents.emit(type)

            if (it.data.showPremiumCampaignPopup) {
                _premiumCampaignEvents.emit(type)
            }

            userApi.getPremiumState().data.premiumState.let {
                commonPreference.setPremiumTrialState(it.premiumTrialState)
            }

            // A missing healthcare user (404) is not treated as an error
            runCatching {
                healthcareApi.getHealthcareUser().data.healthcareUser
            }.onSuccess {
                commonPreference.healthcareUser = it
            }.onFailure {
                // Non-HTTP failures and 404 responses both leave the stored healthcare user
                // unchanged, while other HTTP errors propagate.
                if (it is HttpException && it.code() != HttpURLConnection.HTTP_NOT_FOUND) {
                    throw it
                }
            }
        }
    }

    /**
     * Stores the user and payment state and logs the id, but emits no events and leaves premium
     * and healthcare data untouched.
     */
    suspend fun fetchLoginUser(provider: Int): GetLoginDto = coroutineScope {
        authApi.getLink(provider).also {
            commonPreference.user = it.data.user
            commonPreference.setPaymentState(it.data.paymentState)
            logger.trackLogUserId(it.data.user.id)
        }
    }
}
