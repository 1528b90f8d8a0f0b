/*
 * Suspend calls for meal menu groups, tags and a weekly menu. getMealMenuTags returns the body and
 * throws on a non-2xx status, while the other two return Response.
 */
package tv.every.delishkitchen.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import tv.every.delishkitchen.core.model.menu.GetMealMenuGroupDto
import tv.every.delishkitchen.core.model.menu.GetWeeklyMealMenuDto
import tv.every.delishkitchen.core.model.menu.MealMenuTagsResponse

interface MealMenuApi {

    /**
     * Each id in tags becomes its own tags[] query parameter: [3, 7] adds tags[]=3 and tags[]=7,
     * and an empty list adds none.
     */
    @GET("/2.0/meal_menu_groups")
    suspend fun getMealMenuGroupList(
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("tags[]") tags: List<Long>,
    ): Response<GetMealMenuGroupDto>

    @GET("/2.0/meal_menu_tags")
    suspend fun getMealMenuTags(): MealMenuTagsResponse

    @GET("/2.0/weekly_meal_menus/{id}")
    suspend fun getWeekly(
        @Path("id", encoded = true) id: Long,
    ): Response<GetWeeklyMealMenuDto>
}
