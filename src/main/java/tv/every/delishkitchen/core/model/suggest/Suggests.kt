/*
 * Wraps a list of strings under a single suggests property.
 */
package tv.every.delishkitchen.core.model.suggest

data class Suggests(
    val suggests: List<String>
)
