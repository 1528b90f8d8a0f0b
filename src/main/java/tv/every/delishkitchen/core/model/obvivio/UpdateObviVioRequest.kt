/*
 * Update payload: a mealtime, a noMenu flag, RecordMenuDto entries and menu image ids.
 */
package tv.every.delishkitchen.core.model.obvivio

data class UpdateObviVioRequest(
    val mealtime: String,
    val noMenu: Boolean,
    val obviVioMenus: List<RecordMenuDto>,
    val menuImageIds: List<String>
)
