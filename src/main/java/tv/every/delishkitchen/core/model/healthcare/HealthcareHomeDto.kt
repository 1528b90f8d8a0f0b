/*
 * One healthcare home entry: a type string plus optional nutrient balance, meal records, weight
 * and body fat.
 */
package tv.every.delishkitchen.core.model.healthcare

data class HealthcareHomeDto(
    val type: String,
    val nutrientBalance: NutrientBalanceDto?,
    val mealRecords: List<ObviVioDto>?,
    val weight: Float?,
    val bodyFatPercentage: Float?,
)
