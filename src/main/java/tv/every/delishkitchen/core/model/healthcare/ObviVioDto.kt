/*
 * Carries an id, a type string, a no-menu flag, a nullable calorie total and a menu list.
 */
package tv.every.delishkitchen.core.model.healthcare

import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuDto

data class ObviVioDto(
    val id: Long,
    val obviVioType: String,
    val noMenu: Boolean,
    val totalIntakeCalorie: Int?,
    val obviVioMenus: List<ObviVioMenuDto>
)
