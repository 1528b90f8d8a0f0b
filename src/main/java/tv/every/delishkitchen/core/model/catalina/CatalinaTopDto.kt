/*
 * Groups optional offer categories and recommended offers with a required retailer.
 */
package tv.every.delishkitchen.core.model.catalina

data class CatalinaTopDto(
    val categories: List<OfferCategoryDto>?,
    val recommendedOffers: OfferDto.RecommendOffers?,
    val retailer: MyStoreDto
)
