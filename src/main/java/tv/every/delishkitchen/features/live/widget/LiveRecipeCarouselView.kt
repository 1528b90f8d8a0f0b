/*
 * Shows recipes in a horizontal RecyclerView carousel and reports taps through
 * RecipeSelectedListener. Assigning recipes builds the layout manager and adapter once. After
 * that, new lists are stored but not passed to the adapter. addRecipe and setVisibility need the
 * binding, and addRecipe also needs the adapter to exist, so both depend on the init and recipes
 * steps having run first.
 */
package tv.every.delishkitchen.features.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import live2.RecipeCarouselAdapter
import app.live.binding.LiveRecipeCarouselBinding
import app.livechat.LayoutIds2
import tv.every.delishkitchen.core.model.live.Recipe

class LiveRecipeCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Stays uninitialized in edit mode, so any member that reads it must not run there.
     */
    private lateinit var binding: LiveRecipeCarouselBinding

    var recipes: List<Recipe>? = null
        set(value) {
            // A null assignment is ignored and keeps the previous list.
            value?.let {
                field = it
                setupAdapter()
            }
        }

    var listener: RecipeSelectedListener? = null

    init {
        if (isInEditMode) {
            LayoutInflater.from(context)
                .inflate(LayoutIds2.liveRecipeCarousel, this, true)
        } else {
            binding = LiveRecipeCarouselBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }
    }

    private fun setupAdapter() {
        recipes?.let { recipes ->
            if (binding.recyclerView.adapter != null) {
                return
            }

            val mLayoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            binding.recyclerView.layoutManager = mLayoutManager
            binding.recyclerView.setHasFixedSize(true)
            // The listener is read at each tap, so setting it after the adapter exists still takes
            // effect.
            val adapter = RecipeCarouselAdapter { recipe ->
                listener?.onRecipeSelected(recipe)
            }
            adapter.setRecipes(recipes)
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * The cast throws if recipes was never set, because the adapter is then null.
     */
    fun addRecipe(recipe: Recipe) {
        (binding.recyclerView.adapter as RecipeCarouselAdapter).updateFavorite(recipe)
    }

    fun setOnLiveRecipeCarouselListener(listener: RecipeSelectedListener) {
        this.listener = listener
    }

    /**
     * An overload taking a Boolean, separate from View.setVisibility(Int). Every call also scrolls
     * back to the first recipe.
     */
    fun setVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
        binding.recyclerView.scrollToPosition(0)
    }

    interface RecipeSelectedListener {
        fun onRecipeSelected(recipe: Recipe)
    }
}
