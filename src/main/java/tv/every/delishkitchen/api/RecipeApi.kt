/*
 * Declares the Retrofit calls for recipes, recipe search, meal menu recipes and cooking reports.
 * Older calls return an RxJava Observable<Response<…>>, which emits the response whatever its
 * status. Suspend calls typed as a plain DTO or Empty throw on a non-2xx status, while suspend
 * calls typed Response<…> hand the status back. Several endpoints are declared twice, once in each
 * style, so a parameter change to one should be mirrored in its twin. Paths start with a slash, so
 * Retrofit resolves them from the host root of the base URL.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.annotation.AnnotationsResponse
import tv.every.delishkitchen.core.model.quavonix.QuavoNixResponse
import tv.every.delishkitchen.core.model.quavonix.CookingReportsResposne
import tv.every.delishkitchen.core.model.quavonix.ViolationReportsPostRequest
import tv.every.delishkitchen.core.model.recipe.GetLatestOpenedAtDto
import tv.every.delishkitchen.core.model.recipe.GetMealMenuRecipeDto
import tv.every.delishkitchen.core.model.recipe.GetRecipeDto
import tv.every.delishkitchen.core.model.recipe.GetRecipesCountDto
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto
import tv.every.delishkitchen.core.model.recipe.GetRecommendRecipesDto
import tv.every.delishkitchen.core.model.recipe.GetRecommendSearchDto
import tv.every.delishkitchen.core.model.recipe.RecipeSearchRelatedKeywordsResponse
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemNum

interface RecipeApi {

    /**
     * Uses the same path as getRecommend and getRecommendForRanking; only this call sends
     * home_top.
     */
    @GET("/2.0/recipes/recommend")
    fun getHomeRecommend(@Query("home_top") homeTop: Boolean): Observable<Response<GetRecommendRecipesDto>>

    @GET("/2.0/recipes/recommend")
    suspend fun getRecommendForRanking(): Response<GetRecommendRecipesDto>

    /**
     * The date goes out as the raw string, so the caller must format it the way the server
     * expects.
     */
    @GET("/2.0/recipes/daily")
    fun getDailyRecipes(
        @Query("date") date: String
    ): Observable<Response<GetRecipesDto>>

    /**
     * encoded = true leaves the path value unescaped; a Long gives the same digits either way.
     * Callers that omit maintenance send include_maintenance=true.
     */
    @GET("/2.0/recipes/{id}")
    fun getById(
        @Path("id", encoded = true) id: Long,
        @Query("include_maintenance") maintenance: Boolean = true
    ): Observable<Response<GetRecipeDto>>

    /**
     * Uses the same endpoint as getById, but as a suspend call that returns the DTO directly and
     * throws on an error status.
     */
    @GET("/2.0/recipes/{id}")
    suspend fun getRecipe(
        @Path("id") id: Long,
        @Query("include_maintenance") includeMaintenance: Boolean = true,
    ): GetRecipeDto

    @GET("/2.0/recipes/{id}/relations")
    fun getRelationsById(@Path("id", encoded = true) id: Long): Observable<Response<GetRecipesDto>>

    @GET("/2.0/recipes")
    fun getList(
        @Query("page") page: Int,
        @Query("per") per: Int
    ): Observable<Response<GetRecipesDto>>

    /**
     * Each list element becomes its own repeated query pair: ids 3 and 7 give
     * annotation_kind_ids[]=3&annotation_kind_ids[]=7, and an empty list adds no pair.
     */
    @GET("/2.0/recipes")
    fun getListByQueryV2(
        @Query("q") q: String,
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("sort_type") sortType: String,
        @Query("exclude_q") excludeQ: String,
        @Query("contain_favorite") containFavorite: Boolean,
        @Query("max_cooking_sec") maxCookingSec: Int,
        @Query("annotation_kind_ids[]") annotationKindIds: List<Long>
    ): Observable<Response<GetRecipesDto>>

    /**
     * Takes the same filters as getListByQueryV2, without paging or sort. For the count to
     * describe that list, pass the same filter values to both calls.
     */
    @GET("/2.0/recipes/count")
    suspend fun getRecipesCount(
        @Query("q") q: String,
        @Query("exclude_q") excludeQ: String,
        @Query("contain_favorite") containFavorite: Boolean,
        @Query("max_cooking_sec") maxCookingSec: Int,
        @Query("annotation_kind_ids[]") annotationKindIds: List<Long>,
    ): GetRecipesCountDto

    @GET("/2.0/recipes")
    fun getListByTag(
        @Query("tag_id") tagId: Long,
        @Query("page") page: Int,
        @Query("per") per: Int
    ): Observable<Response<GetRecipesDto>>

    @GET("/2.0/recipes/recommend/latest_opened_at")
    fun getLatestOpenedAt(): Observable<Response<GetLatestOpenedAtDto>>

    /**
     * Suspend twin of getLatestOpenedAt; it also returns Response, so status checks stay with the
     * caller.
     */
    @GET("/2.0/recipes/recommend/latest_opened_at")
    suspend fun getLatestOpenedAtForRanking(): Response<GetLatestOpenedAtDto>

    @Multipart
    @POST("/2.0/recipes/{id}/cooking_reports")
    suspend fun createQuavoNix(
        @Path("id", encoded = true) id: Long,
        @Part("rate") rate: RequestBody,
        @Part("comment") comment: RequestBody,
        @Part image: MultipartBody.Part
    ): Empty

    /**
     * POST marks the recipe as cooked, and delete sends DELETE to the same path to undo it.
     */
    @POST("/2.0/recipes/{id}/cooked")
    suspend fun create(@Path("id", encoded = true) id: Long): Empty

    @DELETE("/2.0/recipes/{id}/cooked")
    suspend fun delete(@Path("id", encoded = true) id: Long): Empty

    /**
     * Callers that omit the body send PutShoppingItemNum(1).
     */
    @POST("/2.0/recipes/{id}/shopping_list")
    fun addShoppingList(
        @Path("id", encoded = true) id: Long,
        @Body putShoppingItemNum: PutShoppingItemNum = PutShoppingItemNum(1)
    ): Observable<Response<Empty>>

    @DELETE("/2.0/recipes/{id}/shopping_list")
    fun deleteShoppingList(@Path("id", encoded = true) id: Long): Observable<Response<Empty>>

    @GET("/2.0/recipes/search/related_keywords")
    suspend fun getRelatedKeywords(
        @Query("q") term: String,
    ): RecipeSearchRelatedKeywordsResponse

    /**
     * Each id is sent as a repeated recipe_ids[] pair; an empty list sends none.
     */
    @GET("/2.0/recipes/list")
    fun getRecipeList(
        @Query("recipe_ids[]") recipeIds: List<Long>
    ): Observable<Response<GetRecipesDto>>

    @GET("/2.0/meal_menus/recipes/{id}")
    fun getMealMenuRecipeById(@Path("id", encoded = true) id: Long): Observable<Response<GetMealMenuRecipeDto>>

    /**
     * Suspend twin of getMealMenuRecipeById; it returns the DTO directly.
     */
    @GET("/2.0/meal_menus/recipes/{id}")
    suspend fun getMealMenu(@Path("id") id: Long): GetMealMenuRecipeDto

    @GET("/2.0/recipes/recommend/search")
    fun getRecommendSearch(@Query("q") term: String): Observable<Response<GetRecommendSearchDto>>

    @GET("/2.0/recipes/recommend")
    fun getRecommend(): Observable<Response<GetRecommendRecipesDto>>

    /**
     * Wrapped in Response so paging code can read the status itself. getQuavoNixTopSummary
     * throws instead.
     */
    @GET("/2.0/recipes/{id}/cooking_reports")
    suspend fun getQuavoNixList(
        @Path("id", encoded = true) id: Long,
        @Query("page") page: Int,
        @Query("per") per: Int
    ): Response<CookingReportsResposne>

    /**
     * Takes the same page and per as getQuavoNixList, but on the top_summary subpath.
     */
    @GET("/2.0/recipes/{id}/cooking_reports/top_summary")
    suspend fun getQuavoNixTopSummary(
        @Path("id", encoded = true) id: Long,
        @Query("page") page: Int,
        @Query("per") per: Int
    ): CookingReportsResposne

    /**
     * Uses the singular cooking_report path, unlike the plural list path.
     */
    @GET("/2.0/recipes/{id}/cooking_report")
    suspend fun getQuavoNix(
        @Path("id", encoded = true) id: Long,
    ): QuavoNixResponse

    /**
     * Has the same parts as createQuavoNix plus is_delete_image, sent as PUT.
     */
    @Multipart
    @PUT("/2.0/recipes/{id}/cooking_reports")
    suspend fun updateQuavoNix(
        @Path("id", encoded = true) id: Long,
        @Part("rate") rate: RequestBody,
        @Part("comment") comment: RequestBody,
        @Part image: MultipartBody.Part,
        @Part("is_delete_image") isDeleteImage: RequestBody,
    ): Empty

    /**
     * This call and the like and violation calls below are keyed by a cooking report id under
     * /2.0/cooking_reports, not by a recipe id.
     */
    @DELETE("/2.0/cooking_reports/{id}")
    suspend fun deleteQuavoNix(
        @Path("id", encoded = true) reportId: Long
    ): Empty

    /**
     * A like is added by POST here and removed by deleteLikeQuavoNix with DELETE on the same path.
     */
    @POST("/2.0/cooking_reports/{id}/likes")
    suspend fun createLikeQuavoNix(
        @Path("id", encoded = true) reportId: Long
    ): Empty

    @DELETE("/2.0/cooking_reports/{id}/likes")
    suspend fun deleteLikeQuavoNix(
        @Path("id", encoded = true) reportId: Long
    ): Empty

    /**
     * The configured converter serializes ViolationReportsPostRequest into the request body.
     */
    @POST("/2.0/cooking_reports/{id}/violation_reports")
    suspend fun postViolationQuavoNix(
        @Path("id", encoded = true) reportId: Long,
        @Body postViolationReport: ViolationReportsPostRequest
    ): Empty

    @GET("/2.0/recipes/search/annotations")
    suspend fun getAnnotations(): AnnotationsResponse
}
