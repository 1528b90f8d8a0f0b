/*
 * Shows the recipes of one tag id as a growing list, fetched PER_PAGE at a time. onViewCreated
 * sets up the RecyclerView and asks for the first page, and later pages are asked for through the
 * scroll listener's onLoadMore. load keeps two pieces of state: loading, which lets only one
 * request run at a time, and nextPage, which is the page to ask for, or 0 once the last page has
 * come. Each page is appended to recipes and announced to the adapter as an inserted range.
 */
package tv.every.delishkitchen.ui.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RecipeApi
import app.curation2.LoadMoreScrollListener
import app.util.RecipeViewerLauncher
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** The recipes of the event's tag, a page at a time; a tap opens the recipe viewer on them. */
class EventMoreRecipesFragment : Fragment() {

    companion object {
        private const val ARG_SELECTED_ID = "arg_selected_id"
        private const val PER_PAGE = 20

        fun newInstance(selectedId: Long) = EventMoreRecipesFragment().apply {
            arguments = Bundle().apply { putLong(ARG_SELECTED_ID, selectedId) }
        }
    }

    private val recipeApi: RecipeApi by inject()
    /**
     * recipes, nextPage and loading live on the fragment, not on the view, so a recreated view
     * reuses what was loaded and goes on from nextPage.
     */
    private val recipes = mutableListOf<RecipeDto>()
    private var nextPage = 1
    private var loading = false

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = recipes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_event_row, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = recipes[position].title
            holder.itemView.setOnClickListener {
                // The viewer gets a copy of the list as it is at the tap, with the row's position
                // read at the tap rather than at binding.
                startActivity(RecipeViewerLauncher.createRecipeViewerIntent(it.context, recipes.toList(), holder.bindingAdapterPosition))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_expert_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onLoadMore() = load()
        })
        load()
    }

    private fun load() {
        // Two scroll events in a row start only one request, and once nextPage is 0 nothing is
        // asked for again.
        if (loading || nextPage == 0) return
        loading = true
        // The coroutine runs in the view's lifecycle scope, so it ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = recipeApi.getRecipesByTag(requireArguments().getLong(ARG_SELECTED_ID), nextPage, PER_PAGE)
                val page = response.body()?.data?.recipes.orEmpty()
                // An empty or short page is the last one.
                nextPage = if (page.size < PER_PAGE) 0 else nextPage + 1
                // Example: a first page of 20 sets nextPage to 2 and inserts rows 0 to 19; a
                // second page of 7 sets it to 0 and inserts rows 20 to 26.
                val start = recipes.size
                recipes.addAll(page)
                adapter.notifyItemRangeInserted(start, page.size)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            } finally {
                // Cleared in finally, so a failed or cancelled request does not block every later
                // load.
                loading = false
            }
        }
    }
}
