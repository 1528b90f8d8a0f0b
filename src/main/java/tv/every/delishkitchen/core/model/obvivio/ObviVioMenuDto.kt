/*
 * Holds one menu: required id, title and sourceAvailability, four nullable text fields, and
 * non-null numeric figures, with calorie as Int and the rest Float.
 */
package tv.every.delishkitchen.core.model.obvivio

data class ObviVioMenuDto(
    val id: Long,
    val title: String,
    val thumbnailUrl: String?,
    val referenceSourceUrl: String?,
    val storeName: String?,
    val nutrientUnit: String?,
    val quantityPercentage: Float,
    val sourceAvailability: String,
    val calorie: Int,
    val carbohydrate: Float,
    val lipid: Float,
    val protein: Float,
    val salt: Float,
    val dietaryFiber: Float,
    val saccharide: Float
)
