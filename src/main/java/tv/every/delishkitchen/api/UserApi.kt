/*
 * Declares Retrofit calls on the user's resources under /2.0/users/me: address, email consent,
 * weekly meal menus, cooked list and profile. Most are RxJava Observable<Response<…>> calls. The
 * cooked list detail and the profile update are suspend calls that throw on an error status.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.ixdalin.IxdaLinDetailResponse
import tv.every.delishkitchen.core.model.ixdalin.GetIxdaLinDto
import tv.every.delishkitchen.core.model.menu.GetWeeklyMealMenuDto
import tv.every.delishkitchen.core.model.menu.PutWeeklyConfig
import tv.every.delishkitchen.core.model.user.GetUserAreaDto
import tv.every.delishkitchen.core.model.user.PutAgreeToUseEmail
import tv.every.delishkitchen.core.model.user.PutUserAreaGps
import tv.every.delishkitchen.core.model.user.PutUserAreaPostal
import tv.every.delishkitchen.core.model.user.UserProfileResponse

interface UserApi {
    /**
     * Three calls share the address path: DELETE clears it, and the two PUTs differ only in body
     * type (GPS or postal). Both PUTs return the resulting area.
     */
    @DELETE("/2.0/users/me/address")
    fun reset(): Observable<Response<Empty>>

    @PUT("/2.0/users/me/address")
    fun updateByGps(@Body putUserAreaGps: PutUserAreaGps): Observable<Response<GetUserAreaDto>>

    @PUT("/2.0/users/me/address")
    fun updateByPostal(@Body putUserAreaPostal: PutUserAreaPostal): Observable<Response<GetUserAreaDto>>

    @PUT("/2.0/users/me/agree_to_use_email")
    fun agreeToUseEmail(@Body putAgreeToUseEmail: PutAgreeToUseEmail): Observable<Response<Empty>>

    /**
     * Reads the last menu with GET on weekly_meal_menus/last, while setWeeklyMealMenusConfig
     * writes the config by POST to weekly_meal_menus.
     */
    @GET("/2.0/users/me/weekly_meal_menus/last")
    fun getWeeklyMealMenusLast(): Observable<Response<GetWeeklyMealMenuDto>>

    @POST("/2.0/users/me/weekly_meal_menus")
    fun setWeeklyMealMenusConfig(@Body putWeeklyConfig: PutWeeklyConfig): Observable<Response<Empty>>

    /**
     * Paged by page and per like the other list calls.
     */
    @GET("/2.0/users/me/cooked_list")
    fun getCookedRecipeList(
        @Query("page") page: Int,
        @Query("per") per: Int
    ): Observable<Response<GetIxdaLinDto>>

    @GET("/2.0/users/me/cooked_list/detail")
    suspend fun getIxdaLinDetail(): IxdaLinDetailResponse

    /**
     * A multipart PATCH with one named part, name; the caller builds its RequestBody, including
     * the media type.
     */
    @Multipart
    @PATCH("/2.0/users/me/profile")
    suspend fun updateUserProfile(
        @Part("name") name: RequestBody,
    ): UserProfileResponse
}
