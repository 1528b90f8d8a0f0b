/*
 * Wraps the serving-unit constants with response metadata, and toEntity turns each unit string
 * into a ServingUnitItem.
 */
package tv.every.delishkitchen.core.model.mealrecordmenucandidate

import model.ServingUnitModels
import tv.every.delishkitchen.core.model.Meta

data class UserObviVioMenuConstantsResponse(
    val data: UserObviVioMenuConstants,
    val meta: Meta
) {
    data class UserObviVioMenuConstants(
        val userObviVioMenuConstants: UserObviVioMenuConstantsDto
    )

    fun toEntity(): List<ServingUnitModels.ServingUnitItem> {
        /**
         * Order and count match servingUnits, and an empty list yields an empty list.
         */
        return data.userObviVioMenuConstants.servingUnits.map { ServingUnitModels.ServingUnitItem(it) }
    }
}
