package tv.every.delishkitchen.api

import d.a.t
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.coupon.GetCouponDto
import tv.every.delishkitchen.core.model.reward.GetReceiptRewardDto

interface ReceiptRewardApi {

  /**
   * Paged by page and per, and the body is deserialized as GetCouponDto.
   */
  @GET("/2.0/receipt_reward/products")
  fun getList(@Query("page") page: Int, @Query("per") per: Int): t<Response<GetCouponDto>>

  @GET("/2.0/receipt_reward")
  operator fun get(): t<Response<GetReceiptRewardDto>>

  companion object
}
