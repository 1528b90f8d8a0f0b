/*
 * Carries one menu's id, title, meal type, serving amount and unit, and nutrient figures, with
 * fields matching UserObviVioMenu one for one.
 */
package tv.every.delishkitchen.core.model.mealrecordmenucandidate

data class UserObviVioMenuDto(
    val id: Long,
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
    val saccharide: Float?
)
