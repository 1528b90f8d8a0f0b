/*
 * Sets spacing for two-column recipe items and reserves and paints a grey divider under
 * single-column items. Offsets are chosen by the view's item view type, which here is a layout
 * resource id. For double-column items, the position comes from RecipeDoubleColumnItem and the
 * count from SearchResultAdapter.countRecipeItems. onDraw requires a LinearLayoutManager or a
 * subclass of it.
 */
package app.ui.carousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.carousel.SearchResultAdapter
import util.ScreenUtils
import com.xwray.groupie.GroupieViewHolder
import kotlin.math.round
import tv.every.delishkitchen.R

class RecipeGridDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {
    /**
     * Pixel sizes are computed once from density. With density 2.0: dividerHeight 2, lineHeight 8,
     * lineRight 8, lineColumnRight 16, lineColumnLeftMargin 16.
     */
    private val density = ScreenUtils.getDensity(context)
    private val dividerHeight = round(1 * density).toInt()
    private val lineHeight = round(4 * density).toInt()
    private val lineRight = round(4 * density).toInt()
    /**
     * Outer column edges get 4dp plus lineRight, doubling the side spacing at the grid's edges.
     */
    private val lineColumnRight = round(4 * density).toInt() + lineRight
    private val lineColumnLeftMargin = round(4 * density).toInt() + lineRight
    /**
     * Top offset for first-row items; at 0 the first row sits flush with the top.
     */
    private var lineTop = 0
    private val dividerPaint = Paint().apply {
        color = Color.argb(255, 244, 244, 244)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Even positions are the left column and odd positions the right, which assumes exactly two
     * columns with positions counted from the first recipe item.
     */
    private fun isEvenColumn(position: Int): Boolean = position % 2 == 0

    private fun isOddColumn(position: Int): Boolean = position % 2 == 1

    /**
     * Positions 0 and 1 make up the first row.
     */
    private fun isFirstRow(position: Int): Boolean = position < 2

    private fun isValidIndex(
        position: Int,
        count: Int,
    ): Boolean = position != RecyclerView.NO_POSITION && position in 0 until count

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (parent.layoutManager?.getItemViewType(view)) {
            R.layout.layout_recipe_double_column_list -> {
                val adapter = parent.adapter as? SearchResultAdapter
                // If the adapter is not a SearchResultAdapter, the count is 0, so no position is
                // valid and every offset is zero.
                val numberOfItems = adapter?.countRecipeItems() ?: 0
                val position = parent.getChildViewHolder(view).let {
                    (it as GroupieViewHolder).item as? RecipeDoubleColumnItem
                }?.position

                if (position != null) {
                    // Even positions get the wider left margin, odd positions the wider right margin
                    when (isValidIndex(position, numberOfItems)) {
                        true -> {
                            // Example at density 2: position 0 gets (16, 0, 8, 8) and position 3
                            // gets (8, 8, 16, 8).
                            outRect.set(
                                if (isEvenColumn(position)) lineColumnLeftMargin else lineRight,
                                if (isFirstRow(position)) lineTop else lineHeight,
                                if (isOddColumn(position)) lineColumnRight else lineRight,
                                lineHeight,
                            )
                        }

                        false -> {
                            outRect.set(0, 0, 0, 0)
                        }
                    }
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }

            R.layout.layout_recipe_single_column_list_item -> {
                // Reserves dividerHeight below the item; onDraw paints the divider into this gap.
                outRect.set(0, 0, 0, dividerHeight)
            }

            else -> {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    // Draws a divider below each single-column list item
    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Throws ClassCastException if the layout manager is not a LinearLayoutManager or a
        // subclass.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        for (child in parent.children) {
            when (layoutManager.getItemViewType(child)) {
                R.layout.layout_recipe_single_column_list_item -> {
                    // Spans the full parent width starting at the child's bottom, filling exactly
                    // the gap reserved in getItemOffsets.
                    c.drawRect(
                        RectF(
                            0f,
                            child.bottom.toFloat(),
                            parent.width.toFloat(),
                            child.bottom.toFloat() + dividerHeight,
                        ),
                        dividerPaint,
                    )
                }
            }
        }
    }
}
