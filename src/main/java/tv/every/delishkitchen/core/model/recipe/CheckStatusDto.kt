/*
 * Holds a single updated flag, which DataCheckStatusDto wraps under a status field.
 */
package tv.every.delishkitchen.core.model.recipe

data class CheckStatusDto(
    val updated: Boolean
) {
    class DataCheckStatusDto(val status: CheckStatusDto)
}
