/*
 * Response wrapper: the menu top entries sit nested under data, next to meta.
 */
package tv.every.delishkitchen.core.model.menu

import tv.every.delishkitchen.core.model.Meta

data class MealMenuTopResponse(val data: MealMenuTop, val meta: Meta) {

    data class MealMenuTop(val mealMenuTop: List<MealMenuTopDto>)
}
