/*
 * One curation item: image, link target and a title that may be null.
 */
package tv.every.delishkitchen.core.model.menu

data class PrCurationItemDto(
    val id: Long,
    val imageUrl: String,
    val link: String,
    val title: String?
)
