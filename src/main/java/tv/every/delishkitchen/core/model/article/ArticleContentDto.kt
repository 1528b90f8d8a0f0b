/*
 * Holds one block of an article, with every field optional except its position and layout code,
 * and turns it into a typed ArticleContent variant. toEntity picks the variant from the layout
 * code, copies num unchanged and reads only the fields that variant uses, so the other fields are
 * ignored for that block. Recipe ids and categories are converted through their own toEntity,
 * while VideoDto and CurationDto values are passed through as they are.
 */
package tv.every.delishkitchen.core.model.article

import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.recipe.VideoDto

/**
 * Only num and layout are required; every other field defaults to null or false, so a block can be
 * built with just the fields its layout needs.
 */
data class ArticleContentDto(
    val num: Int,
    val layout: Int,
    val headline: String? = null,
    val subHeadline: String? = null,
    val description: String? = null,
    val link: String? = null,
    val customImageUrl: String? = null,
    val withMargin: Boolean = false,
    val aspectRatio: Float? = null,
    val conclusionHeadline: String? = null,
    val conclusion: String? = null,
    val referringArticleId: Long? = null,
    val referringArticleTitle: String? = null,
    val referringArticleDescription: String? = null,
    val referringArticleImageUrl: String? = null,
    val recipeId: ArticleRecipeIdDto? = null,
    val recipeLead: String? = null,
    val recipeTitle: String? = null,
    val recipeSquareVideo: VideoDto? = null,
    val unorderedList: String? = null,
    val category: ArticleTagDto? = null,
    val categoryId: Long? = null,
    val categoryName: String? = null,
    val recipes: List<ArticleRecipeDto>? = null,
    val curation: CurationDto? = null,
) {
    // Maps the layout number to its content type; missing values fall back to empty ones
    fun toEntity(): ArticleContent = when (layout) {
        // Layouts 1, 10 and 12 read the same headline fields and differ only in the variant;
        // headline becomes "" when absent, but subHeadline stays nullable.
        1 -> ArticleContent.Headline1(
            num = num,
            headline = headline.orEmpty(),
            subHeadline = subHeadline,
        )

        2 -> ArticleContent.Description(
            num = num,
            description = description.orEmpty(),
        )

        3 -> ArticleContent.Link(
            num = num,
            link = link.orEmpty(),
        )

        // The link field is shared with layout 3; aspectRatio is passed on as null when absent
        // instead of getting a default.
        4 -> ArticleContent.CustomImage(
            num = num,
            customImageUrl = customImageUrl.orEmpty(),
            link = link.orEmpty(),
            withMargin = withMargin,
            aspectRatio = aspectRatio,
        )

        5 -> ArticleContent.ConclusionHeadline(
            num = num,
            conclusionHeadline = conclusionHeadline.orEmpty(),
        )

        6 -> ArticleContent.Conclusion(
            num = num,
            conclusion = conclusion.orEmpty(),
        )

        // A missing referringArticleId becomes 0L, so callers get a non-null id even when the
        // block gives none.
        7 -> ArticleContent.Referring(
            num = num,
            referringArticleId = referringArticleId ?: 0L,
            referringArticleTitle = referringArticleTitle.orEmpty(),
            referringArticleDescription = referringArticleDescription.orEmpty(),
            referringArticleImageUrl = referringArticleImageUrl.orEmpty(),
        )

        // Layouts 8 and 9 read the same four recipe fields; a missing recipeId becomes
        // ArticleRecipeId(0L, "") and a missing video a VideoDto of two empty strings.
        8 -> ArticleContent.RecipeThumbnail(
            num = num,
            recipeId = recipeId?.toEntity() ?: ArticleRecipeId(0L, ""),
            recipeLead = recipeLead.orEmpty(),
            recipeTitle = recipeTitle.orEmpty(),
            recipeSquareVideo = recipeSquareVideo ?: VideoDto("", ""),
        )

        9 -> ArticleContent.RecipeVideo(
            num = num,
            recipeId = recipeId?.toEntity() ?: ArticleRecipeId(0L, ""),
            recipeLead = recipeLead.orEmpty(),
            recipeTitle = recipeTitle.orEmpty(),
            recipeSquareVideo = recipeSquareVideo ?: VideoDto("", ""),
        )

        10 -> ArticleContent.Headline2(
            num = num,
            headline = headline.orEmpty(),
            subHeadline = subHeadline,
        )

        11 -> ArticleContent.UnorderedList(
            num = num,
            unorderedList = unorderedList.orEmpty(),
        )

        12 -> ArticleContent.Headline3(
            num = num,
            headline = headline.orEmpty(),
            subHeadline = subHeadline,
        )

        // A missing category is replaced by an ArticleTag built from zeros, an empty string,
        // nulls, three empty lists and false.
        13 -> ArticleContent.Category(
            num = num,
            category = category?.toEntity() ?: ArticleTag(
                0L,
                "",
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                0L,
                null,
                false,
            ),
        )

        // Layout 14 reads nothing but num; any code outside 1 to 15, such as 0 or 16, falls to
        // Unknown, which also keeps only num.
        14 -> ArticleContent.Ad(
            num = num,
        )

        // A missing curation becomes a CurationDto built from 0L, empty strings, nulls and false.
        15 -> ArticleContent.Curation(
            num = num,
            curation = curation ?: CurationDto(0L, "", null, null, "", false),
        )

        else -> ArticleContent.Unknown(
            num = num,
        )
    }
}
