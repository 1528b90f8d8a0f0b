/*
 * Calls for receipt campaigns: fetching and answering surveys, creating upload URLs, and posting
 * receipts. Most calls are keyed by an int campaign id, and the survey calls also by a long survey
 * id. Every method returns Object in continuation-passing form, handing back exactly what the API
 * call returns.
 */
package app.repository;

import tv.every.delishkitchen.core.model.receiptcampaigns.GetWelreZaDto;
import tv.every.delishkitchen.core.model.receiptcampaigns.GetWelreZaSurvey;
import tv.every.delishkitchen.core.model.receiptcampaigns.PostReceiptUploadUrlBodyDto;
import tv.every.delishkitchen.core.model.receiptcampaigns.PutWelreZaSurveyAnswer;
import tv.every.delishkitchen.core.model.receiptcampaigns.ReceiptUploadUrlDto;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import app.api.WelreZaApi;

/**
 * Pass-through to WelreZaApi. Arguments are forwarded unchanged, with no checks, caching
 * or retries here.
 */
public final class WelreZaRepository {
    /**
     * The sole dependency; it is set once in the constructor, which rejects null.
     */
    private final WelreZaApi api;

    public WelreZaRepository(WelreZaApi welreZaApi) {
        Intrinsics.checkNotNullParameter(welreZaApi, "api");
        this.api = welreZaApi;
    }

    /**
     * Sends the answer for one survey of one campaign and gets back the campaign DTO, the same
     * type getWelreZa returns.
     */
    public final Object submitWelreZaSurveyAnswer(int receiptCampaignsId, long surveyId, PutWelreZaSurveyAnswer putWelreZaSurveyAnswer, Continuation<? super GetWelreZaDto> continuation) {
        return this.api.submitWelreZaSurveyAnswer(receiptCampaignsId, surveyId, putWelreZaSurveyAnswer, continuation);
    }

    /**
     * postReceiptEntry, postReceiptSubmission and getWelreZa take only the campaign id and all
     * return GetWelreZaDto.
     */
    public final Object postReceiptEntry(int receiptCampaignsId, Continuation<? super GetWelreZaDto> continuation) {
        return this.api.postReceiptEntry(receiptCampaignsId, continuation);
    }

    public final Object getWelreZa(int receiptCampaignsId, Continuation<? super GetWelreZaDto> continuation) {
        return this.api.getWelreZa(receiptCampaignsId, continuation);
    }

    /**
     * Needs both ids and returns the survey, not the campaign.
     */
    public final Object getWelreZaSurvey(int receiptCampaignsId, long surveyId, Continuation<? super GetWelreZaSurvey> continuation) {
        return this.api.getWelreZaSurvey(receiptCampaignsId, surveyId, continuation);
    }

    /**
     * The only call not scoped by a campaign id; the body is passed on unchanged.
     */
    public final Object createReceiptUploadUrl(PostReceiptUploadUrlBodyDto postReceiptUploadUrlBodyDto, Continuation<? super ReceiptUploadUrlDto> continuation) {
        return this.api.createReceiptUploadUrl(postReceiptUploadUrlBodyDto, continuation);
    }

    public final Object postReceiptSubmission(int receiptCampaignsId, Continuation<? super GetWelreZaDto> continuation) {
        return this.api.postReceiptSubmission(receiptCampaignsId, continuation);
    }

    /**
     * Uses the same body type as createReceiptUploadUrl but is also keyed by the campaign id.
     */
    public final Object postReceipt(int receiptCampaignsId, PostReceiptUploadUrlBodyDto postReceiptUploadUrlBodyDto, Continuation<? super GetWelreZaDto> continuation) {
        // Returns the campaign DTO rather than an upload URL, unlike createReceiptUploadUrl.
        return this.api.postReceipt(receiptCampaignsId, postReceiptUploadUrlBodyDto, continuation);
    }
}
