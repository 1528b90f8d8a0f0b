/*
 * Wraps a read-only list of keyword strings in a single value object.
 */
package tv.every.delishkitchen.core.model.recipe

data class PrWordsDto(
    val keywords: List<String>
)
