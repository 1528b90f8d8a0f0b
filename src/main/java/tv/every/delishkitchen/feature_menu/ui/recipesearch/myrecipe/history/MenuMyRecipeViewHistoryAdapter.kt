/*
 * Shows a paged list of recipes in a RecyclerView, one full-width column item view per row, built
 * in code instead of inflated from a layout. submitPages hands each new PagedList to the paging
 * adapter. The adapter diffs it against the current list with DIFF_CALLBACK and binds rows as
 * their pages arrive. Each bound row gets the same click listener, passed in at construction.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.myrecipe.history

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView

/** The picker's viewed recipes, one column row each; a tap on a row goes to the listener. */
class MenuMyRecipeViewHistoryAdapter(
    private val context: Context,
    private val recipeClickListener: RecipeOnColumnListItemView.RecipeClickListener,
) : PagedListAdapter<RecipeDto, MenuMyRecipeViewHistoryAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(val view: RecipeOnColumnListItemView) : RecyclerView.ViewHolder(view)

    fun submitPages(pages: PagedList<RecipeDto>) = submitList(pages)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RecipeOnColumnListItemView(context)
        /**
         * Width fills the list and height follows the content; the params are set here because the
         * view is created without a parent to inflate against.
         */
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem is null for a placeholder whose page has not loaded yet, so the row is skipped
        // and bound later when that item is reported as changed.
        val recipe = getItem(position) ?: return
        holder.view.bindRecipe(recipe)
        holder.view.setRecipeClickListener(recipeClickListener)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecipeDto>() {
            // Rows are matched by recipe id, so an edited recipe keeps its row; RecipeDto equality
            // then decides whether that row is rebound.
            override fun areItemsTheSame(oldItem: RecipeDto, newItem: RecipeDto) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RecipeDto, newItem: RecipeDto) = oldItem == newItem
        }
    }
}
