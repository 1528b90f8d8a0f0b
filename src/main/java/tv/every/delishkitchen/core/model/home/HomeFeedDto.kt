/*
 * Models one section of a home feed as an immutable data class. Each section has a required type
 * and title, an optional subtitle and many nullable payload fields that all default to null. The
 * nested HomeFeed class holds the list of these sections.
 */
package tv.every.delishkitchen.core.model.home

import tv.every.delishkitchen.core.model.article.ArticleOverviewDto
import tv.every.delishkitchen.core.model.coupon.CouponDto
import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.flyer.FlyerDto
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.core.model.keyword.TrendKeywordsRecipesDto
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto
import tv.every.delishkitchen.core.model.menu.PrCurationDto
import tv.every.delishkitchen.core.model.publishers.PublisherDto
import tv.every.delishkitchen.core.model.ranking.RankingDto
import tv.every.delishkitchen.core.model.recipe.BannerDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.recipe.TrendIngredientsDto
import tv.every.delishkitchen.core.model.zenvera.ZenveraProductDto

/**
 * Only type and title are non-null. subTitle is nullable but has no default, so every constructor
 * call must pass it. Every other field may be left out and stays null, so code reading any payload
 * must null-check it first.
 */
data class HomeFeedDto(
    val type: String,
    val title: String,
    val subTitle: String?,
    val updatedAt: String? = null,
    val recipes: List<RecipeDto>? = null,
    val articles: List<ArticleOverviewDto>? = null,
    val curations: List<CurationDto>? = null,
    val trendKeywordsRecipes: TrendKeywordsRecipesDto? = null,
    val ranking: RankingDto? = null,
    val zenveraProducts: List<ZenveraProductDto>? = null,
    val flyerProducts: List<FlyerProductDto>? = null,
    val flyers: List<FlyerDto>? = null,
    val publishers: List<PublisherDto>? = null,
    val products: List<CouponDto>? = null,
    val banners: List<BannerDto>? = null,
    val flyerShop: FlyerShopDto? = null,
    val recipesMin: List<RecipeDto>? = null,
    val surveysData: HomeSurveyDataDto? = null,
    val menuInfo: HomeMenuInfoDto? = null,
    val trendIngredients: TrendIngredientsDto? = null,
    val mealMenus: List<HomeMealMenusDto>? = null,
    val prCuration: PrCurationDto? = null,
    val ctaText: String? = null,
    val ctaUrl: String? = null
) {
    /**
     * Wraps the feed's sections in one list, called home, kept in the order given.
     */
    data class HomeFeed(val home: List<HomeFeedDto>)
}
