/*
 * One record for a date, with menus, images, achievements and an optional nutrient balance.
 */
package tv.every.delishkitchen.core.model.obvivio

import tv.every.delishkitchen.core.model.healthcare.NutrientBalanceDto

/**
 * mealtime and nutrientBalance may be null; the three lists cannot.
 */
data class ObviVioDto(
    val id: Long,
    val date: String,
    val mealtime: String?,
    val noMenu: Boolean,
    val obviVioType: String,
    val totalIntakeCalorie: Long,
    val nutrientBalance: NutrientBalanceDto?,
    val obviVioMenus: List<ObviVioMenuDto>,
    val obviVioMenuImages: List<ObviVioMenuImageDto>,
    val healthcareAchievements: List<HealthcareAchievementDto>
)
