package app.recipe.search

import android.content.Context
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import campaign.CampaignRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.getIntValue
import constant.CampaignType
import app.menu.SearchSource
import constant.SearchType
import app.menu.SortOrder
import constant.TransitionLocation
import constant.TransitionSource
import databinding.FragmentSearchResultBinding
import filter.SearchFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.param.PremiumLandingPageParams
import app.recipe.carousel.SearchResultAdapter
import repository.FavoriteRepository
import repository.RecipeRepository
import router.Router
import searchitem.PremiumRecipeTileItem
import searchitem.RecipeRowItem
import searchitem.RecipeTileItem
import service.SettingsService
import service.UserService
import tracker.SearchTracker
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import util.ResponseHeaderUtils
import util.ScreenUtils

class SearchResultFragment : Fragment() {

    private val recipeRepository: RecipeRepository by inject()
    private val favoriteRepository: FavoriteRepository by inject()
    private val userService: UserService by inject()
    private val settingsService: SettingsService by inject()
    private val searchTracker: SearchTracker by inject()
    private val router: Router by inject()
    private val campaignRepository: CampaignRepository by inject()

    /**
     * Read once on first access. Later remote config updates are not seen by this fragment
     * instance.
     */
    private val isInReviewEnabled: Boolean by lazy {
        FirebaseRemoteConfig.getInstance().getBoolean("android_app_in_review_enable")
    }

    private val inReviewRemindInterval: Int by lazy {
        FirebaseRemoteConfig.getInstance().getIntValue("android_app_in_review_time_before_reminding")
    }

    private lateinit var binding: FragmentSearchResultBinding

    lateinit var adapter: SearchResultAdapter

    private var keyword: String = ""

    private var page = 1

    private var hasNext = false

    private var totalCount = 0

    private lateinit var searchType: SearchType

    /** Poster URLs of popular premium recipes shown alongside the recommendation results */
    private val popularPosterUrls = ArrayList<String?>()

    private var recommendCaptions: List<String> = emptyList()

    private var relatedKeywords: List<Any>? = null

    private var lastSearchFilter: SearchFilter? = null

    private var isScrollToTopPending = false

    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * With spanCount 2 on a tablet, two tiles share a row and every other item takes both spans.
     * On a phone, two RecipeRowItem entries share a row.
     */
    private fun createSpanSizeLookup(context: Context, spanCount: Int) =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // On tablets the recipe tiles share a row, elsewhere only the row items do
                if (ScreenUtils.isTablet(context)) {
                    val item = adapter.getItem(position)
                    return if (item is RecipeTileItem || item is PremiumRecipeTileItem) 1 else spanCount
                }
                return if (adapter.getItem(position) is RecipeRowItem) 1 else spanCount
            }
        }

    private fun observeSelectedFavoriteGroup(recipeId: Long, selectedGroup: LiveData<FavoriteGroupDto?>) {
        // The observer is bound to the view lifecycle. Each non-null group adds the recipe again,
        // and null emissions are ignored.
        selectedGroup.observe(viewLifecycleOwner) { group: FavoriteGroupDto? ->
            if (group != null) {
                favoriteRepository.addRecipeToGroup(recipeId, group)
            }
        }
    }

    private fun showCampaignLandingPage(campaignId: Int) {
        router.showPremiumLandingPage(
            requireContext(),
            PremiumLandingPageParams(
                source = TransitionSource.PROMO_CAMPAIGN.value,
                location = TransitionLocation.ACCOUNT_CAMPAIGN.value,
                campaignType = CampaignType.fromValue(campaignId).value
            )
        )
    }

    private suspend fun fetchNextPage(sortOrder: String, filter: SearchFilter) =
        withContext(Dispatchers.IO) {
            // The page counter is advanced before the request is sent, so it names the page just
            // requested, whether or not that call returns any data.
            page += 1
            recipeRepository.searchRecipes(
                keyword, page, 10, sortOrder,
                filter.category, filter.premiumOnly, filter.maxCookingTime,
                filter.annotations.map { it.id }, filter.sourceType
            )
        }

    private fun loadRecipes(sortOrder: String, filter: SearchFilter) {
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val relatedKeywordsDeferred = async(Dispatchers.IO) {
                recipeRepository.getRelatedKeywords(keyword)
            }
            val recipesDeferred = async(Dispatchers.IO) {
                recipeRepository.searchRecipes(
                    keyword, page, 10, sortOrder,
                    filter.category, filter.premiumOnly, filter.maxCookingTime,
                    filter.annotations.map { it.id }, filter.sourceType
                )
            }
            // Both requests were started before either await, so they run at the same time.
            // Awaiting the related keywords first only fixes the order in which the results are
            // read.
            val relatedKeywordsResponse = relatedKeywordsDeferred.await()
            relatedKeywords = relatedKeywordsResponse.data.relatedKeywords
            val recipesResponse = recipesDeferred.await()

            // Non-premium users get popular premium recipes mixed into the recommendation order
            if (!userService.isPremiumUser() && sortOrder == SortOrder.RECOMMENDATION.key) {
                val popularDeferred = async(Dispatchers.IO) {
                    recipeRepository.searchRecipes(
                        keyword, page, 10, SortOrder.PREMIUM_POPULAR.key,
                        filter.category, filter.premiumOnly, filter.maxCookingTime,
                        filter.annotations.map { it.id }, SearchSource.POPULAR_RECIPES_FOR_RECOMMEND.value
                    )
                }
                // The list is emptied only in this branch. For premium users or other sort orders,
                // addRecipes gets whatever the list held from an earlier load.
                popularPosterUrls.clear()
                val popularResponse = popularDeferred.await()
                if (popularResponse.f()) {
                    val popularRecipes = popularResponse.a()
                    if (popularRecipes != null) {
                        for (recipe in popularRecipes.data.recipes) {
                            popularPosterUrls.add(recipe.squareVideo.posterUrl)
                        }
                    }
                }
            }

            if (recipesResponse.f()) {
                hasNext = ResponseHeaderUtils.hasNext(recipesResponse)
                totalCount = ResponseHeaderUtils.totalCount(recipesResponse)
                searchTracker.trackSearch(
                    keyword, searchType.value, sortOrder, filter.category,
                    filter.maxCookingTime, filter.premiumOnly, totalCount, page, filter.annotations
                )
                // The count, keyword and next flag are set even when the response body is null.
                adapter.let {
                    it.setHasNext(hasNext)
                    it.setKeyword(keyword)
                    it.setTotalCount(totalCount)
                }
                val recipes = recipesResponse.a()
                if (recipes != null) {
                    // The adapter is cleared first so a new search replaces the old items instead
                    // of adding to them.
                    adapter.clear()
                    adapter.addRecipes(
                        recipes.data.recipes, popularPosterUrls, recommendCaptions,
                        relatedKeywordsResponse.data.relatedKeywords
                    )
                }
                lastSearchFilter = filter
            } else if (recipesResponse.b() == 404) {
                lastSearchFilter = null
                adapter.setTotalCount(0)
                adapter.clear()
            }

            // The pull-to-refresh spinner is stopped only after jumping back to the top.
            if (binding.swipeRefreshLayout.isRefreshing) {
                scrollToTop()
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (isScrollToTopPending) {
                isScrollToTopPending = false
                // The scroll is posted with a 100 ms delay instead of being run directly, so it
                // happens after the adapter updates above.
                Handler().postDelayed({ scrollToTop() }, 100L)
            }
        }
    }
}
