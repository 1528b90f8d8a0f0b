/*
 * A ranking identified by id and date, with its ranked recipe items.
 */
package tv.every.delishkitchen.core.model.ranking

data class RankingDto(
    val id: String,
    val date: String,
    val items: List<RankingItemDto>
) {
    data class RankingsDto(
        val ranking: RankingDto
    )
}
