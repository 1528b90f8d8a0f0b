/*
 * Turns a list response of user menus into a list of domain entities. The response nests the DTO
 * list inside a data wrapper next to meta. toEntity reads only that list and ignores meta. Each
 * DTO is copied into a fresh entity in a single pass.
 */
package tv.every.delishkitchen.core.model.mealrecordmenucandidate

import tv.every.delishkitchen.core.model.Meta

data class UserObviVioMenusListResponse(
    val data: UserObviVioMenus,
    val meta: Meta,
) {
    /**
     * Builds one entity per DTO, keeping the response order. An empty userObviVioMenus list
     * gives an empty list, never null.
     */
    fun toEntity(): List<tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu> {
        return mutableListOf<tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu>().also { list ->
            for (userObviVioMenu in data.userObviVioMenus) {
                // Every field is passed across unchanged, so the entity gets the same values the
                // DTO holds, with no defaults or unit conversions.
                list.add(
                    tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu(
                        id = userObviVioMenu.id,
                        title = userObviVioMenu.title,
                        nutrientUnit = userObviVioMenu.nutrientUnit,
                        servingAmount = userObviVioMenu.servingAmount,
                        servingUnit = userObviVioMenu.servingUnit,
                        mealType = userObviVioMenu.mealType,
                        calorie = userObviVioMenu.calorie,
                        carbohydrate = userObviVioMenu.carbohydrate,
                        lipid = userObviVioMenu.lipid,
                        protein = userObviVioMenu.protein,
                        salt = userObviVioMenu.salt,
                        dietaryFiber = userObviVioMenu.dietaryFiber,
                        saccharide = userObviVioMenu.saccharide,
                    ),
                )
            }
        }
    }

    /**
     * Mirrors the nesting under data. The list type is non-nullable, so toEntity loops over it
     * without a null check.
     */
    data class UserObviVioMenus(
        val userObviVioMenus: List<UserObviVioMenuDto>,
    )
}
