/*
 * Reads point data through coroutine Retrofit calls. The unpaged calls resume with the body alone,
 * while the paged ones resume with a Response, so callers see the status and headers too.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.point.GetExpirationDatesDto;
import tv.every.delishkitchen.core.model.point.GetHistoryDto;
import tv.every.delishkitchen.core.model.point.GetPointDto;
import tv.every.delishkitchen.core.model.point.GetPointExchangeUrlDto;
import tv.every.delishkitchen.core.model.point.GetPointProductsDto;

public interface PointApi {
  @GET("/2.0/point/dotmoney/products")
  Object getPointProducts(Continuation<? super GetPointProductsDto> continuation);

  /**
   * productId and productType go out as query parameters on a GET, and a null productType is
   * omitted.
   */
  @GET("/2.0/point/exchange/dotmoney/start")
  Object getPointExchangeUrl(@Query(value = "product_id") long productId,
      @Query(value = "product_type") String productType,
      Continuation<? super GetPointExchangeUrlDto> continuation);

  @GET("/2.0/users/me/point")
  Object getPoint(Continuation<? super GetPointDto> continuation);

  /**
   * Two methods share expiration_dates: this one sends no page or per, and the next one sends
   * both.
   */
  @GET("/2.0/users/me/point/expiration_dates")
  Object getPointExpirationDates(Continuation<? super GetExpirationDatesDto> continuation);

  @GET("/2.0/users/me/point/expiration_dates")
  Object getPointExpirationDatesPage(@Query(value = "page") int page, @Query(value = "per") int per,
      Continuation<? super Response<GetExpirationDatesDto>> continuation);

  /**
   * page and per are primitive ints and are always sent.
   */
  @GET("/2.0/users/me/point/history")
  Object getPointHistory(@Query(value = "page") int page, @Query(value = "per") int per,
      Continuation<? super Response<GetHistoryDto>> continuation);
}
