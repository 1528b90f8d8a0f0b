/*
 * Declares the Retrofit HTTP calls for favorite groups and the favorited recipes in them: listing,
 * creating, renaming and deleting groups, and paging, searching, adding, updating and removing
 * favorites. Most endpoints appear twice. The suspend form returns the parsed body and throws
 * Retrofit's HttpException on a non-2xx status. The RxJava form emits the Response whatever its
 * status, so the caller must check isSuccessful itself. Paged lists pass page and per through to
 * the query unchanged.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Query

import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.favorite.GetFavoriteDto
import tv.every.delishkitchen.core.model.favorite.GetFavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.GetFavoriteGroupsDto
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto

interface FavoriteApi {

    /**
     * Both flags default to true, so a Kotlin caller that omits them sends
     * details=true&include_maintenance=true.
     */
    @GET("/2.0/favorites/groups")
    suspend fun getGroupListWithSuspend(
        @Query("details") details: Boolean = true,
        @Query("include_maintenance") includeMaintenance: Boolean = true,
    ): GetFavoriteGroupsDto

    @GET("/2.0/favorites/groups")
    fun getGroupList(
        @Query("details") details: Boolean = true,
        @Query("include_maintenance") includeMaintenance: Boolean = true,
    ): Observable<Response<GetFavoriteGroupsDto>>

    @POST("/2.0/favorites/groups")
    suspend fun createGroupWithSuspend(
        @Body putFavoriteGroup: PutFavoriteGroup,
    ): GetFavoriteGroupDto

    @POST("/2.0/favorites/groups")
    fun createGroup(
        @Body putFavoriteGroup: PutFavoriteGroup,
    ): Observable<Response<GetFavoriteGroupDto>>

    /**
     * The group is chosen by the group_id query value rather than the path. For example, groupId
     * 5, page 2 and per 20 give /2.0/favorites?group_id=5&page=2&per=20&include_maintenance=true.
     */
    @GET("/2.0/favorites")
    fun getList(
        @Query("group_id") groupId: Long,
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("include_maintenance") includeMaintenance: Boolean = true,
    ): Observable<Response<GetRecipesDto>>

    @GET("/2.0/favorites/ungrouped")
    fun getUngroupedList(
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Observable<Response<GetRecipesDto>>

    @GET("/2.0/favorites/search")
    fun search(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("ungrouped") ungrouped: Boolean,
    ): Observable<Response<GetRecipesDto>>

    /**
     * Same endpoint and body as createFavorite, but this form returns the body and throws on an
     * error status instead of handing back the Response.
     */
    @POST("/2.0/favorites")
    suspend fun addFavorite(
        @Body putFavorite: PutFavorite,
    ): GetFavoriteDto

    @POST("/2.0/favorites")
    fun createFavorite(
        @Body putFavorite: PutFavorite,
    ): Observable<Response<GetFavoriteDto>>

    @PUT("/2.0/favorites/groups/{group_id}")
    fun updateGroup(
        @Path("group_id") groupId: Long,
        @Body putFavoriteGroup: PutFavoriteGroup,
    ): Observable<Response<Empty>>

    @DELETE("/2.0/favorites/groups/{group_id}")
    fun deleteFavoriteGroup(
        @Path("group_id") groupId: Long,
    ): Observable<Response<Empty>>

    @PUT("/2.0/favorites")
    suspend fun updateFavoritesWithSuspend(
        @Body putFavorites: PutFavorites,
    ): Empty

    @PUT("/2.0/favorites")
    fun updateFavorites(
        @Body putFavorites: PutFavorites,
    ): Observable<Response<Empty>>

    @HTTP(method = "DELETE", path = "/2.0/favorites", hasBody = true)
    suspend fun deleteFavoritesList(
        @Body putFavorites: PutFavorites,
    ): Empty

    @HTTP(method = "DELETE", path = "/2.0/favorites", hasBody = true)
    fun deleteFavorites(
        @Body putFavorites: PutFavorites,
    ): Observable<Response<Empty>>
}
