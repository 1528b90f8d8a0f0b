package tv.every.delishkitchen.core.model.mealrecordmenucandidate

import tv.every.delishkitchen.core.model.Meta

data class UserObviVioMenuResponse(
    val data: UserObviVioMenu,
    val meta: Meta
) {
    /**
     * Unwraps data.userObviVioMenu and copies each DTO field one to one, with no defaults or
     * conversions.
     */
    fun toEntity(): tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu {
        return data.userObviVioMenu.run {
            // Fully qualified because the nested UserObviVioMenu wrapper in this class shadows
            // the entity with the same simple name.
            tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu(
                id = id,
                title = title,
                nutrientUnit = nutrientUnit,
                servingAmount = servingAmount,
                servingUnit = servingUnit,
                mealType = mealType,
                calorie = calorie,
                carbohydrate = carbohydrate,
                lipid = lipid,
                protein = protein,
                salt = salt,
                dietaryFiber = dietaryFiber,
                saccharide = saccharide,
            )
        }
    }

    data class UserObviVioMenu(
        val userObviVioMenu: UserObviVioMenuDto,
    )
}
