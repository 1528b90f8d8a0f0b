/*
 * Adds horizontal spacing between grid cells of one view type. RecyclerView calls getItemOffsets
 * for each child, and the decoration picks left and right insets from the cell's span index and
 * the grid's span count. The spacing is computed once, from screen density, when the decoration is
 * constructed.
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

class GridSpacingDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {

    private val density = ScreenUtils.getDensity(context)
    /**
     * This is 12 density units in pixels, rounded. For example, density 2.0 gives 24, so each
     * half-spacing is 12 by integer division.
     */
    private val spacingPx = round(12 * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Both casts require a GridLayoutManager and its LayoutParams; any other layout manager
        // throws here.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex

        val spanCount = layoutManager.spanCount
        // This holds the view type, not the adapter position. Views of other types leave outRect
        // unchanged.
        val position = layoutManager.getItemViewType(view)

        if (position == IdResources.meal_record_image_item) {
            // Edge spans get full spacing outside and give back half inside; other spans get half toward their nearer edge.
            when {
                spanIndex == 0 -> {
                    outRect.set(spacingPx, 0, -(spacingPx / 2), 0)
                }
                spanIndex == spanCount - 1 -> {
                    outRect.set(-(spacingPx / 2), 0, spacingPx, 0)
                }
                // With spanCount 4, span 1 falls below 2 and gets a left inset, while span 2 gets
                // a right one.
                spanIndex < spanCount / 2 -> {
                    outRect.set(spacingPx / 2, 0, 0, 0)
                }
                else -> {
                    outRect.set(0, 0, spacingPx / 2, 0)
                }
            }
        }
    }
}
