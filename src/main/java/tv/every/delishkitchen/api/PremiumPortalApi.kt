/*
 * Fetches the premium portal by page and its free content, as Observables of Response. getFree has
 * three overloads on one path, and Kotlin picks one by argument types. For example,
 * getFree(recipeId, feature) resolves to the two-parameter Long form, and getFree(feature)
 * resolves to the first form.
 */
package tv.every.delishkitchen.api

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tv.every.delishkitchen.core.model.premium.GetPortalDto
import tv.every.delishkitchen.core.model.premium.GetPortalFreeDto

interface PremiumPortalApi {

    @GET("/2.0/premium_portal")
    fun get(
        @Query("page") page: Int,
    ): Observable<Response<GetPortalDto>>

    /**
     * A null campaign or campaignParam, which is the default, is left out of the query. So a call
     * with only feature sends just feature.
     */
    @GET("/2.0/premium_portal/free")
    fun getFree(
        @Query("feature") feature: String,
        @Query("campaign") campaign: String? = null,
        @Query("campaign_param") campaignParam: String? = null,
    ): Observable<Response<GetPortalFreeDto>>

    @GET("/2.0/premium_portal/free")
    fun getFree(
        @Query("recipe_id") recipeId: Long,
        @Query("button_position") buttonPosition: String,
        @Query("feature") feature: String,
    ): Observable<Response<GetPortalFreeDto>>

    @GET("/2.0/premium_portal/free")
    fun getFree(
        @Query("recipe_id") recipeId: Long,
        @Query("feature") feature: String,
    ): Observable<Response<GetPortalFreeDto>>
}
