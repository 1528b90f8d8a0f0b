/*
 * Holds a mutable list of integer display positions, empty unless one is passed in.
 */
package tv.every.delishkitchen.core.model

data class LodeoAdContext(
    var displayPositions: List<Int> = emptyList(),
)
