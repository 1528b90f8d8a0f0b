/*
 * A response that pairs an optional wrapper of meal menu tags with optional metadata.
 */
package tv.every.delishkitchen.core.model.menu

import tv.every.delishkitchen.core.model.Meta

data class MealMenuTagsResponse (
        val data: MealMenuTags?,
        val meta: Meta?
) {
    data class MealMenuTags(val mealMenuTags: List<MealMenuTagDto>?)
}
