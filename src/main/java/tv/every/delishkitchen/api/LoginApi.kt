/*
 * Declares the Retrofit calls for account authentication: email signup and confirmation, access
 * tokens, password and email changes, anonymous and payment-based sign-in, and linking external
 * providers. Every call except login is an RxJava Observable of Response. login is a suspend
 * function that still returns the Response, so in each case a non-2xx status arrives as a value
 * the caller must inspect rather than as an error.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.POST

import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.login.GetAccessTokenDto
import tv.every.delishkitchen.core.model.login.GetLoginDto
import tv.every.delishkitchen.core.model.login.GetStatusDto
import tv.every.delishkitchen.core.model.login.ProviderDto
import tv.every.delishkitchen.core.model.login.PutChangePassword
import tv.every.delishkitchen.core.model.login.PutEmail
import tv.every.delishkitchen.core.model.login.PutEmailPassword
import tv.every.delishkitchen.core.model.login.PutNewEmailPassword
import tv.every.delishkitchen.core.model.login.PutSignupEmail
import tv.every.delishkitchen.core.model.payment.PutPaymentState

interface LoginApi {

    @POST("/2.0/auth/email/signup")
    fun signup(
        @Body putSignupEmail: PutSignupEmail,
    ): Observable<Response<Empty>>

    @POST("/2.0/auth/email/resend_confirmation_code")
    fun resendConfirmationCode(
        @Body putEmail: PutEmail,
    ): Observable<Response<Empty>>

    @POST("/2.0/auth/email/get_access_token")
    fun getAccessToken(
        @Body putEmailPassword: PutEmailPassword,
    ): Observable<Response<GetAccessTokenDto>>

    @POST("/2.0/auth/email/forgot_password")
    fun forgotPassword(
        @Body putEmail: PutEmail,
    ): Observable<Response<Empty>>

    @POST("/2.0/auth/email/change_password")
    fun changePassword(
        @Body putChangePassword: PutChangePassword,
    ): Observable<Response<Empty>>

    @POST("/2.0/auth/email/change_email")
    fun changeEmail(
        @Body putNewEmailPassword: PutNewEmailPassword,
    ): Observable<Response<Empty>>

    /**
     * Uses the same PutNewEmailPassword body type as changeEmail above.
     */
    @POST("/2.0/auth/email/resend_email_verification_code")
    fun resendEmailVerificationCode(
        @Body putNewEmailPassword: PutNewEmailPassword,
    ): Observable<Response<Empty>>

    /**
     * Posts the Device body to sign in anonymously. Because it returns Response, it throws on
     * transport or conversion failure but not on an error status.
     */
    @POST("/2.0/signin/anonymous")
    suspend fun login(
        @Body device: Device,
    ): Response<GetLoginDto>

    @POST("/2.0/signin/payment")
    fun loginWithPayment(
        @Body putPaymentState: PutPaymentState,
    ): Observable<Response<GetLoginDto>>

    /**
     * provider is an Int placed in the path; for example, 2 gives /2.0/link/2/statuses. encoded =
     * true changes nothing for a number's digits, and linkProvider takes the same provider value
     * and ProviderDto body.
     */
    @POST("/2.0/link/{provider}/statuses")
    fun checkStatus(
        @Body providerDto: ProviderDto,
        @Path("provider", encoded = true) provider: Int,
    ): Observable<Response<GetStatusDto>>

    @POST("/2.0/link/{provider}")
    fun linkProvider(
        @Body providerDto: ProviderDto,
        @Path("provider", encoded = true) provider: Int,
    ): Observable<Response<GetLoginDto>>

    /**
     * Unlinking sends only the provider number in the path and, like linkProvider, yields a
     * GetLoginDto.
     */
    @DELETE("/2.0/link/{provider}")
    fun unlinkProvider(
        @Path("provider", encoded = true) provider: Int,
    ): Observable<Response<GetLoginDto>>
}
