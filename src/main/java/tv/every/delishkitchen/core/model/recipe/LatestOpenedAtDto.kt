/*
 * Holds a single opened-at timestamp, kept as an unparsed string.
 */
package tv.every.delishkitchen.core.model.recipe

data class LatestOpenedAtDto(var latestOpenedAt: String)
