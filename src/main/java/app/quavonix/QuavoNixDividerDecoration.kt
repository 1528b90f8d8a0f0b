/*
 * Reserves a gap above list items of two spacing view types and fills that gap with an opaque
 * light gray. getItemOffsets sets the gap height for each type, and onDraw paints a band of the
 * same height directly above each item. Both methods must use the same height for a type, or the
 * band and the gap will not line up. Other view types get no gap.
 */
package app.quavonix

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resid.ItemViewTypes
import util.ScreenUtils
import kotlin.math.round

/**
 * RecyclerViewにセクション区切り用の領域を挟み込みます。
 */
class QuavoNixDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The dp spacings are converted to pixels and rounded, so density 1.5 gives a 12px wide gap
     * and a 6px narrow gap.
     */
    private val density = ScreenUtils.getDensity(context)
    private val topSpacing = round(8 * density).toInt()
    private val bottomSpacing = round(4 * density).toInt()
    private val dividerPaint = Paint().apply {
        color = Color.argb(255, 243, 243, 243)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The layout manager can be null before one is attached; then viewType is null and the
        // item gets a zero offset.
        val viewType = parent.layoutManager?.getItemViewType(view)
        if (viewType != null && viewType == ItemViewTypes.WIDE_SPACING_ITEM) {
            outRect.set(0, topSpacing, 0, 0)
        } else if (viewType != null && viewType == ItemViewTypes.NARROW_SPACING_ITEM) {
            outRect.set(0, bottomSpacing, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This cast throws ClassCastException if the list uses a layout manager that is not a
        // LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager

        // Only attached children are visited, so bands are drawn just for items currently laid
        // out.
        parent.children.forEach { view ->
            val viewType = layoutManager.getItemViewType(view)
            if (viewType == ItemViewTypes.WIDE_SPACING_ITEM) {
                // The band is the full list width and ends at the item's top edge, with the
                // same height as that type's offset.
                val rect = Rect(
                    0,
                    view.top - topSpacing,
                    parent.width,
                    view.top
                )
                c.drawRect(rect, dividerPaint)
            } else if (viewType == ItemViewTypes.NARROW_SPACING_ITEM) {
                val rect = Rect(
                    0,
                    view.top - bottomSpacing,
                    parent.width,
                    view.top
                )
                c.drawRect(rect, dividerPaint)
            }
        }
    }
}
