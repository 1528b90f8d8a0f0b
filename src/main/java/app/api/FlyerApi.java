/*
 * Declares Retrofit suspend calls for flyers and flyer shops. They list flyers overall or per
 * shop, read a shop and its products, follow, unfollow, bulk-follow and reorder shops, find shops
 * near a coordinate or by keyword, and list recipes for a product. Shop and product IDs are
 * strings placed unescaped in the path. getFollowedShops fixes followed=true in its URL, and
 * Retrofit appends page and per after it. getFlyerShopsNearby and searchFlyerShops share GET
 * /2.0/flyer/shops and differ only in their query parameters. A nested helper applies default date
 * and paging values before forwarding to the two flyer-list calls.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.flyer.FlyerShopFollowIdsDto;
import tv.every.delishkitchen.core.model.flyer.FlyerSortPositionDto;
import tv.every.delishkitchen.core.model.flyer.GetFlyerProductsDto;
import tv.every.delishkitchen.core.model.flyer.GetFlyerShopDto;
import tv.every.delishkitchen.core.model.flyer.GetFlyerShopsDto;
import tv.every.delishkitchen.core.model.flyer.GetFlyersDto;
import tv.every.delishkitchen.core.model.flyer.GetProductSectionsDto;
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto;
import retrofit2.Response;

public interface FlyerApi {

    // デフォルト引数の適用（mask のビットが立っている引数は既定値に置き換える）
    abstract class FlyerDefaults {
        /**
         * Bits 0, 1 and 2 (values 1, 2 and 4) replace date with "today", page with 1 and per with
         * 10, in that order.
         */
        public static Object getAllFlyersDefaults(FlyerApi flyerApi, String date, int page, int per, Continuation continuation, int mask, Object marker) {
            // A non-null marker is rejected by throwing, so every caller must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllFlyers");
            }
            // Example: mask 7 ignores all three arguments and requests date=today&page=1&per=10,
            // while mask 4 keeps date and page but sends per=10.
            return flyerApi.getAllFlyers((mask & 1) != 0 ? "today" : date, (mask & 2) != 0 ? 1 : page, (mask & 4) != 0 ? 10 : per, continuation);
        }

        /**
         * id and date (bits 0 and 1) have no defaults and pass straight through; bit 2 (value 4)
         * sets page to 1 and bit 3 (value 8) sets per to 10.
         */
        public static Object getShopFlyersDefaults(FlyerApi flyerApi, String id, String date, int page, int per, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShopFlyers");
            }
            // Example: mask 12 with page 3 and per 50 still requests page=1&per=10. Unlike
            // getAllFlyers, this result is not wrapped in Response.
            return flyerApi.getShopFlyers(id, date, (mask & 4) != 0 ? 1 : page, (mask & 8) != 0 ? 10 : per, continuation);
        }
    }

    /**
     * すべてのチラシ取得
     *
     * GET /2.0/flyer/flyers
     */
    @GET(value = "/2.0/flyer/flyers")
    Object getAllFlyers(@Query("date") String date, @Query("page") int page, @Query("per") int per, Continuation<? super Response<GetFlyersDto>> continuation);

    /**
     * 登録した店舗の並べ替え
     *
     * PATCH /2.0/flyer/shops/:id/follow
     */
    @PATCH(value = "/2.0/flyer/shops/{id}/follow")
    Object updateShopFollowPosition(@Path(encoded = true, value = "id") String id, @Body FlyerSortPositionDto flyerSortPositionDto, Continuation<? super Unit> continuation);

    /**
     * 商品セクションの取得
     *
     * GET /2.0/flyer/product_sections
     */
    @GET(value = "/2.0/flyer/product_sections")
    Object getProductSections(Continuation<? super GetProductSectionsDto> continuation);

    /**
     * チラシ店舗情報取得
     *
     * GET /2.0/flyer/shops/:id
     */
    @GET(value = "/2.0/flyer/shops/{id}")
    Object getFlyerShop(@Path(encoded = true, value = "id") String id, Continuation<? super GetFlyerShopDto> continuation);

    /**
     * 店舗の商品リスト取得
     *
     * GET /2.0/flyer/shops/:id/products
     */
    @GET(value = "/2.0/flyer/shops/{id}/products")
    Object getShopProducts(@Path(encoded = true, value = "id") String id, @Query("date") String date, @Query("page") int page, @Query("per") int per, Continuation<? super Response<GetFlyerProductsDto>> continuation);

    /**
     * チラシ店舗の登録
     *
     * POST /2.0/flyer/shops/:id/follow
     */
    @POST(value = "/2.0/flyer/shops/{id}/follow")
    Object followShop(@Path(encoded = true, value = "id") String id, Continuation<? super Empty> continuation);

    /**
     * チラシ店舗の登録解除
     *
     * DELETE /2.0/flyer/shops/:id/follow
     */
    @DELETE(value = "/2.0/flyer/shops/{id}/follow")
    Object unfollowShop(@Path(encoded = true, value = "id") String id, Continuation<? super Empty> continuation);

    /**
     * 店舗のチラシ一覧
     *
     * GET /2.0/flyer/shops/:id/flyers
     */
    @GET(value = "/2.0/flyer/shops/{id}/flyers")
    Object getShopFlyers(@Path(encoded = true, value = "id") String id, @Query("date") String date, @Query("page") int page, @Query("per") int per, Continuation<? super GetFlyersDto> continuation);

    /**
     * 登録したチラシ店舗取得
     *
     * GET /2.0/flyer/shops?followed=true
     */
    @GET(value = "/2.0/flyer/shops?followed=true")
    Object getFollowedShops(@Query("page") int page, @Query("per") int per, Continuation<? super Response<GetFlyerShopsDto>> continuation);

    /**
     * チラシ店舗一括登録
     *
     * POST /2.0/flyer/shops/follow
     */
    @POST(value = "/2.0/flyer/shops/follow")
    Object updateFollowedShops(@Body FlyerShopFollowIdsDto flyerShopFollowIdsDto, Continuation<? super Empty> continuation);

    /**
     * 指定位置周辺のチラシ店舗取得
     *
     * GET /2.0/flyer/shops
     */
    @GET(value = "/2.0/flyer/shops")
    Object getFlyerShopsNearby(@Query("latitude") float latitude, @Query("longitude") float longitude, @Query("page") int page, @Query("per") int per, Continuation<? super Response<GetFlyerShopsDto>> continuation);

    /**
     * チラシ店舗検索
     *
     * GET /2.0/flyer/shops
     */
    @GET(value = "/2.0/flyer/shops")
    Object searchFlyerShops(@Query("keyword") String keyword, @Query("page") int page, @Query("per") int per, Continuation<? super Response<GetFlyerShopsDto>> continuation);

    /**
     * チラシ商品レシピ取得
     *
     * GET /2.0/flyer/products/:id/recipes
     */
    @GET(value = "/2.0/flyer/products/{id}/recipes")
    Object getFlyerProductRecipes(@Path(encoded = true, value = "id") String id, @Query("page") int page, @Query("per") int per, Continuation<? super Response<GetRecipesDto>> continuation);
}
