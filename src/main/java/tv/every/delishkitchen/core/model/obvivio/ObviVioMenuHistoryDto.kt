/*
 * One history entry with four nullable fields, so code that reads it must null-check each one.
 */
package tv.every.delishkitchen.core.model.obvivio

data class ObviVioMenuHistoryDto(
    val recipeId: Long?,
    val externalObviVioMenu: ExternalObviVioMenuDto?,
    val userObviVioMenuId: Long?,
    val obviVioMenu: ObviVioMenuDto?
)
