/*
 * Menu entry whose recipe and menu references may each be null; quantityPercentage never is.
 */
package tv.every.delishkitchen.core.model.obvivio

data class RecordMenuDto(
    val id: Long?,
    val recipeId: Long?,
    val userObviVioMenuId: Long?,
    val externalObviVioMenu: ExternalObviVioMenuDto?,
    val quantityPercentage: Long
)
