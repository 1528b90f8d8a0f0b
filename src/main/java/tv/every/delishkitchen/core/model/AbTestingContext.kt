/*
 * Holds A/B test switches as mutable fields with set defaults: three flags are true, the colour
 * flag is false, and the pattern is 0. The pattern strings, experiments and params have no
 * default.
 */
package tv.every.delishkitchen.core.model

import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.core.model.abtest.Experiments

data class AbTestingContext(
    var premiumPortalBottomRegisterViewEnabled: Boolean = true,
    var recipeAnnotationLabelEnabled: Boolean = true,
    var searchResultUiGuidelineEnabled: Boolean = true,
    // おすすめ検索レシピの表示方法（0: デフォルト）
    var recommendSearchRecipesPattern: Int = 0,
    var premiumPortalRegisterButtonAnotherColorEnabled: Boolean = false,
    var premiumAdBlockBannerPattern: String?,
    var recipeSearchResultPattern: String?,
    var experiments: Experiments,
    var experimentParams: ExperimentParams,
)
