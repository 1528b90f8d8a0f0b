package app.repository;

import java.util.List;

import tv.every.delishkitchen.core.model.obvivio.CreateObviVioRequest;
import tv.every.delishkitchen.core.model.recipe.GetRecipeDto;
import tv.every.delishkitchen.core.model.obvivio.ExternalObviVioMenusResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioDailyListResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuHistoryResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuImageUploadUrlResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioResponse;
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuImageUploadUrlRequest;
import tv.every.delishkitchen.core.model.obvivio.UpdateObviVioRequest;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import app.api.ObviVioApi;
import app.api.RecipeApi;

/**
 * Thin layer over the meal-record and recipe APIs. Each method returns the API call's result as
 * is, which may be the coroutine suspension marker rather than a value.
 */
public final class ObviVioRepository {
    private final ObviVioApi obviVioApi;
    private final RecipeApi recipeApi;

    public ObviVioRepository(ObviVioApi obviVioApi, RecipeApi recipeApi) {
        Intrinsics.checkNotNullParameter(obviVioApi, "obviVioApi");
        Intrinsics.checkNotNullParameter(recipeApi, "recipeApi");
        this.obviVioApi = obviVioApi;
        this.recipeApi = recipeApi;
    }

    public final Object createObviVio(String str, String str2, Continuation<? super ObviVioResponse> continuation) {
        // The two strings go into the create request body in this order.
        return this.obviVioApi.createObviVio(new CreateObviVioRequest(str, str2), continuation);
    }

    public final Object requestMenuImageUploadUrl(String str, Continuation<? super ObviVioMenuImageUploadUrlResponse> continuation) {
        return this.obviVioApi.createObviVioMenuImageUploadUrl(new ObviVioMenuImageUploadUrlRequest(str), continuation);
    }

    public final Object getExternalObviVioMenus(String str, int i, int i2, String str2, Continuation<? super ExternalObviVioMenusResponse> continuation) {
        return this.obviVioApi.getExternalObviVioMenus(str, i, i2, str2, continuation);
    }

    public final Object getObviVioMenu(long j, Continuation<? super ObviVioMenuResponse> continuation) {
        return this.obviVioApi.getObviVioMenu(j, continuation);
    }

    public final Object postObviVioComment(String str, String str2, Continuation<? super ObviVioDailyListResponse> continuation) {
        return this.obviVioApi.getObviVioDailyList(str, str2, continuation);
    }

    public final Object fetchObviVio(long j, Continuation<? super ObviVioResponse> continuation) {
        return this.obviVioApi.getObviVio(j, continuation);
    }

    public final Object fetchObviVioMenu(String str, Continuation<? super ObviVioMenuHistoryResponse> continuation) {
        return this.obviVioApi.getObviVioMenuHistory(str, continuation);
    }

    public final Object fetchRecipe(long j, Continuation<? super GetRecipeDto> continuation) {
        // Mask 2 marks the second argument as unset, so getRecipe uses its declared default for
        // the flag instead of the false passed here.
        return RecipeApi.RecipeApiDefaults.getRecipe(this.recipeApi, j, false, continuation, 2, null);
    }

    public final Object updateObviVio(long j, String str, boolean z, List list, List list2, Continuation<? super ObviVioResponse> continuation) {
        // The record id travels separately, and the four edit fields are packed into one request
        // body.
        return this.obviVioApi.updateObviVio(j, new UpdateObviVioRequest(str, z, list, list2), continuation);
    }
}
