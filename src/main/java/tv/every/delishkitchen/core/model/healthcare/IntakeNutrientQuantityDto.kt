/*
 * Holds intake amounts: calories as a whole number, six nutrients as floats.
 */
package tv.every.delishkitchen.core.model.healthcare

data class IntakeNutrientQuantityDto(
    val calorie: Int,
    val carbohydrate: Float,
    val lipid: Float,
    val protein: Float,
    val salt: Float,
    val dietaryFiber: Float,
    val saccharide: Float
)
