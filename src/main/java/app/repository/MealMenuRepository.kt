/*
 * Passes meal-menu requests straight to MealMenuApi and keeps no state; only the weekly lookup
 * unwraps the response, returning just the weekly meal menu.
 */
package app.repository

import app.api.MealMenuApi

class MealMenuRepository(
    private val mealMenuApi: MealMenuApi
) {

    suspend fun fetchMealMenuPage(featuredAt: Int, featuredIn: Int) = mealMenuApi.getMealMenuTop(featuredAt, featuredIn)

    suspend fun getWeeklyMealMenu2(weeklyMealMenuId: Long) = mealMenuApi.getWeeklyMealMenu(weeklyMealMenuId).data.weeklyMealMenu

    /**
     * The unchecked cast assumes every ID is a Long.
     */
    suspend fun updateMealMenu(featuredAt: Int, featuredIn: Int, mealMenuIds: List<Any>?) = mealMenuApi.getWeeklyMealMenus(featuredAt, featuredIn, @Suppress("UNCHECKED_CAST") (mealMenuIds as List<Long>?))
}
