/*
 * Declares Retrofit suspend endpoints under /2.0/advertisers/{id} that follow or unfollow an
 * advertiser and page through its contents, recipes, lives and articles using page and per query
 * values. Retrofit uses each method's trailing Continuation to run it as a Kotlin suspend call.
 * Listings typed Response<...> return the full HTTP response with its status, and the others
 * return only the decoded body. The nested defaults helper fills in omitted page and per values
 * before delegating to the interface.
 */
package app.api;

import tv.every.delishkitchen.core.model.BaseResponse;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.brand.BrandDetailArticles;
import tv.every.delishkitchen.core.model.brand.BrandDetailDto;
import tv.every.delishkitchen.core.model.live.LivesResponse;
import tv.every.delishkitchen.core.model.recipe.GetAdvertiserRecipesDto;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface AdvertiserApi {
    /**
     * Paired with followAdvertiser on the same path, with DELETE here and POST there; both yield
     * an Empty body.
     */
    @DELETE("/2.0/advertisers/{id}/follow")
    Object unfollowAdvertiser(@Path(encoded = true, value = "id") long id, Continuation<? super Empty> continuation);

    /**
     * Unlike the other listings here, the result type is not wrapped in Response.
     */
    @GET("/2.0/advertisers/{id}/contents")
    Object getAdvertiserContents(@Path(encoded = true, value = "id") long id, @Query("page") int page, @Query("per") int per, Continuation<? super BaseResponse<BrandDetailDto>> continuation);

    @GET("/2.0/advertisers/{id}/recipes")
    Object getAdvertiserRecipes(@Path(encoded = true, value = "id") long id, @Query("page") int page, @Query("per") int per, Continuation<? super Response<GetAdvertiserRecipesDto>> continuation);

    @GET("/2.0/advertisers/{id}/lives")
    Object getAdvertiserLives(@Path(encoded = true, value = "id") long id, @Query("page") int page, @Query("per") int per, Continuation<? super Response<BaseResponse<LivesResponse>>> continuation);

    @POST("/2.0/advertisers/{id}/follow")
    Object followAdvertiser(@Path(encoded = true, value = "id") long id, Continuation<? super Empty> continuation);

    @GET("/2.0/advertisers/{id}/articles")
    Object getAdvertiserArticles(@Path(encoded = true, value = "id") long id, @Query("page") int page, @Query("per") int per, Continuation<? super Response<BaseResponse<BrandDetailArticles>>> continuation);

    // Supplies the default argument values for callers that omit them
    abstract class AdvertiserApiDefaults {
        /**
         * Each set bit in mask marks an argument the caller left out: bit 2 is page and bit 4 is
         * per. For mask 6, whatever values were passed, the call becomes getAdvertiserRecipes(id,
         * 1, 10, continuation). A non-null superCall always ends in UnsupportedOperationException.
         */
        public static Object getAdvertiserRecipes(AdvertiserApi api, long id, int page, int per, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAdvertiserRecipesById");
            }
            if ((mask & 2) != 0) {
                page = 1;
            }
            if ((mask & 4) != 0) {
                per = 10;
            }
            return api.getAdvertiserRecipes(id, page, per, continuation);
        }
    }
}
