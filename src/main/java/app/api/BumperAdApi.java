/*
 * Declares one Retrofit suspend GET that fetches bumper ads for a recipe, sent as the recipe_id
 * query parameter, and resumes with a BaseResponse wrapping a BumperAdResponse.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.BaseResponse;
import tv.every.delishkitchen.core.model.bumper.BumperAdResponse;

public interface BumperAdApi {

    /**
     * バンパー広告一覧取得
     *
     * [GET] /2.0/bumper_ads
     *
     * @param recipeId レシピID
     */
    @GET("/2.0/bumper_ads")
    Object getBumperAds(@Query("recipe_id") long recipeId, Continuation<? super BaseResponse<BumperAdResponse>> continuation);
}
