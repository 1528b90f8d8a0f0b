/*
 * Holds one article tag with its parent and child tags and its recipes; the nested tags stay
 * ArticleTagDto and the recipes stay RecipeDto.
 */
package tv.every.delishkitchen.core.model.article

import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class ArticleTag(
    val id: Long,
    val name: String,
    val description: String?,
    val children: List<ArticleTagDto>,
    val parents: List<ArticleTagDto>,
    val recipes: List<RecipeDto>,
    val recipeCount: Long,
    val posterUrl: String?,
    val isPremium: Boolean
)
