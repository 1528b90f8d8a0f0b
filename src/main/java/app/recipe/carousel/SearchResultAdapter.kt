/*
 * Builds the search-result list as a stack of sections and fills it one page at a time through
 * appendRecipes. Each page adds recipe cards to the recipe section and, depending on device type,
 * premium and payment state and the running card count, mixes in popular-recipe blocks, a
 * related-keywords row and display ads. The recipes list mirrors every appended DTO so that
 * lookups and favorite or follow updates can reach them. clearAll resets the list before a new
 * search, and isFullSpanItem tells a grid which rows fill the whole width.
 */
package app.recipe.carousel

import ads.dfp.DfpAd
import ads.dfp.DfpAdGroupieItem
import android.content.Context
import app.config.AdUnitInfoProvider
import app.core.TextLinkHelper
import app.history2.CommonPrefs
import app.listener2.IndexListener
import app.listener2.RecipeActionListener
import app.listener2.RecipeClickListener
import app.menu.SearchType
import app.recipe.search.ListLayout
import app.ui.carousel.AdviceModel
import app.ui.carousel.ObviVioListViewModel
import app.ui.carousel.PopularRecipesItem
import app.ui.carousel.RecipeDoubleColumnItem
import app.ui.carousel.RecipeListItem
import app.ui.carousel.RecommendCaptionItem
import app.ui.carousel.RelatedKeywordsItem
import app.ui.carousel.SearchAddedItem
import util.ScreenUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.core.model.flyer.FlyerKeywordDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * A KoinComponent, so that CommonPrefs can be injected; the listeners passed in are handed on to
 * the items this adapter creates.
 */
class SearchResultAdapter(
    private val context: Context,
    private val searchType: SearchType,
    private val listType: ListLayout,
    private val listener: RecipeActionListener,
    private val carouselListener: RecipeClickListener,
    private val changeColumnSizeListener: IndexListener,
    private val onClickRemoveAdButtonListener: () -> Unit,
    private val relatedKeywordListener: (keyword: String, position: Int) -> Unit,
    private val onPopularRecipeClickListener: Listener
) : GroupAdapter<GroupieViewHolder>(), KoinComponent {
    /**
     * Holds every DTO passed to appendRecipes, in order; while it is empty, appendRecipes treats
     * the call as the first page since clearAll.
     */
    val recipes: MutableList<RecipeDto> = mutableListOf()

    private val headerSection = Section()
    private val topSection = Section()
    private val carouselSection = Section()
    private val keywordSection = Section()
    private val recipeSection = Section()
    private val footerSection = Section()

    /**
     * The order of these add calls fixes the order on screen, and adapter positions run across the
     * sections in this order.
     */
    init {
        add(headerSection)
        add(topSection)
        add(carouselSection)
        add(keywordSection)
        add(recipeSection)
        add(footerSection)
    }

    /**
     * Read only at the end of appendRecipes, where false together with an empty recipe section
     * shows SearchAddedItem.
     */
    var hasMore: Boolean = true

    /**
     * Injected lazily through Koin, on first use.
     */
    private val settings: CommonPrefs by inject()

    /**
     * True only on a phone, for a non-premium user, with at least 4 popular images and a non-blank
     * keyword, when index is a multiple of interval; for example interval 2, index 4 and 6 images
     * give true, while index 3 gives false.
     */
    private fun shouldInsertAd(
        index: Int,
        interval: Int,
        correctCount: Int
    ): Boolean {
        return (ScreenUtils.isTablet(context).not() &&
                settings.isPremium().not() &&
                (index % interval == 0) &&
                (correctCount >= 4) &&
                (searchKeyword.isBlank().not()))
    }

    /**
     * Counts only recipe cards and skips ads, popular blocks and keyword rows, so the numbers used
     * for placement stay unchanged when those items are inserted; it scans the whole section on
     * every call.
     */
    fun countRecipeItems(): Int {
        var count = 0
        for (i in 0 until recipeSection.itemCount) {
            val groupItem = recipeSection.getItem(i)
            val isRecipeItem = groupItem is RecipeListItem || groupItem is RecipeDoubleColumnItem
            if (isRecipeItem) {
                count++
            }
        }
        return count
    }

    /**
     * The footer is left holding a ObviVioListViewModel. The first appendRecipes after this
     * removes it, because recipes is empty at that point.
     */
    fun clearAll() {
        recipes.clear()
        headerSection.clear()
        topSection.clear()
        carouselSection.clear()
        keywordSection.clear()
        recipeSection.clear()
        footerSection.clear()
        footerSection.add(ObviVioListViewModel())
    }

    /**
     * Stays "-" until setResultCountText is called; appendRecipes copies it into the AdviceModel.
     */
    var resultCountText: String = "-"
        private set

    fun setResultCountText(count: Int) {
        // Caps the display at 200, so 199 gives "199" and 200 or 350 give "200+".
        resultCountText = if (count < 200) {
            count.toString()
        } else {
            "200+"
        }
    }

    /**
     * Replaced by the list of the latest carousel passed to appendRecipes, and kept when a call
     * has no carousel.
     */
    var recommendedRecipes: List<RecipeDto.RecipeWithRecommendCaption> = emptyList()
        private set

    var pendingItems: List<FlyerKeywordDto>? = null

    /**
     * Passed to ad targeting and shown, shortened, in popular-recipe blocks; while it is blank,
     * shouldInsertAd adds no popular blocks.
     */
    var searchKeyword: String = ""

    /**
     * Sets the flag on every matching DTO and on every caption item in the carousel. It then
     * reports a change over all positions, so bound views rebind.
     */
    fun updateFavorite(id: Long, enable: Boolean) {
        recipes.forEach {
            if (it.id == id) {
                it.isFavorite = enable
            }
        }
        (0 until carouselSection.itemCount)
            .map { carouselSection.getItem(it) }
            .filterIsInstance<RecommendCaptionItem>()
            .forEach { captionItem ->
                captionItem.updateFavorite(id, enable)
            }
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Same pattern for an advertiser's follow state; recipes without an advertiser are skipped by
     * the safe call.
     */
    fun updateAdvertiserFollowed(advertiserId: Long, followed: Boolean) {
        recipes.forEach { recipe ->
            if (recipe.advertiser?.id == advertiserId) {
                recipe.advertiser?.isFollowed = followed
            }
        }

        (0 until carouselSection.itemCount)
            .map { carouselSection.getItem(it) }
            .filterIsInstance<RecommendCaptionItem>()
            .forEach { captionItem ->
                captionItem.updateAdvertiserFollowed(advertiserId, followed)
            }
        notifyItemRangeChanged(0, itemCount)
    }

    fun appendRecipes(
        list: List<RecipeDto>,
        popularRecipeImages: List<String>, // for popular recipes
        carousel: RecipeDto.RecipesWithRecommendCaption? = null,
        relatedKeywords: List<String>? = null
    ) {
        // On the first page after clearAll, this removes the placeholder that clearAll left in the
        // footer.
        if (this.recipes.isEmpty()) {
            footerSection.clear()
        }
        // Cleared and rebuilt on each call, so the section holds exactly one AdviceModel with the
        // current count text.
        keywordSection.clear()
        keywordSection.add(
            AdviceModel(
                resultCountText = resultCountText,
                changeColumnSizeListener = changeColumnSizeListener
            )
        )

        // The carousel section is never cleared here, so each call that has a carousel adds
        // another caption item after the earlier ones.
        if (carousel != null) {
            carouselSection.add(
                RecommendCaptionItem(
                    carousel,
                    carouselListener
                )
            )

            val displayAdContext =
                (context.applicationContext as MainApplication).displayAdContext
            // The prompt counts as hidden only when displayAdContext exists and says not to show
            // it; a null context leaves it not hidden.
            val isPromptHidden =
                displayAdContext?.shouldShowPrompt() == false
            val paymentState = settings.getPaymentState()
            // A null payment state counts as no display ads.
            val shouldShowDisplayAds =
                paymentState?.shouldShowDisplayAds(ScreenUtils.isTablet(context)) == true

            if (shouldShowDisplayAds && !isPromptHidden) {
                val adValue = DfpAd(
                    unit = AdUnitInfoProvider().createSidebarAdUnitInfo(),
                    keyword = searchKeyword,
                    prWord = if (SearchType.companion.isPrWord(searchType)) searchKeyword else null
                )
                val groupieViewModel =
                    DfpAdGroupieItem(adValue, onClickRemoveAdButtonListener)
                carouselSection.add(groupieViewModel)
            }

            recommendedRecipes = carousel.recipesWithRecommendCaption
        }

        // A landscape tablet gives 4 columns and a portrait tablet 3; a phone takes the layout's
        // default count.
        val columnCount = if (ScreenUtils.isTablet(context) && ScreenUtils.isLandscape(context)) {
            4
        } else {
            if (ScreenUtils.isTablet(context)) {
                3
            } else {
                listType.defaultColumnCount()
            }
        }
        list.forEach { viewModel ->
            if (ScreenUtils.isTablet(context)) {
                recipeSection.add(RecipeListItem(viewModel, listener))
                if (countRecipeItems() == columnCount) {
                    if (relatedKeywords != null && relatedKeywords.isNotEmpty()) {
                        recipeSection.add(
                            RelatedKeywordsItem(
                                relatedKeywords,
                                relatedKeywordListener
                            )
                        )
                    }
                }
            } else {
                // RecipeDoubleColumnItem gets the card count before it is added, which is its
                // zero-based index among the cards; the third card gets 2.
                if (settings.isSearchResultColumn()) {
                    recipeSection.add(RecipeListItem(viewModel, listener))
                } else {
                    recipeSection.add(
                        RecipeDoubleColumnItem(
                            countRecipeItems(),
                            viewModel,
                            listener
                        )
                    )
                }

                // Called after each card is added, so with columnCount 2 a block can follow cards
                // 2, 4, 6 and so on; the block shows at most 6 images, and its row number is count
                // / columnCount, which is 2 after card 4.
                if (shouldInsertAd(
                        countRecipeItems(),
                        columnCount,
                        popularRecipeImages.size
                    )
                ) {
                    recipeSection.add(
                        PopularRecipesItem(
                            TextLinkHelper.ellipsize(
                                context,
                                searchKeyword,
                                10
                            ),
                            popularRecipeImages.take(6),
                            countRecipeItems() / columnCount,
                            onPopularRecipeClickListener
                        )
                    )
                }

                // The count only grows until clearAll, so this equals columnCount for a single
                // card, and one keyword row follows the first full row.
                if (countRecipeItems() == columnCount) {
                    if (relatedKeywords != null && relatedKeywords.isNotEmpty()) {
                        recipeSection.add(
                            RelatedKeywordsItem(
                                relatedKeywords,
                                relatedKeywordListener
                            )
                        )
                    }
                }

                // The ad conditions are checked again for every recipe; the ad item is built each
                // time but added only when the card count is a positive multiple of adInterval,
                // such as after cards 10 and 20 for an interval of 10.
                val displayAdContext =
                    (context.applicationContext as MainApplication).displayAdContext
                val isPromptHidden =
                    displayAdContext?.shouldShowPrompt() == false
                val paymentState = settings.getPaymentState()
                val shouldShowDisplayAds =
                    paymentState?.shouldShowDisplayAds(ScreenUtils.isTablet(context)) == true

                if (shouldShowDisplayAds && !isPromptHidden) {
                    val adValue = DfpAd(
                        unit = AdUnitInfoProvider().createLegacyAdUnitInfo(),
                        keyword = searchKeyword,
                        prWord = if (SearchType.companion.isPrWord(searchType)) searchKeyword else null
                    )

                    val groupieViewModel =
                        DfpAdGroupieItem(adValue, onClickRemoveAdButtonListener)
                    if (countRecipeItems() > 0 && countRecipeItems() % listType.adInterval() == 0) {
                        recipeSection.add(groupieViewModel)
                    }
                }
            }
        }

        // Appended after the items are built, so the emptiness check in the next call sees this
        // page.
        this.recipes.addAll(list)

        // The end marker is shown only when no more pages are expected and the recipe section
        // holds no item of any kind.
        if (!hasMore && recipeSection.itemCount == 0) {
            footerSection.add(SearchAddedItem())
        }
    }

    /**
     * Recipes share a row only as two-column cards on a phone or as single cards in a tablet's
     * grid; every other row takes the whole width.
     */
    fun isFullSpanItem(context: Context, position: Int): Boolean {
        val item = getItem(position)
        return if (ScreenUtils.isTablet(context)) item !is RecipeListItem else item !is RecipeDoubleColumnItem
    }

    /**
     * Returns the index in recipes by equality, or -1 when absent; it is not an adapter position,
     * because the sections hold other items too.
     */
    fun indexOfRecipe(recipe: RecipeDto): Int {
        return this.recipes.indexOf(recipe)
    }

    companion object
}
