/*
 * Bundles a type code, screen name and creative id as one value.
 */
package tv.every.delishkitchen.core.model.popup

data class RichPopupActionsState(
    val type: Int,
    val screen: String,
    val creativeId: Long,
)
