/*
 * Response wrapper that holds one menu detail under its data field.
 */
package tv.every.delishkitchen.core.model.menu

data class MenuDetailResponse(
    val data: MenuDetail
)
