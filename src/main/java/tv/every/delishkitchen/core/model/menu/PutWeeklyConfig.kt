/*
 * A non-null weekly meal menu id paired with an integer offset.
 */
package tv.every.delishkitchen.core.model.menu

data class PutWeeklyConfig(val weeklyMealMenuId: Long, val offset: Int)
