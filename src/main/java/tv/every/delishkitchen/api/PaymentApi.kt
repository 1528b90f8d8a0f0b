/*
 * Reads, updates and restores the user's payment state, and logs payment events. update, get and
 * restore are Observables of Response, so error statuses arrive as items. log is a suspend call
 * that returns the body and throws on a non-2xx status.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.login.GetLoginDto
import tv.every.delishkitchen.core.model.payment.GetPaymentStateDto
import tv.every.delishkitchen.core.model.payment.PaymentRequest
import tv.every.delishkitchen.core.model.payment.PutPaymentState

interface PaymentApi {

    @PUT("/2.0/payment/me")
    fun update(
        @Body putPaymentState: PutPaymentState,
    ): Observable<Response<GetPaymentStateDto>>

    @GET("/2.0/payment/me")
    fun get(): Observable<Response<GetPaymentStateDto>>

    /**
     * restore answers with a GetLoginDto, the same type the sign-in calls return, rather than a
     * payment state.
     */
    @PUT("/2.0/payment/me/restore")
    fun restore(
        @Body putPaymentState: PutPaymentState,
    ): Observable<Response<GetLoginDto>>

    @POST("/2.0/payment/logs")
    suspend fun log(
        @Body request: PaymentRequest,
    ): Empty
}
