/*
 * Lists the search results for one keyword and one sort key, PER_PAGE at a time, and restarts the
 * list when the sort changes. onViewCreated builds one tab per SortOrder and selects the tab whose
 * key matches the sort from the arguments; it then sets up the list and asks for the first page. A
 * chosen tab goes through onSortSelected, which either sends the user to the premium page or posts
 * the new sort key on the event bus. The list itself restarts only when updateSortType is called.
 * load guards with loading and nextPage, and uses generation to drop answers that belong to a list
 * already restarted.
 */
package tv.every.delishkitchen.ui.keyword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RecipeApi
import app.curation2.LoadMoreScrollListener
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.RecipesBusEvent
import app.event.StringBusEvent
import app.history2.CommonPrefs
import app.menu.FavoriteCampaignKind
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenTab
import app.menu.SearchSource
import app.menu.SortOrder
import app.param.PremiumLandingPageParams
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import logging.ErrorLogger
import navigation.AppRouter
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.constant.ActionConstants
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * The recipes found for KeywordActivity's keyword in the chosen sort, a page at a time. A sort tab
 * tells the activity of the new sort, a tapped recipe hands the list to it, and scrolling hides its
 * keyboard.
 */
class KeywordFragment : Fragment() {

    companion object {
        private const val ARG_KEYWORD = "arg_keyword"
        private const val ARG_SORT_TYPE = "arg_sort_type"
        private const val PER_PAGE = 20

        fun instance(keyword: String?, from: ScreenTab, sortType: String) = KeywordFragment().apply {
            arguments = Bundle().apply {
                // A null keyword is stored as an empty string, so the keyword property's non-null
                // assertion holds for fragments made here.
                putString(ARG_KEYWORD, keyword.orEmpty())
                putString(ARG_SORT_TYPE, sortType)
            }
        }
    }

    private val recipeApi: RecipeApi by inject()
    private val commonPreference: CommonPrefs by inject()
    private val router: AppRouter by inject()
    private val keyword by lazy { requireArguments().getString(ARG_KEYWORD)!! }
    private lateinit var sortType: String
    private val recipes = mutableListOf<RecipeDto>()
    private var nextPage = 1
    private var loading = false
    /**
     * generation goes up by one on each restart; a load remembers the value it started under and
     * acts on its answer only while that value is unchanged.
     */
    private var generation = 0
    private lateinit var tabs: TabLayout

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = recipes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_event_row, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = recipes[position].title
            holder.itemView.setOnClickListener {
                // The tapped recipe is handed on through the bus with a copy of the whole list and
                // the row's position at the tap.
                EventRelay.bus.post(RecipesBusEvent(ActionConstants.actionTapRecipe(), recipes.toList(), holder.bindingAdapterPosition))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_keyword, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sortType = requireArguments().getString(ARG_SORT_TYPE)!!
        tabs = view.requireViewById(R.id.sort_tabs)
        // The tabs are added before the listener, so preselecting the current sort does not fire
        // onSortSelected.
        SortOrder.values().forEach { tabs.addTab(tabs.newTab().setText(it.label).setTag(it), it.key == sortType) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onSortSelected(tab.tag as SortOrder)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Only the start of a drag hides the keyboard, not every scroll step.
                    EventRelay.bus.post(FlyerViewerEvent(ActionConstants.actionHideKeyboard()))
                }
            }

            override fun onLoadMore() = load()
        })
        load()
    }

    /** Popular order is for premium members: others are shown the premium page and keep their order. */
    private fun onSortSelected(order: SortOrder) {
        if (order == SortOrder.PREMIUM_POPULAR && !commonPreference.isPremium()) {
            // Selecting the tab of the current sort again fires onSortSelected with an order whose
            // key equals sortType, so that call ends without posting anything.
            tabs.getTabAt(SortOrder.values().indexOfFirst { it.key == sortType })?.select()
            router.openLoginWith(
                requireContext(),
                PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.value, null, null, null, ScreenKey.RANKING_SEARCH.key, FavoriteCampaignKind.POPULAR_SEARCH.value, null, null, null, null, keyword, null, null, null, null, null, null)
            )
            return
        }
        // Picking the tab of the sort already shown posts nothing.
        if (order.key != sortType) EventRelay.bus.post(StringBusEvent(ActionConstants.actionChangeSort(), order.key))
    }

    /** The list starts again from its first page in the new order. */
    fun updateSortType(sortType: String) {
        this.sortType = sortType
        val count = recipes.size
        recipes.clear()
        // count is taken before clear, so the adapter is told of every removed row.
        adapter.notifyItemRangeRemoved(0, count)
        nextPage = 1
        // Raising generation makes any page still in flight for the old sort be dropped when it
        // arrives, and clearing loading lets the first page of the new sort start at once instead
        // of waiting for that page.
        generation++
        loading = false
        load()
    }

    private fun load() {
        if (loading || nextPage == 0) return
        loading = true
        // sort and gen are captured so that the answer can be checked against the state at the
        // time of the request.
        val sort = sortType
        val gen = generation
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = recipeApi.searchRecipes(keyword, nextPage, PER_PAGE, sort, "", false, 0, emptyList(), SearchSource.SEARCH.id)
                val page = response.body()?.data?.recipes.orEmpty()
                // A sort changed meanwhile has started the list again: this page is dropped.
                if (sort != sortType || gen != generation) return@launch
                // An empty or short page is the last one.
                nextPage = if (page.size < PER_PAGE) 0 else nextPage + 1
                val start = recipes.size
                recipes.addAll(page)
                adapter.notifyItemRangeInserted(start, page.size)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            } finally {
                // Example: page 3 of one sort is in flight under gen 0 when updateSortType raises
                // generation to 1 and starts page 1 of the new sort. Page 3's answer is dropped
                // and its finally leaves loading alone, so the new sort's request stays the only
                // one running.
                if (gen == generation) loading = false
            }
        }
    }
}
