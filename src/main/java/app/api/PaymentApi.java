/*
 * Sends payment events. A log POST carries no meaningful reply, and two PUTs under payment/me take
 * the same PutPaymentState body.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.login.GetLoginDto;
import tv.every.delishkitchen.core.model.payment.GetPaymentStateDto;
import tv.every.delishkitchen.core.model.payment.PaymentRequest;
import tv.every.delishkitchen.core.model.payment.PutPaymentState;

public interface PaymentApi {
  /**
   * The Empty reply type means only success or an exception matters to the caller.
   */
  @POST("/2.0/payment/logs")
  Object createPaymentLog(@Body PaymentRequest paymentRequest,
      Continuation<? super Empty> continuation);

  /**
   * Restore replies with GetLoginDto, while a plain update at payment/me replies with
   * GetPaymentStateDto.
   */
  @PUT("/2.0/payment/me/restore")
  Object restorePaymentState(@Body PutPaymentState putPaymentState,
      Continuation<? super GetLoginDto> continuation);

  @PUT("/2.0/payment/me")
  Object updatePaymentState(@Body PutPaymentState putPaymentState,
      Continuation<? super GetPaymentStateDto> continuation);
}
