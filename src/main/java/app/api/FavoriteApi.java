/*
 * Declares Retrofit suspend calls for favourite recipes and favourite groups. They add,
 * bulk-update and remove favourites; create, update and delete groups; and list or search
 * favourites page by page. Removal uses @HTTP with hasBody = true because Retrofit's @DELETE does
 * not accept a @Body, and deleteFavorites and removeFavorites build identical requests. List and
 * search calls return Response so the caller can inspect the status. A nested helper fills in
 * default flags and forwards to the two list calls.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.favorite.GetFavoriteDto;
import tv.every.delishkitchen.core.model.favorite.GetFavoriteGroupDto;
import tv.every.delishkitchen.core.model.favorite.GetFavoriteGroupsDto;
import tv.every.delishkitchen.core.model.favorite.PutFavorite;
import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup;
import tv.every.delishkitchen.core.model.favorite.PutFavorites;
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto;
import retrofit2.Response;

public interface FavoriteApi {

    // デフォルト引数の適用（mask のビットが立っている引数は既定値に置き換える）
    abstract class FavoriteDefaults {
        /**
         * mask bit 0 (value 1) forces details to true and bit 1 (value 2) forces
         * includeMaintenance to true; clear bits keep the caller's values.
         */
        public static Object getGroupListDefaults(FavoriteApi favoriteApi, boolean details, boolean includeMaintenance, Continuation continuation, int mask, Object marker) {
            // A non-null marker is refused with UnsupportedOperationException before any request
            // is made.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGroupList");
            }
            // Example: mask 1 with details false and includeMaintenance false sends
            // details=true&include_maintenance=false.
            return favoriteApi.getFavoriteGroups((mask & 1) != 0 ? true : details, (mask & 2) != 0 ? true : includeMaintenance, continuation);
        }

        /**
         * Only bit 3 (value 8), the fourth parameter, is tested, and it forces includeMaintenance
         * to true. groupId, page and per have no defaults and always come from the caller.
         */
        public static Object getListDefaults(FavoriteApi favoriteApi, long groupId, int page, int per, boolean includeMaintenance, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getList");
            }
            // Example: mask 8 with groupId 3, page 1, per 20 and includeMaintenance false requests
            // group_id=3&page=1&per=20&include_maintenance=true.
            return favoriteApi.getFavoriteRecipes(groupId, page, per, (mask & 8) != 0 ? true : includeMaintenance, continuation);
        }
    }

    /**
     * レシピお気に入り登録.
     *
     * [POST] /2.0/favorites
     */
    @POST("/2.0/favorites")
    Object addFavorite(@Body PutFavorite putFavorite, Continuation<? super GetFavoriteDto> continuation);

    /**
     * レシピお気に入り一括登録
     *
     * [PUT] /2.0/favorites
     */
    @PUT("/2.0/favorites")
    Object updateFavorites(@Body PutFavorites putFavorites, Continuation<? super Empty> continuation);

    /**
     * お気に入りグループの登録.
     */
    @POST("/2.0/favorites/groups")
    Object createFavoriteGroup(@Body PutFavoriteGroup putFavoriteGroup, Continuation<? super Response<GetFavoriteGroupDto>> continuation);

    /**
     * お気に入りグループの削除.
     *
     * @group_id お気に入りグループID.
     */
    @DELETE("/2.0/favorites/groups/{group_id}")
    Object deleteFavoriteGroup(@Path("group_id") long groupId, Continuation<? super Empty> continuation);

    /**
     * お気に入りグループの更新.
     *
     * @group_id お気に入りグループID.
     */
    @PUT("/2.0/favorites/groups/{group_id}")
    Object updateFavoriteGroup(@Path("group_id") long groupId, @Body PutFavoriteGroup putFavoriteGroup, Continuation<? super Response<Empty>> continuation);

    /**
     * お気に入り取り消し.
     */
    @HTTP(method = "DELETE", path = "/2.0/favorites", hasBody = true)
    Object deleteFavorites(@Body PutFavorites putFavorites, Continuation<? super Empty> continuation);

    /**
     * お気に入り取り消し.
     *
     * [DELETE] /2.0/favorites
     */
    @HTTP(method = "DELETE", path = "/2.0/favorites", hasBody = true)
    Object removeFavorites(@Body PutFavorites putFavorites, Continuation<? super Empty> continuation);

    /**
     * お気に入りレシピリスト取得
     *
     * @group_id            グループID.
     * @page                ページ番号.
     * @per                 １ページの表示数.
     * @include_maintenance false を設定すると pending 中のもの以外を取得する.
     */
    @GET("/2.0/favorites")
    Object getFavoriteRecipes(@Query("group_id") long groupId, @Query("page") int page, @Query("per") int per, @Query("include_maintenance") boolean includeMaintenance, Continuation<? super Response<GetRecipesDto>> continuation);

    /**
     * お気に入りグループリスト取得
     *
     * @details             true を設定すると、お気に入りに所属するレシピの画像URLを返す.
     * @include_maintenance false を設定すると pending 中のもの以外を取得する.
     */
    @GET("/2.0/favorites/groups")
    Object getFavoriteGroups(@Query("details") boolean details, @Query("include_maintenance") boolean includeMaintenance, Continuation<? super Response<GetFavoriteGroupsDto>> continuation);

    /**
     * お気に入りグループに所属していない、お気に入りリスト取得
     *
     * @page ページ番号.
     * @per  １ページの表示数.
     */
    @GET("/2.0/favorites/ungrouped")
    Object getUngroupedFavorites(@Query("page") int page, @Query("per") int per, Continuation<? super Response<GetRecipesDto>> continuation);

    /**
     * お気に入りレシピを検索
     *
     * @q         検索キーワード
     * @page      ページ番号.
     * @per       １ページの表示数.
     * @ungrouped true を設定するとグループに所属していないお気に入りから検索する.
     * @group_id  お気に入りグループID.
     */
    @GET("/2.0/favorites/search")
    Object searchFavorites(@Query("q") String query, @Query("page") int page, @Query("per") int per, @Query("ungrouped") boolean ungrouped, @Query("group_id") long groupId, Continuation<? super Response<GetRecipesDto>> continuation);
}
