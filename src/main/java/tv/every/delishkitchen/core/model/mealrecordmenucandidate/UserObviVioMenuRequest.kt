/*
 * Holds a user menu for sending in a request: calorie is always required, while the six nutrient
 * values may be null.
 */
package tv.every.delishkitchen.core.model.mealrecordmenucandidate

data class UserObviVioMenuRequest(
    val title: String,
    val nutrientUnit: String,
    val servingAmount: Float,
    val servingUnit: String,
    val mealType: String,
    val calorie: Int,
    val carbohydrate: Float?,
    val lipid: Float?,
    val protein: Float?,
    val salt: Float?,
    val dietaryFiber: Float?,
    val saccharide: Float?,
)
