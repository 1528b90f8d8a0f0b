/*
 * Declares the coupon endpoints: card and history URLs, offer listing and detail, the basket,
 * surveys, receipt upload, the user's stores and store lookup by retailer. Every call returns an
 * RxJava Single of a Retrofit Response, so HTTP error statuses arrive as responses to inspect
 * rather than as Single errors; only transport or conversion failures error the stream. Most offer
 * and basket calls are scoped by a retailer and store pair.
 */
package tv.every.delishkitchen.api

import io.reactivex.Single
import okhttp3.MultipartBody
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
import tv.every.delishkitchen.core.model.catalina.GetBasketDto
import tv.every.delishkitchen.core.model.catalina.GetCatalinaTopDto
import tv.every.delishkitchen.core.model.catalina.GetCitiesDto
import tv.every.delishkitchen.core.model.catalina.GetCouponUrlDto
import tv.every.delishkitchen.core.model.catalina.GetMyStoresDto
import tv.every.delishkitchen.core.model.catalina.GetOfferDetailDto
import tv.every.delishkitchen.core.model.catalina.GetOfferSurveyDto
import tv.every.delishkitchen.core.model.catalina.GetOffersDto
import tv.every.delishkitchen.core.model.catalina.GetOffersHistoryDto
import tv.every.delishkitchen.core.model.catalina.GetPrefecturesDto
import tv.every.delishkitchen.core.model.catalina.GetRetailersDto
import tv.every.delishkitchen.core.model.catalina.GetStoresDto
import tv.every.delishkitchen.core.model.catalina.PutBasket
import tv.every.delishkitchen.core.model.catalina.PutOfferSurveys
import tv.every.delishkitchen.core.model.catalina.PutStore

interface CouponApi {
    @GET("/2.0/coupon/cards")
    fun getCards(): Single<Response<GetCouponUrlDto>>

    @GET("/2.0/coupon/history")
    fun getHistory(): Single<Response<GetCouponUrlDto>>

    /** The coupons used on the user's receipts, with the total they saved. */
    @GET("/2.0/coupon/offers/history")
    fun getOffersHistory(): Single<Response<GetOffersHistoryDto>>

    @GET("/2.0/coupon/top")
    fun getTop(@Query("retailer_id") retailerId: Long, @Query("store_id") storeId: Long): Single<Response<GetCatalinaTopDto>>

    /**
     * A null categoryId omits the category filter from the query; the other parameters are always
     * sent.
     */
    @GET("/2.0/coupon/offers")
    fun getOffersAll(
        @Query("category_id") categoryId: Long?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("retailer_id") retailerId: Long,
        @Query("store_id") storeId: Long,
    ): Single<Response<GetOffersDto>>

    /**
     * Two overloads share the basket path: one is scoped by retailer and store, the other by a
     * receipt_id.
     */
    @GET("/2.0/coupon/basket")
    fun getBasket(@Query("retailer_id") retailerId: Long, @Query("store_id") storeId: Long): Single<Response<GetBasketDto>>

    @GET("/2.0/coupon/basket")
    fun getBasket(@Query("receipt_id") receiptId: Long): Single<Response<GetBasketDto>>

    @GET("/2.0/coupon/offers/{id}")
    fun getDetail(
        @Path(value = "id", encoded = true) offerId: Long,
        @Query("retailer_id") retailerId: Long,
        @Query("store_id") storeId: Long,
    ): Single<Response<GetOfferDetailDto>>

    /**
     * Add and delete use the same path; the add carries its data in a PutBasket body, the delete
     * in query parameters.
     */
    @POST("/2.0/coupon/basket")
    fun addOffer(@Body body: PutBasket): Single<Response<Empty>>

    @DELETE("/2.0/coupon/basket")
    fun deleteOffer(
        @Query("offer_id") offerId: Long,
        @Query("retailer_id") retailerId: Long,
        @Query("store_id") storeId: Long,
    ): Single<Response<Empty>>

    @POST("/2.0/coupon/offers/surveys")
    fun saveSurveys(@Body body: PutOfferSurveys): Single<Response<Empty>>

    /**
     * Each ID becomes its own repeated parameter, e.g. [3, 7] sends offer_ids[]=3&offer_ids[]=7,
     * and an empty list sends none.
     */
    @GET("/2.0/coupon/offers/surveys")
    fun getSurveys(@Query("offer_ids[]") offerIds: List<Long>): Single<Response<GetOfferSurveyDto>>

    /**
     * The MultipartBody.Part carries its own part name and content. First uploads send reward IDs
     * by POST, while reUploadReceipt sends a receipt_id by PUT.
     */
    @Multipart
    @POST("/2.0/coupon/receipt")
    fun uploadReceipt(
        @Part part: MultipartBody.Part,
        @Part("reward_ids") rewardIds: List<Long>,
    ): Single<Response<Empty>>

    @Multipart
    @PUT("/2.0/coupon/receipt")
    fun reUploadReceipt(
        @Part part: MultipartBody.Part,
        @Part("receipt_id") receiptId: Long,
    ): Single<Response<Empty>>

    @POST("/2.0/coupon/stores")
    fun addStore(@Body body: PutStore): Single<Response<Empty>>

    @DELETE("/2.0/coupon/stores")
    fun removeStore(@Query("store_id") storeId: Long): Single<Response<Empty>>

    /**
     * With no arguments this reads the user's saved stores, unlike the retailer-scoped getStores
     * overloads below.
     */
    @GET("/2.0/coupon/stores")
    fun getStores(): Single<Response<GetMyStoresDto>>

    /**
     * Prefectures, then cities within a prefecture, then stores in a city narrow a retailer's
     * store list level by level.
     */
    @GET("/2.0/coupon/retailers/{retailer_id}/stores/prefectures")
    fun getPrefectures(@Path(value = "retailer_id", encoded = true) retailerId: Long): Single<Response<GetPrefecturesDto>>

    @GET("/2.0/coupon/retailers/{retailer_id}/stores/prefectures/cities")
    fun getCities(@Path(value = "retailer_id", encoded = true) retailerId: Long, @Query("prefecture") prefecture: String): Single<Response<GetCitiesDto>>

    @GET("/2.0/coupon/retailers/{retailer_id}/stores")
    fun getStores(
        @Path(value = "retailer_id", encoded = true) retailerId: Long,
        @Query("prefecture") prefecture: String,
        @Query("city") city: String,
    ): Single<Response<GetStoresDto>>

    /**
     * Map search for stores near the given coordinates, with perPage sent to limit the page size.
     */
    @GET("/2.0/coupon/retailers/{retailer_id}/stores/map")
    fun getStores(
        @Path(value = "retailer_id", encoded = true) retailerId: Long,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("per_page") perPage: Int,
    ): Single<Response<GetStoresDto>>

    @GET("/2.0/coupon/retailers")
    fun getRetailers(): Single<Response<GetRetailersDto>>
}
