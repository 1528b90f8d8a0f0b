package tv.every.delishkitchen.core.model.mealrecordmenucandidate

/**
 * Same fields as UserObviVioMenuDto; calorie is always present, while other nutrients may be
 * null.
 */
data class UserObviVioMenu(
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
