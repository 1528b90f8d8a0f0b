/*
 * Shows paged RecipeDto rows in a RecyclerView, each drawn by a RecipeOnColumnListItemView built
 * in code. Every bound row gets both listeners. DIFF_CALLBACK lets the paged list work out which
 * rows changed when a new list arrives.
 */
package app.history

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.curation2.RecipeDetailListener
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView

/** The viewed recipes, one column row each: a tap on a row opens it, its heart toggles the favorite. */
class RecipeListAdapter(
    private val recipeClickListener: RecipeOnColumnListItemView.RecipeClickListener,
    private val selectedListener: RecipeDetailListener,
) : PagedListAdapter<RecipeDto, RecipeListAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(val view: RecipeOnColumnListItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RecipeOnColumnListItemView(parent.context)
        /**
         * A view built in code has no layout params of its own; these make each row span the
         * list's width and size its height to its content.
         */
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem yields null for a position whose page is not loaded yet; the row is then left as
        // it was.
        val recipe = getItem(position) ?: return
        holder.view.setRecipeClickListener(recipeClickListener)
        holder.view.bindRecipe(recipe, selectedListener)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecipeDto>() {
            // Rows match by recipe id. Contents are compared with ==, which calls
            // RecipeDto.equals, so any field difference redraws the row.
            override fun areItemsTheSame(oldItem: RecipeDto, newItem: RecipeDto) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RecipeDto, newItem: RecipeDto) = oldItem == newItem
        }
    }
}
