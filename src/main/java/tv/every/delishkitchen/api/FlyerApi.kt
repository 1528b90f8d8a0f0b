/*
 * Declares the Retrofit calls for store flyers: finding shops by position, keyword or postal code,
 * following, unfollowing and reordering followed shops, and reading a shop's flyers and products
 * and the recipes linked to a product. All calls but getRecipes return an RxJava Observable of
 * Response, which emits non-2xx replies as normal items. getRecipes is a suspend function that
 * also returns the Response. Every String id goes into the path with encoded = true, so Retrofit
 * inserts it as given and the caller must supply an already-escaped value.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.flyer.FlyerSortPositionDto
import tv.every.delishkitchen.core.model.flyer.GetFlyerProductsDto
import tv.every.delishkitchen.core.model.flyer.GetFlyerShopDto
import tv.every.delishkitchen.core.model.flyer.GetFlyerShopsDto
import tv.every.delishkitchen.core.model.flyer.GetFlyersDto
import tv.every.delishkitchen.core.model.flyer.GetProductSectionsDto
import tv.every.delishkitchen.core.model.flyer.PutFlyerShops
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto

interface FlyerApi {

    /**
     * The three shop searches share this path and differ only in which search key they put in the
     * query. Each one also pages with page and per.
     */
    @GET("/2.0/flyer/shops")
    fun getShopsByGps(
        @Query("latitude") latitude: Float,
        @Query("longitude") longitude: Float,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Observable<Response<GetFlyerShopsDto>>

    @GET("/2.0/flyer/shops")
    fun getShopsByKeyword(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Observable<Response<GetFlyerShopsDto>>

    @GET("/2.0/flyer/shops")
    fun getShopsByZipcode(
        @Query("zipcode") zipcode: String,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Observable<Response<GetFlyerShopsDto>>

    @PATCH("/2.0/flyer/shops/{id}/follow")
    fun reorderShop(
        @Path("id", encoded = true)
        id: String,
        @Body flyerSortPositionDto: FlyerSortPositionDto,
    ): Observable<Response<Empty>>

    @GET("/2.0/flyer/shops?followed=true")
    fun getFollowingShops(
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Observable<Response<GetFlyerShopsDto>>

    @GET("/2.0/flyer/products/default")
    fun getDefault(): Observable<Response<GetFlyerProductsDto>>

    @GET("/2.0/flyer/product_sections")
    fun getTop(): Observable<Response<GetProductSectionsDto>>

    @GET("/2.0/flyer/products/{id}/recipes")
    suspend fun getRecipes(
        @Path("id", encoded = true)
        id: String,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Response<GetRecipesDto>

    /**
     * For Kotlin callers, page and per default to 1 and 10. date has no default and is sent as
     * given.
     */
    @GET("/2.0/flyer/shops/{id}/flyers")
    fun getShopFlyers(
        @Path("id", encoded = true)
        id: String,
        @Query("date") date: String,
        @Query("page") page: Int = 1,
        @Query("per") per: Int = 10,
    ): Observable<Response<GetFlyersDto>>

    @GET("/2.0/flyer/shops/{id}")
    fun getShopById(@Path("id", encoded = true) goodooFlyerId: String): Observable<Response<GetFlyerShopDto>>

    @GET("/2.0/flyer/shops/{id}/products")
    fun getProducts(
        @Path("id", encoded = true)
        id: String,
        @Query("date") date: String,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Observable<Response<GetFlyerProductsDto>>

    /**
     * With all defaults, a Kotlin caller requests /2.0/flyer/flyers?date=today&page=1&per=10.
     */
    @GET("/2.0/flyer/flyers")
    fun getAllFlyers(
        @Query("date") date: String = "today",
        @Query("page") page: Int = 1,
        @Query("per") per: Int = 10,
    ): Observable<Response<GetFlyersDto>>

    @DELETE("/2.0/flyer/shops/{id}/follow")
    fun unfollowShop(@Path("id", encoded = true) goodooFlyerId: String): Observable<Response<Empty>>

    /**
     * Follows several shops in one request through the PutFlyerShops body, while followShop below
     * follows the single shop named in the path.
     */
    @POST("/2.0/flyer/shops/follow")
    fun followShops(
        @Body flyerShops: PutFlyerShops,
    ): Observable<Response<Empty>>

    @POST("/2.0/flyer/shops/{id}/follow")
    fun followShop(@Path("id", encoded = true) goodooFlyerId: String): Observable<Response<Empty>>
}
