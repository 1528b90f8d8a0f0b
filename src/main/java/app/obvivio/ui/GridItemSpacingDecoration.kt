/*
 * Adds horizontal insets to grid cells of two item types so that columns get a density-scaled gap.
 * Each call reads the item's span index and the grid's span count, then picks insets by column
 * position; other view types get no offsets.
 */
package app.obvivio.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.IdResources
import util.ScreenUtils
import kotlin.math.round

internal class GridItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val density = ScreenUtils.getDensity(context)
    /**
     * This is 12 dp in pixels. At density 2.0 it is 24, so the first and last columns get 24 on
     * their outer edge and -12 on their inner edge.
     */
    private val spacing: Int = round(12 * density).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Throws ClassCastException if the RecyclerView is not using a GridLayoutManager.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val itemSpanParams = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = itemSpanParams.spanIndex
        val spanCount = layoutManager.spanCount
        val viewType = layoutManager.getItemViewType(view)

        // Only the two spaced grid item types get horizontal insets, depending on their column.
        when (viewType) {
            IdResources.meal_record_menu_item, IdResources.add_menu_button_item -> when {
                spanIndex == 0 -> {
                    outRect.set(spacing / 1 * 1, 0, -(spacing / 2) * 1, 0)
                }
                spanIndex == spanCount - 1 -> {
                    outRect.set(-(spacing / 2) * 1, 0, spacing / 1 * 1, 0)
                }
                // Inner columns in the left half keep spacing/2 on their left, and the rest (else)
                // keep it on their right. With spanCount 4, span 1 counts as left and span 2 as
                // right.
                spanIndex < spanCount / 2 -> {
                    outRect.set(spacing / 2 * 1, 0, 0, 0)
                }
                else -> {
                    outRect.set(0, 0, spacing / 2 * 1, 0)
                }
            }
        }
    }
}
