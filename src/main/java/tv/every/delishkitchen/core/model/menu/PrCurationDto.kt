/*
 * A curation with its id and the list of items it shows.
 */
package tv.every.delishkitchen.core.model.menu

data class PrCurationDto(
    val id: Long,
    val items: List<PrCurationItemDto>
)
