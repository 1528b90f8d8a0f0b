/*
 * Builds the scrolling content of a recipe detail screen as two Groupie sections: a main section
 * holding the recipe's own rows and a section of related recipe cards below it. showRecipe
 * rebuilds the main section from a RecipeDto, placing the optional advertiser, meal menu, banner,
 * QA, report and ad rows in a fixed order. setRelationRecipes fills the related section and
 * inserts ad rows at a fixed interval. Row clicks reach the caller through the constructor
 * callbacks, either from the adapter-wide click listener or from the listeners passed into each
 * item. Later calls patch state in place: follow and favorite flags on related cards, and ad
 * reloads in the main section.
 */
package app.recipe.detail2

import android.content.Context
import app.config.AdUnitInfoProvider
import app.curation2.LinkSpan
import app.history2.CommonPrefs
import recipe.detail.OnRecipeSelectedListener2
import recipe.detail.RecipeActionListener
import app.recipe6.AdvertiserItem
import app.recipe6.AdvertiserItem2
import app.recipe6.BannerItem
import app.recipe6.CookingNoteItem
import app.recipe6.QuavoNixItem
import app.recipe6.DescriptionInquiryItem
import app.recipe6.ZenvoDexItem
import app.recipe6.HeaderItem
import app.recipe6.IngredientItem
import app.recipe6.KitchenModeListener
import app.recipe6.PrevNextItem
import app.recipe6.RecipeDescriptionItem
import app.recipe6.RecipeDescriptionPremiumMealMenuItem
import app.recipe6.RecipeDescriptionQaHeaderItem
import app.recipe6.RecipeDescriptionStepHeaderItem
import app.recipe6.RecipeMainItem
import app.recipe.detail.RecipeDetailQaItem
import app.recipe6.RecipeRelationRecipeHeaderItem
import app.recipe6.RecipeStepItem
import app.recipe6.StartKitchenModeItem
import app.ui.carousel.RecipeCardItem
import ads.dfp.DfpAd
import ads.dfp.DfpAdGroupieItem
import app.campaign.items.AttentionItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import util.ScreenUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.PaymentContext
import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * Owns the two sections for its whole life and fills them only through showRecipe and
 * setRelationRecipes; the callbacks passed in are the only way clicks leave the adapter.
 */
class RecipeDetailAdapter(
    private val context: Context,
    spanCount: Int,
    private val showPrevButton: Boolean,
    private val showNextButton: Boolean,
    private val clickPrevRecipe: () -> Unit,
    private val clickNextRecipe: () -> Unit,
    private val clickRecipeCard: (List<RecipeDto>, Int) -> Unit,
    private val linkClickableSpanListener: LinkSpan.LinkClickListener,
    private val recipeQuavoNixListener: RecipeActionListener,
    private val clickAdvertiser: (AdvertiserDto) -> Unit,
    private val clickAdvertiserFollow: (AdvertiserDto) -> Unit,
    private val clickZenvoDex: (ZenvoDexDto) -> Unit,
    private val clickRecipeInquiry: () -> Unit,
    private val onClickRemoveAdButtonListener: () -> Unit,
    private val premiumMealMenuListener: OnRecipeSelectedListener2,
    private val recipeMaterialKitchenModeItemListener: KitchenModeListener
) : GroupAdapter<GroupieViewHolder>(), KoinComponent {

    private val mainSection = Section()
    private val relationRecipesSection = Section()

    /**
     * Read on each build and each related-list fill, so a change in payment state shows only after
     * the next showRecipe or setRelationRecipes call.
     */
    private val paymentState: CommonPrefs by inject()

    init {
        setSpanCount(spanCount)
        // Only four item types are routed here; every other row, banners included, ignores
        // adapter-level clicks and handles its own taps through the listener it was built with.
        setOnItemClickListener { item, _ ->
            when (item) {
                is AdvertiserItem2 -> {
                    clickAdvertiser.invoke(item.advertiser)
                }

                is ZenvoDexItem -> {
                    clickZenvoDex.invoke(item.zenvoDex)
                }

                is DescriptionInquiryItem -> clickRecipeInquiry.invoke()

                is RecipeCardItem -> {
                    // Hands the card's whole recipe list and its index to the caller, so the
                    // receiver can page through every related recipe and not just the one tapped.
                    clickRecipeCard(item.recipes, item.position)
                }

                is BannerItem -> {}
                else -> {}
            }
        }

        // The order of these two adds fixes the screen layout: the recipe's own rows always sit
        // above the related recipes.
        add(mainSection)
        add(relationRecipesSection)
    }

    /**
     * 関連動画の広告表示制御
     */
    private fun shouldShowAd(index: Int): Boolean {
        // Example with startInterval 6 and step 14: index 5 becomes 6, and (6 - 6) % 14 = 0 gives
        // an ad after the sixth card; index 19 becomes 20, and 14 % 14 = 0 gives the next one;
        // index 12 becomes 13, which gives 7 and no ad.
        val indexAdapter = index + 1 // NOTE: 1 base
        // A null payment state counts as "no display ads", because the safe call yields null and
        // null != true.
        if (paymentState.paymentState?.shouldShowDisplayAds(
                ScreenUtils.isTablet(
                    context
                )
            ) != true
        ) {
            return false
        }
        val startInterval = 6
        if (indexAdapter < startInterval) return false
        if ((indexAdapter - startInterval) % 14 != 0) return false
        // A null displayAdContext does not block the ad; only an explicit false from
        // shouldShowPrompt does.
        if ((context.applicationContext as MainApplication)
                .displayAdContext?.shouldShowPrompt() == false
        ) {
            return false
        }
        return true
    }

    private fun buildItems(
        recipe: RecipeDto,
        cookingReports: CookingReportsDto?,
        paymentContext: PaymentContext?
    ) {
        // True only when a display ad context exists and reports false; when this flag is set, the
        // two in-article ad rows below are suppressed.
        val deployedIndecoadsRecipeDetail =
            (context.applicationContext as MainApplication)
                .displayAdContext?.shouldShowPrompt() == false

        // The header is kept apart from the item list, so the update at the end replaces the body
        // rows and leaves the header in place.
        mainSection.setHeader(HeaderItem(recipe.lead, recipe.title))

        val otherItems = mutableListOf<Group>()

        val hasQaHeader = !recipe.recipeQas.isNullOrEmpty()

        otherItems.add(
            RecipeDescriptionItem(
                recipe.message,
                recipe.description
            )
        )

        otherItems.add(RecipeMainItem(recipe, paymentContext))

        recipe.advertiser?.let {
            // Non-followable advertisers get the compact row above the kitchen mode entry, and
            // followable ones get the follow-capable row after it, so at most one advertiser row
            // appears.
            if (!it.isFollowable) {
                otherItems.add(AdvertiserItem2(it))
            }
        }
        otherItems.add(StartKitchenModeItem(recipeMaterialKitchenModeItemListener))

        recipe.advertiser?.let {
            if (it.isFollowable) {
                otherItems.add(
                    AdvertiserItem(
                        it,
                        clickAdvertiser,
                        clickAdvertiserFollow
                    )
                )
            }
        }

        otherItems.add(IngredientItem(recipe))

        otherItems.add(CookingNoteItem())

        recipe.mealMenu?.weeklyMealMenuId?.let { weeklyMealMenuId ->
            otherItems.add(
                RecipeDescriptionPremiumMealMenuItem(
                    premiumMealMenuListener,
                    weeklyMealMenuId.toLong()
                )
            )
        }

        // バナー表示が必要な場合は表示する
        recipe.banner?.let { banner -> otherItems.add(BannerItem(banner)) }

        // 今週の献立からの遷移時は広告を表示しない
        if (!recipe.isStateMealMenu) {
            // The ranking-unit ad sits between the ingredients and the steps and is the only ad
            // row in this method built with refreshable set.
            if (paymentState.paymentState?.shouldShowDisplayAds(ScreenUtils.isTablet(context)) == true && !deployedIndecoadsRecipeDetail
            ) {
                otherItems.add(
                    DfpAdGroupieItem(
                        DfpAd(
                            unit = AdUnitInfoProvider().createRankingAdUnitInfo(),
                            recipeId = recipe.id,
                            recipeTagIds = recipe.recipeTags?.map { it.tagId.toInt() },
                            advertiserId = recipe.advertiser?.id,
                            preventInitialize = true,
                            refreshable = true
                        ),
                        onClickRemoveAdButtonListener
                    )
                )
            }
        }

        otherItems.add(RecipeDescriptionStepHeaderItem())
        // A null step list gives an empty loop, so the step header still appears with no steps
        // under it.
        for (step in recipe.recipeSteps ?: emptyList()) {
            otherItems.add(RecipeStepItem(step, recipe))
        }

        val recipeAttention = recipe.attention
        if (recipeAttention != null && recipeAttention.isNotEmpty()) {
            otherItems.add(
                AttentionItem(
                    recipeAttention,
                    linkClickableSpanListener
                )
            )
        }

        // QAが存在するときのみ表示する
        if (hasQaHeader) {
            otherItems.add(RecipeDescriptionQaHeaderItem())
        }

        val recipeQas = recipe.recipeQas
        if (recipeQas != null) {
            for (recipeQa in recipeQas) {
                // The flag passed on is false only for the entry equal to the list's last element
                // and true for the rest.
                val lastRecipeQa =
                    recipe.recipeQas?.lastOrNull() == recipeQa
                otherItems.add(
                    RecipeDetailQaItem(
                        recipeQa,
                        !lastRecipeQa,
                        linkClickableSpanListener
                    )
                )
            }
        }
        // Added for every recipe; tapping it calls clickRecipeInquiry through the adapter click
        // listener.
        otherItems.add(DescriptionInquiryItem(recipe.id))

        // 今週の献立からの遷移時はレポートを表示しない
        if (!recipe.isStateMealMenu && recipe.canQuavoNix) {
            // Reports need both a non-meal-menu recipe with canQuavoNix set and a non-null reports
            // object; if either is missing, the row is left out.
            val cookingReportsDto = cookingReports
            if (cookingReportsDto != null) {
                otherItems.add(
                    QuavoNixItem(
                        recipe,
                        cookingReportsDto,
                        recipeQuavoNixListener
                    )
                )
            }
        }

        recipe.zenvoDex?.let {
            otherItems.add(ZenvoDexItem(it))
        }

        // 今週の献立からの遷移時は広告を表示しない
        if (!recipe.isStateMealMenu) {
            // Same conditions as the first ad, but this row uses the category unit.
            if (paymentState.paymentState?.shouldShowDisplayAds(ScreenUtils.isTablet(context)) == true && !deployedIndecoadsRecipeDetail
            ) {
                otherItems.add(
                    DfpAdGroupieItem(
                        DfpAd(
                            unit = AdUnitInfoProvider().createCategoryAdUnitInfo(),
                            recipeId = recipe.id,
                            recipeTagIds = recipe.recipeTags?.map { it.tagId.toInt() },
                            advertiserId = recipe.advertiser?.id,
                            preventInitialize = true
                        ),
                        onClickRemoveAdButtonListener
                    )
                )
            }
        }
        // Always the last row, whatever optional rows came before it.
        otherItems.add(
            PrevNextItem(
                showPrevButton,
                showNextButton,
                clickPrevRecipe,
                clickNextRecipe
            )
        )
        // Replaces the whole body with this list, so calling showRecipe again rebuilds from
        // scratch and leaves no stale rows.
        mainSection.update(otherItems)
    }

    fun setRelationRecipes(recipes: List<RecipeDto>) {
        // Clearing first lets repeated calls replace the related list; with an empty list, only
        // the header remains.
        relationRecipesSection.clear()
        relationRecipesSection.setHeader(
            RecipeRelationRecipeHeaderItem(
                context.getString(R.string.relation_recipe_header)
            )
        )

        recipes.forEachIndexed { index, recipe ->
            relationRecipesSection.add(
                RecipeCardItem(
                    recipe,
                    recipes,
                    index
                )
            )

            // Skips only the ad for this index; the card itself was already added above.
            if (!shouldShowAd(index)) return@forEachIndexed
            relationRecipesSection.add(
                DfpAdGroupieItem(
                    DfpAd(
                        unit = AdUnitInfoProvider().createBottomAdUnitInfo(),
                        recipeId = recipe.id,
                        recipeTagIds = null,
                        preventInitialize = true
                    ),
                    onClickRemoveAdButtonListener
                )
            )
        }
    }

    /**
     * Mutates the advertiser object held by matching cards and makes no adapter notify call, so
     * views already on screen change only when rebound.
     */
    fun updateAdvertiserFollowed(recipeId: Long, followed: Boolean) {
        for (i in 0 until relationRecipesSection.getItemCount()) {
            // Non-card entries, such as the header or ad rows, fall to the else branch and are
            // skipped.
            when (val item = relationRecipesSection.getItem(i)) {
                is RecipeCardItem -> {
                    if (item.recipe.id == recipeId) {
                        item.recipe.advertiser?.isFollowed = followed
                    }
                }

                else -> {
                    // nothing
                }
            }
        }
    }

    /**
     * Works like updateAdvertiserFollowed, but sets the card's favorite flag; every card whose
     * recipe id matches is updated.
     */
    fun updateFavorite(recipeId: Long, favorite: Boolean) {
        for (i in 0 until relationRecipesSection.getItemCount()) {
            when (val item = relationRecipesSection.getItem(i)) {
                is RecipeCardItem -> {
                    if (item.recipe.id == recipeId) {
                        item.recipe.isFavorite = favorite
                    }
                }

                else -> {
                    // nothing
                }
            }
        }
    }

    /**
     * Public entry point for showing a recipe; each call rebuilds the main section through
     * buildItems.
     */
    fun showRecipe(
        recipe: RecipeDto,
        cookingReports: CookingReportsDto?,
        paymentContext: PaymentContext?
    ) {
        buildItems(
            recipe = recipe,
            cookingReports = cookingReports,
            paymentContext = paymentContext
        )
    }

    /**
     * リロードを要求
     */
    fun removeAdUnit(target: AdUnitInfoDto) {
        // Scans only the main section, so ad rows in the related section are never reloaded here;
        // every main-section ad whose unit name matches is loaded again.
        for (i in 0 until mainSection.getItemCount()) {
            val item = mainSection.getItem(i)
            if (item is DfpAdGroupieItem) {
                if (item.ad.unit.unitName == target.unitName) {
                    item.ad.load()
                }
            }
        }
    }
}
