/*
 * Models a portal feed: PortalFeed wraps a list of sections, each with a type, title, image URL,
 * an optional url and optional lists of recipes, ranking items, publishers, experts and pr
 * entries.
 */
package tv.every.delishkitchen.core.model.premium

import tv.every.delishkitchen.core.model.expert.ExpertDto
import tv.every.delishkitchen.core.model.publishers.PublisherDto
import tv.every.delishkitchen.core.model.ranking.RankingItemDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class PortalFeedDto(
    val type: String,
    val title: String,
    val imageUrl: String,
    val url: String?,
    val recipes: List<RecipeDto>?,
    val ranking: List<RankingItemDto>?,
    val publishers: List<PublisherDto>?,
    val experts: List<ExpertDto>?,
    val pr: List<PublisherDto>?
) {
    data class PortalFeed(
        val premiumTop: List<PortalFeedDto>
    )
}
