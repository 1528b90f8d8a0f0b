/*
 * Pairs an optional meal menu groups wrapper with optional response metadata.
 */
package tv.every.delishkitchen.core.model.menu

import tv.every.delishkitchen.core.model.Meta

data class GetMealMenuGroupDto (
        val data: MealMenuGroupDto.MealMenuGroups?,
        val meta: Meta?
)
