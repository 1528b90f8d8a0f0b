/*
 * Models an article body as a closed set of typed blocks, each carrying a num from the shared base
 * class. Heading and recipe variants sit under their own sealed parents, so callers can handle all
 * three heading levels, or both recipe forms, in one branch. Because the hierarchy is sealed, an
 * exhaustive when over ArticleContent stops compiling until a new variant is handled.
 */
package tv.every.delishkitchen.core.model.article

import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.recipe.VideoDto

sealed class ArticleContent {
    /**
     * Every variant must supply it; nothing here checks its range or uniqueness.
     */
    abstract val num: Int

    sealed class HeadlineContent : ArticleContent() {
        abstract val headline: String
        /**
         * Nullable, so a heading may lack a sub-headline while headline itself is required.
         */
        abstract val subHeadline: String?
    }

    data class Headline1(
        override val num: Int,
        override val headline: String,
        override val subHeadline: String?,
    ) : HeadlineContent()

    data class Description(
        override val num: Int,
        val description: String,
    ) : ArticleContent()

    data class Link(
        override val num: Int,
        val link: String,
    ) : ArticleContent()

    data class CustomImage(
        override val num: Int,
        val customImageUrl: String,
        val link: String,
        val withMargin: Boolean,
        val aspectRatio: Float?,
    ) : ArticleContent()

    data class ConclusionHeadline(
        override val num: Int,
        val conclusionHeadline: String,
    ) : ArticleContent()

    data class Conclusion(
        override val num: Int,
        val conclusion: String,
    ) : ArticleContent()

    data class Referring(
        override val num: Int,
        val referringArticleId: Long,
        val referringArticleTitle: String,
        val referringArticleDescription: String,
        val referringArticleImageUrl: String,
    ) : ArticleContent()

    sealed class RecipeContent : ArticleContent() {
        abstract val recipeId: ArticleRecipeId
        abstract val recipeLead: String
        abstract val recipeSquareVideo: VideoDto
        abstract val recipeTitle: String

        /**
         * Recomputed on each access by joining lead and title with no separator, e.g. lead "A "
         * and title "B" give "A B".
         */
        val title get() = "$recipeLead$recipeTitle"
    }

    data class RecipeThumbnail(
        override val num: Int,
        override val recipeId: ArticleRecipeId,
        override val recipeLead: String,
        override val recipeTitle: String,
        override val recipeSquareVideo: VideoDto,
    ) : RecipeContent()

    /**
     * Same fields as RecipeThumbnail, but data-class equality checks the type, so a video never
     * equals a thumbnail.
     */
    data class RecipeVideo(
        override val num: Int,
        override val recipeId: ArticleRecipeId,
        override val recipeLead: String,
        override val recipeTitle: String,
        override val recipeSquareVideo: VideoDto,
    ) : RecipeContent()

    data class Headline2(
        override val num: Int,
        override val headline: String,
        override val subHeadline: String?,
    ) : HeadlineContent()

    data class UnorderedList(
        override val num: Int,
        val unorderedList: String,
    ) : ArticleContent()

    data class Headline3(
        override val num: Int,
        override val headline: String,
        override val subHeadline: String?,
    ) : HeadlineContent()

    data class Category(
        override val num: Int,
        val category: ArticleTag,
    ) : ArticleContent()

    /**
     * Holds only num, so two Ad blocks with equal num compare equal.
     */
    data class Ad(
        override val num: Int,
    ) : ArticleContent()

    data class Curation(
        override val num: Int,
        val curation: CurationDto,
    ) : ArticleContent()

    data class Unknown(
        override val num: Int,
    ) : ArticleContent()
}
