/*
 * Carries one optional text value for a live display pattern.
 */
package tv.every.delishkitchen.core.model.abtest

data class MspLiveDisplayPatternsParams(
    val text: String?
)
