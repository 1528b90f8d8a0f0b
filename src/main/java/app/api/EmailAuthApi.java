/*
 * Declares Retrofit suspend calls for email sign-up, password and email changes, resending
 * verification codes, getting an access token and linking sign-in providers. The provider-keyed
 * calls place an int directly in the path. Calls typed Response<Empty> return the raw response, so
 * the caller checks the status itself. Calls typed with a bare DTO or Empty resume with the
 * decoded body and, under Retrofit's suspend handling, throw HttpException on a non-2xx status.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.login.GetAccessTokenDto;
import tv.every.delishkitchen.core.model.login.GetLoginDto;
import tv.every.delishkitchen.core.model.login.GetStatusDto;
import tv.every.delishkitchen.core.model.login.ProviderDto;
import tv.every.delishkitchen.core.model.login.PutChangePassword;
import tv.every.delishkitchen.core.model.login.PutEmail;
import tv.every.delishkitchen.core.model.login.PutEmailPassword;
import tv.every.delishkitchen.core.model.login.PutNewEmailPassword;
import tv.every.delishkitchen.core.model.login.PutSignupEmail;
import retrofit2.Response;

public interface EmailAuthApi {

    /**
     * Sends DELETE to /2.0/link/{provider} with no body and decodes the reply as GetLoginDto.
     */
    @DELETE("/2.0/link/{provider}")
    Object getLink(@Path(encoded = true, value = "provider") int provider, Continuation<? super GetLoginDto> continuation);

    /**
     * Uses the same path as the DELETE above but as a POST, with providerDto as the request body.
     */
    @POST("/2.0/link/{provider}")
    Object linkProvider(@Body ProviderDto providerDto, @Path(encoded = true, value = "provider") int provider, Continuation<? super GetLoginDto> continuation);

    /**
     * Response<Empty> here, as on the auth/email POSTs below up to forgotPassword, leaves failure
     * handling to the caller through the status code.
     */
    @POST("/2.0/auth/email/change_password")
    Object changePassword(@Body PutChangePassword putChangePassword, Continuation<? super Response<Empty>> continuation);

    @POST("/2.0/auth/email/signup")
    Object signupEmail(@Body PutSignupEmail putSignupEmail, Continuation<? super Response<Empty>> continuation);

    @POST("/2.0/auth/email/resend_confirmation_code")
    Object resendConfirmationCode(@Body PutEmail putEmail, Continuation<? super Response<Empty>> continuation);

    @POST("/2.0/auth/email/change_email")
    Object changeEmail(@Body PutNewEmailPassword putNewEmailPassword, Continuation<? super Response<Empty>> continuation);

    @POST("/2.0/auth/email/forgot_password")
    Object forgotPassword(@Body PutEmail putEmail, Continuation<? super Response<Empty>> continuation);

    /**
     * Unlike the neighbouring email calls, this one is not wrapped in Response, so a failing
     * status surfaces as an exception.
     */
    @POST("/2.0/auth/email/resend_email_verification_code")
    Object resendEmailVerificationCode(@Body PutNewEmailPassword putNewEmailPassword, Continuation<? super Empty> continuation);

    /**
     * Reads link statuses for a provider by POSTing providerDto to a sub-path of the link
     * endpoint.
     */
    @POST("/2.0/link/{provider}/statuses")
    Object getLinkStatuses(@Body ProviderDto providerDto, @Path(encoded = true, value = "provider") int provider, Continuation<? super GetStatusDto> continuation);

    @POST("/2.0/auth/email/get_access_token")
    Object getAccessToken(@Body PutEmailPassword putEmailPassword, Continuation<? super GetAccessTokenDto> continuation);
}
