/*
 * Combines an advertiser with its recipes, articles and lives; articles and lives are entity
 * types, while the advertiser and recipes remain DTOs.
 */
package tv.every.delishkitchen.core.model.brand

import tv.every.delishkitchen.core.model.article.Article
import tv.every.delishkitchen.core.model.live.Live
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class BrandDetail(
    val advertiserDto: AdvertiserDto,
    val recipes: List<RecipeDto>,
    val articles: List<Article>,
    val lives: List<Live>
)
