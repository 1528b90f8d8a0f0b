/*
 * Describes a category node with its parent and child categories, recipes, recipe count and
 * premium flag, plus wrappers for single and list results.
 */
package tv.every.delishkitchen.core.model.search

import tv.every.delishkitchen.core.model.premium.PremiumConversionProperty
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class CategoryDto(
    var id: Long,
    var name: String,
    var children: List<CategoryDto>,
    var parents: List<CategoryDto>,
    var recipes: List<RecipeDto>,
    var recipeCount: Int, // レシピ件数
    var posterUrl: String?, // カテゴリーサムネイル
    var isPremium: Boolean // プレミアムカテゴリか否か
) {
    /**
     * Pairs one category with an optional, reassignable premium conversion property.
     */
    data class Category(
        val category: CategoryDto,
        var premiumConversionProperty: PremiumConversionProperty?
    )

    data class Categories(
        val tags: List<CategoryDto>
    )
}
