package app.api;

import tv.every.delishkitchen.core.model.receiptcampaigns.GetWelreZaDto;
import tv.every.delishkitchen.core.model.receiptcampaigns.GetWelreZaSurvey;
import tv.every.delishkitchen.core.model.receiptcampaigns.PostReceiptUploadUrlBodyDto;
import tv.every.delishkitchen.core.model.receiptcampaigns.PutWelreZaSurveyAnswer;
import tv.every.delishkitchen.core.model.receiptcampaigns.ReceiptUploadUrlDto;

import ti.a_2;
import ti.f_2;
import ti.o_2;
import ti.s_2;

import fg.d_2;

public interface WelreZaApi {
    @o_2("/2.0/receipt_campaigns/receipt_upload_url")
    Object createReceiptUploadUrl(@a_2 PostReceiptUploadUrlBodyDto body, d_2<? super ReceiptUploadUrlDto> continuation);

    /**
     * Campaign ids are int throughout this interface, while survey ids are long.
     */
    @f_2("/2.0/receipt_campaigns/{receipt_campaigns_id}")
    Object getWelreZa(@s_2(encoded = true, value = "receipt_campaigns_id") int campaignId, d_2<? super GetWelreZaDto> continuation);

    /**
     * The survey placeholder here is {id}, but in the answers path it is {survey_id}. Each
     * annotation name must match its own path.
     */
    @f_2("/2.0/receipt_campaigns/{receipt_campaigns_id}/surveys/{id}")
    Object getWelreZaSurvey(@s_2(encoded = true, value = "receipt_campaigns_id") int campaignId, @s_2(encoded = true, value = "id") long surveyId, d_2<? super GetWelreZaSurvey> continuation);

    /**
     * Has no request body; only the campaign id is sent. postReceiptSubmission works the same way.
     */
    @o_2("/2.0/receipt_campaigns/{receipt_campaigns_id}/entries")
    Object postReceiptEntry(@s_2(encoded = true, value = "receipt_campaigns_id") int campaignId, d_2<? super GetWelreZaDto> continuation);

    /**
     * Takes the same body type as createReceiptUploadUrl.
     */
    @o_2("/2.0/receipt_campaigns/{receipt_campaigns_id}/receipts")
    Object postReceipt(@s_2(encoded = true, value = "receipt_campaigns_id") int campaignId, @a_2 PostReceiptUploadUrlBodyDto body, d_2<? super GetWelreZaDto> continuation);

    @o_2("/2.0/receipt_campaigns/{receipt_campaigns_id}/submissions")
    Object postReceiptSubmission(@s_2(encoded = true, value = "receipt_campaigns_id") int campaignId, d_2<? super GetWelreZaDto> continuation);

    @o_2("/2.0/receipt_campaigns/{receipt_campaigns_id}/surveys/{survey_id}/answers")
    Object submitWelreZaSurveyAnswer(@s_2(encoded = true, value = "receipt_campaigns_id") int campaignId, @s_2(encoded = true, value = "survey_id") long surveyId, @a_2 PutWelreZaSurveyAnswer answer, d_2<? super GetWelreZaDto> continuation);
}
