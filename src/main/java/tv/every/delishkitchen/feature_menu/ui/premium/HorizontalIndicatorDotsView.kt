/*
 * Draws one indicator dot per adapter item of a horizontal RecyclerView and highlights the dot for
 * the last visible item. setRecyclerView rebuilds the dots and installs a scroll listener, and
 * that listener calls refreshDots on every scroll. refreshDots reads the layoutManager and
 * dotViews that setRecyclerView fills, so setRecyclerView must run first.
 */
package tv.every.delishkitchen.feature_menu.ui.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.IngredientDividerBinding
import app.binding3.NestedLinearBinding
import app.res.R

class HorizontalIndicatorDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Divider views in adapter order, so dot i stands for item i; refreshDots relies on this index
     * match.
     */
    private val dotViews: ArrayList<View> = ArrayList()
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Set only in setRecyclerView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private val binding = NestedLinearBinding.bind(
        inflate(context, R.layout.nested_linear, this)
    )

    // Highlights the dot whose index matches the layout manager's current position.
    private fun refreshDots() {
        // Uses the last visible item, so with items 2 and 3 both partly on screen dot 3 is lit;
        // NO_POSITION (-1) matches no index and leaves every dot unselected.
        val currentPosition: Int = layoutManager.findLastVisibleItemPosition()
        dotViews.forEachIndexed { index, view ->
            view.setBackgroundResource(
                if (index == currentPosition) {
                    R.drawable.dot_selected
                } else {
                    R.drawable.dot_unselected
                }
            )
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        // Throws ClassCastException unless the list uses a LinearLayoutManager.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Clearing both the views and the list keeps repeated calls from stacking duplicate dots.
        binding.list.removeAllViews()
        dotViews.clear()
        // With no adapter the dots stay cleared and no scroll listener is installed.
        if (recyclerView.adapter != null) {
            val inflater = LayoutInflater.from(context)
            // The item count is read once, so the dots follow later adapter changes only if this
            // method is called again.
            for (i in 0 until recyclerView.adapter!!.itemCount) {
                val child = IngredientDividerBinding.bind(
                    inflater.inflate(R.layout.ingredient_divider, null)
                )
                dotViews.add(child.divider)
                binding.list.addView(
                    child.root,
                    LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                )
            }
            refreshDots()
            // Drops the listener from an earlier call so each scroll triggers one refresh.
            scrollListener?.let {
                recyclerView.removeOnScrollListener(it)
            }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    refreshDots()
                }
            }
            recyclerView.addOnScrollListener(scrollListener!!)
        }
    }
}
