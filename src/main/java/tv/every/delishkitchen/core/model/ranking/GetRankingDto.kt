/*
 * Response envelope that wraps one ranking, through RankingsDto, with its meta.
 */
package tv.every.delishkitchen.core.model.ranking

import tv.every.delishkitchen.core.model.Meta

data class GetRankingDto(
    val data: RankingDto.RankingsDto,
    val meta: Meta
)
