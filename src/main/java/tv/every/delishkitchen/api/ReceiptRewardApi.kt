/*
 * Retrofit endpoints for receipt rewards: a paged product list and the reward summary, each
 * returned as a Single Response.
 */
package tv.every.delishkitchen.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.coupon.GetCouponDto
import tv.every.delishkitchen.core.model.reward.GetReceiptRewardDto

interface ReceiptRewardApi {

  /**
   * The product list is parsed into GetCouponDto.
   */
  @GET("/2.0/receipt_reward/products")
  fun getList(@Query("page") page: Int, @Query("per") per: Int): Single<Response<GetCouponDto>>

  @GET("/2.0/receipt_reward")
  fun get(): Single<Response<GetReceiptRewardDto>>

  companion object
}
