/*
 * Maps a brand detail DTO to BrandDetail by converting each article and live, while passing the
 * advertiser and recipes through unchanged.
 */
package tv.every.delishkitchen.core.model.brand

import tv.every.delishkitchen.core.model.article.ArticleDto
import tv.every.delishkitchen.core.model.live.LiveDto
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class BrandDetailDto(
    val advertiser: AdvertiserDto,
    val recipes: List<RecipeDto>,
    val articles: List<ArticleDto>,
    val lives: List<LiveDto>
) {
    /**
     * The advertiser field becomes advertiserDto; empty article or live lists map to empty lists,
     * and each list keeps its order.
     */
    fun toEntity(): BrandDetail {
        return BrandDetail(
            advertiserDto = advertiser,
            recipes = recipes,
            articles = articles.map { it.toEntity() },
            lives = lives.map { it.toEntity() }
        )
    }
}
