/*
 * Declares Retrofit suspend calls for receipt campaigns that fetch a campaign or one of its
 * surveys, obtain a receipt upload URL, and post an entry, a receipt, a submission or survey
 * answers. Campaign ids are int and survey ids are long, and both are placed in the path. Every
 * call except the upload URL and survey fetches yields a GetWelreZaDto, the same type that
 * getWelreZa returns.
 */
package app.api;

import tv.every.delishkitchen.core.model.receiptcampaigns.GetWelreZaDto;
import tv.every.delishkitchen.core.model.receiptcampaigns.GetWelreZaSurvey;
import tv.every.delishkitchen.core.model.receiptcampaigns.PostReceiptUploadUrlBodyDto;
import tv.every.delishkitchen.core.model.receiptcampaigns.PutWelreZaSurveyAnswer;
import tv.every.delishkitchen.core.model.receiptcampaigns.ReceiptUploadUrlDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface WelreZaApi {
    /**
     * Takes the same body type as postReceipt.
     */
    @POST("/2.0/receipt_campaigns/receipt_upload_url")
    Object createReceiptUploadUrl(@Body PostReceiptUploadUrlBodyDto body, Continuation<? super ReceiptUploadUrlDto> continuation);

    @GET("/2.0/receipt_campaigns/{receipt_campaigns_id}")
    Object getWelreZa(@Path(encoded = true, value = "receipt_campaigns_id") int campaignId, Continuation<? super GetWelreZaDto> continuation);

    /**
     * The survey id fills a placeholder named id here but survey_id in submitWelreZaSurveyAnswer,
     * and both take the same long.
     */
    @GET("/2.0/receipt_campaigns/{receipt_campaigns_id}/surveys/{id}")
    Object getWelreZaSurvey(@Path(encoded = true, value = "receipt_campaigns_id") int campaignId, @Path(encoded = true, value = "id") long surveyId, Continuation<? super GetWelreZaSurvey> continuation);

    /**
     * Neither this call nor postReceiptSubmission sends a body, so the campaign id in the path is
     * the only input.
     */
    @POST("/2.0/receipt_campaigns/{receipt_campaigns_id}/entries")
    Object postReceiptEntry(@Path(encoded = true, value = "receipt_campaigns_id") int campaignId, Continuation<? super GetWelreZaDto> continuation);

    @POST("/2.0/receipt_campaigns/{receipt_campaigns_id}/receipts")
    Object postReceipt(@Path(encoded = true, value = "receipt_campaigns_id") int campaignId, @Body PostReceiptUploadUrlBodyDto body, Continuation<? super GetWelreZaDto> continuation);

    @POST("/2.0/receipt_campaigns/{receipt_campaigns_id}/submissions")
    Object postReceiptSubmission(@Path(encoded = true, value = "receipt_campaigns_id") int campaignId, Continuation<? super GetWelreZaDto> continuation);

    @POST("/2.0/receipt_campaigns/{receipt_campaigns_id}/surveys/{survey_id}/answers")
    Object submitWelreZaSurveyAnswer(@Path(encoded = true, value = "receipt_campaigns_id") int campaignId, @Path(encoded = true, value = "survey_id") long surveyId, @Body PutWelreZaSurveyAnswer answer, Continuation<? super GetWelreZaDto> continuation);
}
