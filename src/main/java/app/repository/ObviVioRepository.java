/*
 * Thin layer over two API interfaces: each method forwards to one ObviVioApi call, or for recipes
 * to RecipeApi, wrapping plain arguments into request objects where the endpoint takes a body.
 * Every method takes a Continuation and returns Object, passing the API call's return value
 * straight through, so suspension and errors come from the API unchanged. Nothing is cached, and
 * no state beyond the two API references is kept.
 */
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

public final class ObviVioRepository {
    private final ObviVioApi obviVioApi;
    private final RecipeApi recipeApi;

    /**
     * Both APIs are required; the constructor rejects null for either.
     */
    public ObviVioRepository(ObviVioApi obviVioApi, RecipeApi recipeApi) {
        Intrinsics.checkNotNullParameter(obviVioApi, "obviVioApi");
        Intrinsics.checkNotNullParameter(recipeApi, "recipeApi");
        this.obviVioApi = obviVioApi;
        this.recipeApi = recipeApi;
    }

    /**
     * Date and type go into a CreateObviVioRequest body in that order; their format is not checked
     * here.
     */
    public final Object createObviVio(String date, String obviVioType, Continuation<? super ObviVioResponse> continuation) {
        return this.obviVioApi.createObviVio(new CreateObviVioRequest(date, obviVioType), continuation);
    }

    /**
     * Only the file name is sent, wrapped in a request body; the server's response is returned as
     * is.
     */
    public final Object requestMenuImageUploadUrl(String filename, Continuation<? super ObviVioMenuImageUploadUrlResponse> continuation) {
        return this.obviVioApi.createObviVioMenuImageUploadUrl(new ObviVioMenuImageUploadUrlRequest(filename), continuation);
    }

    /**
     * All four query arguments pass through unchanged, so any paging bounds or an empty query are
     * left to the API.
     */
    public final Object getExternalObviVioMenus(String mealType, int page, int per, String query, Continuation<? super ExternalObviVioMenusResponse> continuation) {
        return this.obviVioApi.getExternalObviVioMenus(mealType, page, per, query, continuation);
    }

    public final Object getObviVioMenu(long menuId, Continuation<? super ObviVioMenuResponse> continuation) {
        return this.obviVioApi.getObviVioMenu(menuId, continuation);
    }

    /**
     * Fetches the daily list for the range fromDate to toDate; no request body is sent.
     */
    public final Object postObviVioComment(String fromDate, String toDate, Continuation<? super ObviVioDailyListResponse> continuation) {
        return this.obviVioApi.getObviVioDailyList(fromDate, toDate, continuation);
    }

    public final Object fetchObviVio(long obviVioId, Continuation<? super ObviVioResponse> continuation) {
        return this.obviVioApi.getObviVio(obviVioId, continuation);
    }

    /**
     * Fetches the menu history for the given mealRecordType.
     */
    public final Object fetchObviVioMenu(String mealRecordType, Continuation<? super ObviVioMenuHistoryResponse> continuation) {
        return this.obviVioApi.getObviVioMenuHistory(mealRecordType, continuation);
    }

    public final Object fetchRecipe(long recipeId, Continuation<? super GetRecipeDto> continuation) {
        // The only method that uses recipeApi; it calls through RecipeApiDefaults, passing false,
        // 2 and null as they stand.
        return RecipeApi.RecipeApiDefaults.getRecipe(this.recipeApi, recipeId, false, continuation, 2, null);
    }

    /**
     * The four edit fields are packed into one UpdateObviVioRequest in the order mealtime, noMenu,
     * menus, image ids, while the id travels separately.
     */
    public final Object updateObviVio(long obviVioId, String mealtime, boolean noMenu, List obviVioMenus, List menuImageIds, Continuation<? super ObviVioResponse> continuation) {
        return this.obviVioApi.updateObviVio(obviVioId, new UpdateObviVioRequest(mealtime, noMenu, obviVioMenus, menuImageIds), continuation);
    }
}
