/*
 * Lists a category's recipes in a RecyclerView, one page at a time, and keeps the list in step
 * with category changes and favorite events. onViewCreated reads the ids from the arguments,
 * builds the adapter and calls loadFirstPage. loadFirstPage fetches the category and the articles,
 * then passes the first page request to loadRecipes; the scroll listener later passes next-page
 * requests to the same method. All loads run in the view's lifecycle scope and share page,
 * hasMore, loading and loadGeneration. setSearchArgs may be called before or after the view
 * exists.
 */
package app.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.FavoriteApi
import app.api.RecipeApi
import app.config.BaseFragment
import app.curation2.LoadMoreScrollListener
import app.event.EventRelay
import app.event.FavBusEvent
import app.listener2.RecipeActionListener
import app.logging.AnalyticsTracker
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenTab
import app.param.PremiumLandingPageParams
import app.repository.RecommendRepository
import com.squareup.otto.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import navigation.AppRouter
import network.hasNextPage
import retrofit2.Response
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.favorite.PutFavorite
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.search.GetCategoryDto
import tv.every.delishkitchen.core.model.search.RecommendArticle

/**
 * The recipes of the selected category, five a page and more on scrolling, with the category's
 * recommended articles among them and its child categories above them. CategoryTopFragment puts it
 * into its content container.
 */
class CategoryContentFragment : BaseFragment(), RecipeActionListener {

    /**
     * onViewCreated reads back the ids written here. The 'from' label is written only here;
     * setSearchArgs leaves it as it was.
     */
    companion object {
        /** The keys are CategoryTopFragment's, which hands on its own arguments. */
        fun newInstance(
            parentId: Long,
            selectedId: Long,
            from: ScreenTab,
            searchType: String,
            isPremium: Boolean,
        ): CategoryContentFragment = CategoryContentFragment().apply {
            arguments = Bundle().apply {
                putLong("arg_parent_id", parentId)
                putLong("arg_selected_id", selectedId)
                putString("arg_category_from", from.label)
                putString("arg_search_type", searchType)
                putBoolean("arg_is_premium", isPremium)
            }
        }
    }

    /**
     * Each dependency is created on first access under a lock and then kept.
     */
    val analyticsTracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SearchInjectLazyC(this, null, null))
    val appRouter: AppRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SearchInjectLazyD(this, null, null))
    val recipeApi: RecipeApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, RecipeApiInjector(this, null, null))
    val favoriteApi: FavoriteApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FavoriteApiInjector(this, null, null))
    val recommendRepository: RecommendRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, RecommendRepositoryInjector(this, null, null))

    /** The category whose recipes are listed: the selected child category. */
    var categoryId: Long = 0L
    private var parentId: Long = 0L

    /** The last page requested; SearchLoadNextPageCoroutine advances it. */
    var page: Int = 1
    /**
     * Cleared by a response with no next page; while it is false, scrolling requests nothing more.
     * Each first-page load sets it to true again.
     */
    private var hasMore = true
    /**
     * Stays set for the whole of a request, so repeated scroll callbacks near the end of the list
     * start at most one next-page load.
     */
    private var loading = false
    /** Advanced by each first-page load, so that the requests of an earlier category are dropped. */
    private var loadGeneration = 0
    /**
     * All recipes loaded for the current category, in order. onRecipeSelected gives the router a
     * copy, and setSearchArgs empties it together with the adapter.
     */
    private val recipes = mutableListOf<RecipeDto>()
    /**
     * Assigned in onViewCreated and must not be read before then, which is why setSearchArgs stops
     * when there is no view.
     */
    private lateinit var adapter: SearchResultsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_category_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments, so the
        // fragment has to be created through newInstance.
        val args = requireArguments()
        parentId = args.getLong("arg_parent_id")
        categoryId = args.getLong("arg_selected_id")
        adapter = SearchResultsAdapter(requireContext(), this, parentId, categoryId, false, SearchRemoveAdRef(this))
        val layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.category_content_recycler_view)!!.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
                override fun onLoadMore() {
                    // Next pages pass no articles. The guard stops a second request while one is
                    // in flight and stops after the last page.
                    if (hasMore && !loading) loadRecipes(SearchLoadNextPageCoroutine(this@CategoryContentFragment)::invoke, null)
                }
            })
        }
        loadFirstPage()
    }

    /** CategoryTopFragment's menu picked another category: the list starts again from page 1. */
    fun setSearchArgs(parentId: Long, selectedId: Long, searchType: String, isPremium: Boolean) {
        // The ids go into the fields and the arguments first, so a view created later loads the
        // new category. With no view there is no adapter to clear, and onViewCreated will start
        // the load.
        this.parentId = parentId
        categoryId = selectedId
        arguments?.apply {
            putLong("arg_parent_id", parentId)
            putLong("arg_selected_id", selectedId)
            putString("arg_search_type", searchType)
            putBoolean("arg_is_premium", isPremium)
        }
        if (view == null) return
        // The old rows are removed before loadFirstPage, because its recipes are appended to
        // whatever the adapter and the list still hold.
        adapter.clearRecipes()
        recipes.clear()
        loadFirstPage()
    }

    private fun loadFirstPage() {
        page = 1
        hasMore = true
        // No next page is asked for until the first one is in.
        loading = true
        // Example: a load for category A takes generation 1; picking B raises it to 2, so A's late
        // category, articles or recipes fail the comparison and are dropped.
        val generation = ++loadGeneration
        viewLifecycleOwner.lifecycleScope.launch {
            // The category names the screen and lists its child categories above the recipes; a
            // failure leaves both as they were.
            try {
                val category = withContext(Dispatchers.IO) {
                    SearchFavoriteCountCoroutine(this@CategoryContentFragment)(this) as GetCategoryDto
                }.data.category
                if (generation != loadGeneration) return@launch
                // activity is null once the fragment is detached, and the title is then left as it
                // is.
                activity?.title = category.name
                // Old child categories are cleared first, so repeated loads do not stack them.
                adapter.clearCategories()
                adapter.setSearchId(categoryId)
                adapter.addCategories(category.children)
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
            // The articles are optional: the recipes are listed without them when they fail.
            val articles = try {
                @Suppress("UNCHECKED_CAST")
                SearchLoadLocalScope(this@CategoryContentFragment)(this) as List<RecommendArticle>?
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
                null
            }
            if (generation != loadGeneration) return@launch
            loadRecipes(SearchLoadRemoteScope(this@CategoryContentFragment)::invoke, articles)
        }
    }

    /**
     * request runs in the launched coroutine's scope and must return a Response<GetRecipesDto>.
     * articles is non-null only for the first page.
     */
    private fun loadRecipes(request: suspend (kotlinx.coroutines.CoroutineScope) -> Any?, articles: List<RecommendArticle>?) {
        loading = true
        // Captured so that a response arriving after a category change is ignored and does not
        // clear loading for the newer load.
        val generation = loadGeneration
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                val response = request(this) as Response<GetRecipesDto>
                if (generation != loadGeneration) return@launch
                // A missing body counts as an empty page; hasNextPage alone decides whether
                // scrolling may ask for more.
                val list = response.body()?.data?.recipes.orEmpty()
                hasMore = response.hasNextPage()
                adapter.setHasMore(hasMore)
                recipes.addAll(list)
                adapter.addRecipesWithAds(list, articles?.let { Pair(it, SearchItemListener(this@CategoryContentFragment)) }, true)
                // The footer is added only when the whole list is still empty after this page,
                // that is, when the category has no recipes.
                if (recipes.isEmpty()) adapter.addFooter()
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            } finally {
                if (generation == loadGeneration) loading = false
            }
        }
    }

    override fun onRecipeSelected(recipeDto: RecipeDto) {
        // A copy of the loaded list, so pages appended later do not change what the router
        // received. indexOf gives the position of the first equal recipe.
        val list = recipes.toList()
        appRouter.routeToRecipes(requireContext(), list, list.indexOf(recipeDto), false)
    }

    override fun onAdvertiserClick(advertiserDto: AdvertiserDto) {
        appRouter.routeToBrandPage(requireContext(), advertiserDto, false, null, false, false, null, null)
    }

    /** The favorite button: a favorite recipe is removed, any other added. */
    override fun onRecipeIndexChanged(recipeDto: RecipeDto, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A recipe already marked favorite is handed to SearchAddFavoriteScope, and nothing
            // more is done here.
            if (recipeDto.isFavorite) {
                SearchAddFavoriteScope(recipeDto, this@CategoryContentFragment)(this)
                return@launch
            }
            try {
                // The event is posted only after the API call returns. On failure nothing is
                // posted, so the adapter keeps its old state.
                withContext(Dispatchers.IO) { favoriteApi.addFavorite(PutFavorite(recipeDto.id)) }
                EventRelay.bus.post(FavBusEvent("GROBAL_FAV_REGISTER", recipeDto.id, recipeDto.primaryCategory, true, recipeDto.title))
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    fun onClickRemoveAdButton() {
        // The landing page parameters carry the parent and selected category ids, the ad popup
        // category and the category search screen key.
        appRouter.openLoginWith(
            requireContext(),
            PremiumLandingPageParams(PopupCategory.AD.value, null, null, null, ScreenKey.CATEGORY_SEARCH.key, null, null, null, parentId, categoryId, null, null, null, null, null, null, null)
        )
    }

    @Subscribe
    fun onFavoriteChanged(event: FavBusEvent) {
        // Only favorite events are applied, and only while the view, and with it the adapter,
        // exists.
        if (event.type != "GROBAL_FAV_REGISTER" || view == null) return
        adapter.updateFavorite(event.recipeId, event.isFavorite)
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so events posted while the fragment is paused are not
        // received here.
        EventRelay.bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        // Unregistered in onPause, the counterpart of onResume, so each registration is paired
        // with exactly one unregistration.
        EventRelay.bus.unregister(this)
    }
}
