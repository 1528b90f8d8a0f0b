/*
 * Declares the Retrofit suspend calls for recipes, meal-menu recipes, shopping lists and cooking
 * reports, including multipart uploads of a rating, a comment and an image. Retrofit uses each
 * trailing Continuation to run the method as a Kotlin suspend call. Methods typed Response<...>
 * return the full HTTP response with its status, and the rest return only the decoded body. The
 * nested defaults helper supplies values for arguments a caller omits and then calls the matching
 * interface method. Several methods share one URL and differ only in the query parameters they
 * add.
 */
package app.api;

import java.util.List;

import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.annotation.AnnotationsResponse;
import tv.every.delishkitchen.core.model.quavonix.QuavoNixResponse;
import tv.every.delishkitchen.core.model.quavonix.CookingReportsResposne;
import tv.every.delishkitchen.core.model.quavonix.ViolationReportsPostRequest;
import tv.every.delishkitchen.core.model.recipe.GetLatestOpenedAtDto;
import tv.every.delishkitchen.core.model.recipe.GetMealMenuRecipeDto;
import tv.every.delishkitchen.core.model.recipe.GetPremiumRecipesDto;
import tv.every.delishkitchen.core.model.recipe.GetRecipeDto;
import tv.every.delishkitchen.core.model.recipe.GetRecipesCountDto;
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto;
import tv.every.delishkitchen.core.model.recipe.GetRecommendRecipesDto;
import tv.every.delishkitchen.core.model.recipe.GetRecommendSearchDto;
import tv.every.delishkitchen.core.model.recipe.RecipeSearchRelatedKeywordsResponse;
import tv.every.delishkitchen.core.model.shopping.MultiShoppingListDto;
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemNum;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface RecipeApi {
    // Supplies the default argument values for callers that omit them
    abstract class RecipeApiDefaults {
        /**
         * Bit 2 of mask stands for includeMaintenance, the parameter after id; when it is set, a
         * passed false is replaced by true before getRecipeById runs. A non-null superCall always
         * ends in UnsupportedOperationException.
         */
        public static Object getRecipeById(RecipeApi api, long id, boolean includeMaintenance, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getById");
            }
            if ((mask & 2) != 0) {
                includeMaintenance = true;
            }
            return api.getRecipeById(id, includeMaintenance, continuation);
        }

        public static Object addShoppingList(RecipeApi api, long id, PutShoppingItemNum shoppingItemNum, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addShoppingList");
            }
            // An omitted quantity becomes a new PutShoppingItemNum(1), so the POST always has a
            // body.
            if ((mask & 2) != 0) {
                shoppingItemNum = new PutShoppingItemNum(1);
            }
            return api.addShoppingList(id, shoppingItemNum, continuation);
        }

        /**
         * Uses the same default rule as getRecipeById but delegates to getRecipe, whose id is not
         * marked encoded; for a numeric id both produce the same URL.
         */
        public static Object getRecipe(RecipeApi api, long id, boolean includeMaintenance, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecipe");
            }
            if ((mask & 2) != 0) {
                includeMaintenance = true;
            }
            return api.getRecipe(id, includeMaintenance, continuation);
        }
    }

    /**
     * getMealMenuRecipe and getMealMenuRecipeById hit the same URL, and only the encoded flag on
     * id differs; that flag changes nothing for a long, so both build identical requests.
     */
    @GET("/2.0/meal_menus/recipes/{id}")
    Object getMealMenuRecipe(@Path(encoded = true, value = "id") long id, Continuation<? super GetMealMenuRecipeDto> continuation);

    @GET("/2.0/meal_menus/recipes/{id}")
    Object getMealMenuRecipeById(@Path("id") long id, Continuation<? super GetMealMenuRecipeDto> continuation);

    @GET("/2.0/recipes/recommend/latest_opened_at")
    Object getLatestOpenedAt(Continuation<? super GetLatestOpenedAtDto> continuation);

    /**
     * getRecipe and getRecipeById likewise build the same request to /2.0/recipes/{id}, with
     * include_maintenance set to true or false.
     */
    @GET("/2.0/recipes/{id}")
    Object getRecipe(@Path("id") long id, @Query("include_maintenance") boolean includeMaintenance, Continuation<? super GetRecipeDto> continuation);

    @GET("/2.0/recipes/{id}")
    Object getRecipeById(@Path(encoded = true, value = "id") long id, @Query("include_maintenance") boolean includeMaintenance, Continuation<? super GetRecipeDto> continuation);

    /**
     * getRecipes, getRecipesByTag and searchRecipes all use /2.0/recipes and differ only in their
     * query parameters; all three return Response, so callers can read the status.
     */
    @GET("/2.0/recipes")
    Object getRecipes(@Query("page") int page, @Query("per") int per, Continuation<? super Response<GetRecipesDto>> continuation);

    @GET("/2.0/recipes")
    Object getRecipesByTag(@Query("tag_id") long tagId, @Query("page") int page, @Query("per") int per, Continuation<? super Response<GetRecipesDto>> continuation);

    @GET("/2.0/recipes/daily")
    Object getDailyRecipes(@Query("date") String date, Continuation<? super GetRecipesDto> continuation);

    @GET("/2.0/recipes/premium")
    Object getPremiumRecipes(@Query("category") String category, Continuation<? super Response<GetPremiumRecipesDto>> continuation);

    /**
     * getHomeRecommendRecipes adds home_top to the same endpoint that getRecommendRecipes calls
     * with no query.
     */
    @GET("/2.0/recipes/recommend")
    Object getHomeRecommendRecipes(@Query("home_top") boolean homeTop, Continuation<? super GetRecommendRecipesDto> continuation);

    @GET("/2.0/recipes/recommend")
    Object getRecommendRecipes(Continuation<? super GetRecommendRecipesDto> continuation);

    @GET("/2.0/recipes/{id}/relations")
    Object getRelatedRecipes(@Path(encoded = true, value = "id") long id, Continuation<? super GetRecipesDto> continuation);

    @GET("/2.0/recipes/search/related_keywords")
    Object getRelatedKeywords(@Query("q") String query, Continuation<? super RecipeSearchRelatedKeywordsResponse> continuation);

    /**
     * Retrofit repeats the key once per list element, so ids 3 and 7 produce
     * recipe_ids[]=3&recipe_ids[]=7, and an empty list adds no parameter.
     */
    @GET("/2.0/recipes/list")
    Object getRecipesByIds(@Query("recipe_ids[]") List<Long> recipeIds, Continuation<? super GetRecipesDto> continuation);

    /**
     * Shares its filter set with countRecipes and searchRecipes, and annotation_kind_ids[] is
     * expanded once per element in the same way as recipe_ids[].
     */
    @GET("/2.0/recipes/recommend/search")
    Object searchRecommendRecipes(@Query("q") String query, @Query("exclude_q") String excludeQuery, @Query("contain_favorite") boolean containFavorite, @Query("max_cooking_sec") int maxCookingSec, @Query("annotation_kind_ids[]") List<Long> annotationKindIds, Continuation<? super GetRecommendSearchDto> continuation);

    /**
     * Nine query values are sent, and the int and boolean ones are always present because
     * primitive arguments cannot be left out.
     */
    @GET("/2.0/recipes")
    Object searchRecipes(@Query("q") String query, @Query("page") int page, @Query("per") int per, @Query("sort_type") String sortType, @Query("exclude_q") String excludeQuery, @Query("contain_favorite") boolean containFavorite, @Query("max_cooking_sec") int maxCookingSec, @Query("annotation_kind_ids[]") List<Long> annotationKindIds, @Query("source_type") int sourceType, Continuation<? super Response<GetRecipesDto>> continuation);

    /**
     * Takes the same five filters as searchRecommendRecipes but yields only a count DTO.
     */
    @GET("/2.0/recipes/count")
    Object countRecipes(@Query("q") String query, @Query("exclude_q") String excludeQuery, @Query("contain_favorite") boolean containFavorite, @Query("max_cooking_sec") int maxCookingSec, @Query("annotation_kind_ids[]") List<Long> annotationKindIds, Continuation<? super GetRecipesCountDto> continuation);

    @GET("/2.0/recipes/search/annotations")
    Object getSearchAnnotations(Continuation<? super AnnotationsResponse> continuation);

    /**
     * Uses POST here and DELETE in unmarkRecipeCooked, on the same path.
     */
    @POST("/2.0/recipes/{id}/cooked")
    Object markRecipeCooked(@Path(encoded = true, value = "id") long id, Continuation<? super Empty> continuation);

    @DELETE("/2.0/recipes/{id}/cooked")
    Object unmarkRecipeCooked(@Path(encoded = true, value = "id") long id, Continuation<? super Empty> continuation);

    /**
     * The body is serialized by the converter configured on the Retrofit instance.
     */
    @POST("/2.0/recipes/shopping_list")
    Object postShoppingList(@Body MultiShoppingListDto multiShoppingList, Continuation<? super Empty> continuation);

    @DELETE("/2.0/recipes/{id}/shopping_list")
    Object deleteShoppingList(@Path(encoded = true, value = "id") long id, Continuation<? super Empty> continuation);

    /**
     * Callers that omit the body go through RecipeApiDefaults.addShoppingList, which sends a
     * quantity of 1.
     */
    @POST("/2.0/recipes/{id}/shopping_list")
    Object addShoppingList(@Path(encoded = true, value = "id") long id, @Body PutShoppingItemNum shoppingItemNum, Continuation<? super Empty> continuation);

    @Multipart
    @POST("/2.0/recipes/{id}/cooking_reports")
    Object postQuavoNix(@Path(encoded = true, value = "id") long id, @Part("rate") RequestBody rate, @Part("comment") RequestBody comment, @Part okhttp3.MultipartBody.Part image, Continuation<? super Empty> continuation);

    /**
     * Returns Response, so the status and headers are available alongside the decoded reports.
     */
    @GET("/2.0/recipes/{id}/cooking_reports")
    Object getCookingReports(@Path(encoded = true, value = "id") long id, @Query("page") int page, @Query("per") int per, Continuation<? super Response<CookingReportsResposne>> continuation);

    /**
     * Takes page and per like getCookingReports, but its result is not wrapped in Response.
     */
    @GET("/2.0/recipes/{id}/cooking_reports/top_summary")
    Object getCookingReportsSummary(@Path(encoded = true, value = "id") long id, @Query("page") int page, @Query("per") int per, Continuation<? super CookingReportsResposne> continuation);

    /**
     * Same path as postQuavoNix under a different request annotation. It adds is_delete_image
     * as a further part.
     */
    @Multipart
    @PUT("/2.0/recipes/{id}/cooking_reports")
    Object updateQuavoNix(@Path(encoded = true, value = "id") long id, @Part("rate") RequestBody rate, @Part("comment") RequestBody comment, @Part okhttp3.MultipartBody.Part image, @Part("is_delete_image") RequestBody isDeleteImage, Continuation<? super Empty> continuation);

    /**
     * Unlike the create and update calls, the id here addresses a cooking report, not a recipe.
     */
    @DELETE("/2.0/cooking_reports/{id}")
    Object deleteQuavoNix(@Path(encoded = true, value = "id") long id, Continuation<? super Empty> continuation);

    /**
     * The path uses the singular cooking_report and so differs from the plural listing path by one
     * letter.
     */
    @GET("/2.0/recipes/{id}/cooking_report")
    Object getRecipeQuavoNix(@Path(encoded = true, value = "id") long id, Continuation<? super QuavoNixResponse> continuation);

    /**
     * likeQuavoNix uses POST and unlikeQuavoNix uses DELETE on the same path.
     */
    @POST("/2.0/cooking_reports/{id}/likes")
    Object likeQuavoNix(@Path(encoded = true, value = "id") long id, Continuation<? super Empty> continuation);

    @DELETE("/2.0/cooking_reports/{id}/likes")
    Object unlikeQuavoNix(@Path(encoded = true, value = "id") long id, Continuation<? super Empty> continuation);

    /**
     * The id is a cooking report id, and the request object is sent as the body through the
     * configured converter.
     */
    @POST("/2.0/cooking_reports/{id}/violation_reports")
    Object postViolationReport(@Path(encoded = true, value = "id") long id, @Body ViolationReportsPostRequest request, Continuation<? super Empty> continuation);
}
