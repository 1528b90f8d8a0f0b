/*
 * Mirrors ArticleTag field for field, and toEntity copies each value across without converting the
 * nested tags or recipes.
 */
package tv.every.delishkitchen.core.model.article

import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class ArticleTagDto(
    val id: Long,
    val name: String,
    val description: String?,
    val children: List<ArticleTagDto>,
    val parents: List<ArticleTagDto>,
    val recipes: List<RecipeDto>,
    val recipeCount: Long,
    val posterUrl: String?,
    val isPremium: Boolean
) {
    /**
     * The arguments are positional, so their order must match the ArticleTag constructor; children
     * and parents stay DTO lists rather than ArticleTag.
     */
    fun toEntity(): ArticleTag =
        ArticleTag(
            id,
            name,
            description,
            children,
            parents,
            recipes,
            recipeCount,
            posterUrl,
            isPremium
        )
}
