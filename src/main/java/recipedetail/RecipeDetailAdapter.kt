/*
 * Builds the grouped list for a recipe detail screen from three Groupie sections whose order,
 * fixed at construction, is recipe content, cooking reviews, then prev/next navigation. bindRecipe
 * fills the recipe section and refreshes navigation, bindReviews fills the review section when the
 * recipe allows it, and setVideoAutoPlay walks the recipe section to toggle playback on its
 * video-capable items. Each section is replaced through update, so binding again swaps content in
 * place.
 */
package recipedetail

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.curation2.LinkSpan
import app.recipe.detail.QuavoNixListener
import app.recipe.detail.CookingReportsDelegate
import app.recipe.detail.CustomMealMenuRecipeDetailHeaderItem
import app.recipe.detail.CustomMealMenuRecipeDetailIngredientItem
import app.recipe.detail.CustomMealMenuRecipeDetailNavigationItem
import app.recipe.detail.CustomMealMenuRecipeDetailNutrientItem
import app.recipe.detail.CustomMealMenuRecipeDetailOverviewItem
import app.recipe.detail.CustomMealMenuRecipeDetailPrItem
import app.recipe.detail.CustomMealMenuRecipeDetailPrTagItem
import app.recipe.detail.CustomMealMenuRecipeDetailStepItem
import app.recipe.detail.RecipeDetailVideoItem as CustomMealMenuRecipeDetailVideoItem
import app.recipe.detail.FooterItemDelegate
import app.recipe.detail.HeaderItemDelegate
import app.recipe.detail.ItemClickDelegate
import app.recipe.detail.PlaceholderItemDelegate
import app.recipe.detail.RecipeDetailQaItem
import app.campaign.items.AttentionItem
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class RecipeDetailAdapter(
    private val showPrevNavigation: Boolean,
    private val showNextNavigation: Boolean,
    private val clickPrevRecipe: () -> Unit,
    private val clickNextRecipe: () -> Unit,
    private val linkClickableSpanListener: LinkSpan.LinkClickListener,
    private val reviewClickListener: QuavoNixListener,
    private val cookingNoteListener: ItemClickDelegate.OnItemClickListener
) : GroupAdapter<GroupieViewHolder>() {

    private val recipeSection = Section()
    private val reviewSection = Section()
    private val navigationSection = Section()

    /**
     * Sections are added once here, and the order they are added in is the order they appear in
     * the list.
     */
    init {
        add(recipeSection)
        add(reviewSection)
        add(navigationSection)
    }

    private fun bindNavigation() {
        mutableListOf<Group>().also {
            it.add(
                CustomMealMenuRecipeDetailNavigationItem(
                    showPrevNavigation,
                    showNextNavigation,
                    clickPrevRecipe,
                    clickNextRecipe
                )
            )
            navigationSection.update(it)
        }
    }

    /**
     * Video, header, overview, nutrient and ingredient items are always added; steps, attention,
     * Q&A and the cooking-note and footer items appear only when the recipe is not blocked for
     * free users.
     */
    fun bindRecipe(recipe: RecipeDto) {
        mutableListOf<Group>().also {
            it += CustomMealMenuRecipeDetailVideoItem(recipe)
            it += CustomMealMenuRecipeDetailHeaderItem(
                recipe.lead,
                recipe.title
            )
            it += CustomMealMenuRecipeDetailOverviewItem(
                recipe.message,
                recipe.description
            )
            it += CustomMealMenuRecipeDetailNutrientItem(recipe)
            // An advertiser that is not followable gets the tag item, and a followable one gets
            // the full PR item.
            recipe.advertiser?.run {
                if (!isFollowable) {
                    it += CustomMealMenuRecipeDetailPrTagItem(this)
                } else {
                    it += CustomMealMenuRecipeDetailPrItem(this)
                }
            }
            it += CustomMealMenuRecipeDetailIngredientItem(recipe)
            if (recipe.isBlockedFreeUser.not()) {
                it += ItemClickDelegate(cookingNoteListener)
                it += FooterItemDelegate()
                val recipeSteps = recipe.recipeSteps
                val stepsSize = recipeSteps?.size ?: 0
                recipeSteps?.forEach { stepDto ->
                    it += CustomMealMenuRecipeDetailStepItem(stepDto)
                    // Spacers go between steps but not after the one whose step number equals the
                    // count; with steps numbered 1 to 3, spacers follow steps 1 and 2.
                    if (stepDto.step != stepsSize) {
                        it += PlaceholderItemDelegate()
                    }
                }
                val attention = recipe.attention
                if (attention?.isNotEmpty() == true) {
                    it += AttentionItem(attention, linkClickableSpanListener)
                }

                val recipeQas = recipe.recipeQas
                val qasSize = recipeQas?.size ?: 0
                if (recipeQas?.isNotEmpty() == true) {
                    it += HeaderItemDelegate()
                }

                recipeQas?.forEachIndexed { index, qaDto ->
                    val expanded = recipeQas.lastOrNull() != qaDto
                    it += RecipeDetailQaItem(qaDto, expanded, linkClickableSpanListener)
                    // Spacing is index-based, so three Q&As get spacers after indices 0 and 1
                    // only.
                    if (index != qasSize - 1) {
                        it += PlaceholderItemDelegate()
                    }
                }
            }
        }.also {
            recipeSection.update(it)
        }

        // Navigation is rebuilt on each recipe bind.
        bindNavigation()
    }

    fun setVideoAutoPlay(enabled: Boolean) {
        // With an empty section, count is -1 and the range 0..-1 is empty, so the loop body never
        // runs.
        val count = recipeSection.itemCount - 1
        for (i in 0..count) {
            val item = recipeSection.getItem(i)
            when (item) {
                is CustomMealMenuRecipeDetailVideoItem -> {
                    item.setPlayWhenReady(enabled)
                }
                is CustomMealMenuRecipeDetailStepItem -> {
                    item.setVideoAutoPlay(enabled)
                }
            }
        }
    }

    fun bindReviews(recipe: RecipeDto, reviews: CookingReportsDto?) {
        // Blocked free users get no reviews, matching bindRecipe, which hides steps for them.
        if (recipe.isBlockedFreeUser) {
            return
        }
        mutableListOf<Group>().also {
            // Reviews show only for non-meal-menu recipes that allow QuavoNix and have at least
            // one report; otherwise update is skipped and the section keeps what it had.
            if (recipe.isStateMealMenu.not() && recipe.canQuavoNix &&
                reviews != null && reviews.totalReportCount > 0
            ) {
                it += CookingReportsDelegate(reviews, reviewClickListener)
                reviewSection.update(it)
            }
        }
    }
}
