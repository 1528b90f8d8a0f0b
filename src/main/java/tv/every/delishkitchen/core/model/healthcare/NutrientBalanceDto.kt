/*
 * Pairs a required goal with an optional intake; the age flag is nullable too.
 */
package tv.every.delishkitchen.core.model.healthcare

data class NutrientBalanceDto(
    val isSupportedAge: Boolean?,
    val aggregationType: String,
    val goalNutrientQuantity: GoalNutrientQuantityDto,
    val intakeNutrientQuantity: IntakeNutrientQuantityDto?
)
