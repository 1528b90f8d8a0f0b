/*
 * Target quantities for calories and five nutrients, each held as a separate quantity.
 */
package tv.every.delishkitchen.core.model.healthcare

data class GoalNutrientQuantityDto(
    val calorie: QuantityDto,
    val carbohydrate: QuantityDto,
    val lipid: QuantityDto,
    val protein: QuantityDto,
    val salt: QuantityDto,
    val dietaryFiber: QuantityDto
)
