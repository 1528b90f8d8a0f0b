/*
 * Holds the serving-unit strings carried inside the constants response payload.
 */
package tv.every.delishkitchen.core.model.mealrecordmenucandidate

data class UserObviVioMenuConstantsDto(
    val servingUnits: List<String>
)
