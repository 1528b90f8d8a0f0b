/*
 * Reserves extra space below certain rows of a RecyclerView and paints into that space.
 * getItemOffsets and onDraw switch on the same view types, and the cases treat those types as
 * layout resource ids, so the gap one reserves is the gap the other fills. Chip and section-start
 * rows get a dashed horizontal line. Keyword rows get a solid band that starts at leftInset.
 * Drawing happens in onDraw, so it lies beneath the item views.
 */
package app.recipe2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.param.R
import util.ScreenUtils

internal class TrendItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    // Dimension
    private val resources = context.resources
    /**
     * Scale factor that turns dp values into pixels below; for example, at density 3, 24dp becomes
     * 72px.
     */
    private val density = ScreenUtils.getDensity(context)
    /**
     * Left edge of each keyword band in onDraw; the band runs from here to the parent's right
     * edge.
     */
    private val leftInset = resources.getDimensionPixelSize(R.dimen.left_inset)
    /**
     * Serves both as the bottom offset of keyword rows and as the height of the band drawn there,
     * so the band exactly fills the reserved gap.
     */
    private val bottomSpacing = resources.getDimensionPixelSize(R.dimen.bottom_spacing)

    /**
     * Feeds only separatorPaint; the dashed line's paint sets its own fixed ARGB colour instead.
     */
    private val dividerColor = ContextCompat.getColor(context, R.color.divider)
    /**
     * Rounded to the nearest pixel: density 2.75 gives Math.rint(2.75) = 3.
     */
    private val dividerHeight = Math.rint((1 * density).toDouble()).toInt()
    /**
     * Stroke paint for the section line: 1dp thick, dashed as 2dp on and 6dp off from phase 0.
     */
    private val dividerPaint = Paint().apply {
        color = Color.argb(255, 209, 209, 214)
        style = Paint.Style.STROKE
        strokeWidth = 1 * density
        pathEffect = DashPathEffect(floatArrayOf(2 * density, 6 * density), 0f)
        isAntiAlias = true
    }
    /**
     * Reused for every section row; onDraw resets it before building each line, so segments from
     * earlier children don't pile up.
     */
    private val dashPath = Path()

    /**
     * Together with dividerHeight this forms the bottom offset of section rows; density 3 gives 3
     * + 72 = 75px.
     */
    private val sectionSpacing = Math.rint((24 * density).toDouble()).toInt()
    /**
     * Keeps Paint's default fill style, so drawRect paints a solid band rather than an outline.
     */
    private val separatorPaint = Paint().apply {
        color = dividerColor
        isAntiAlias = true
    }

    // region overrides
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast needs a LinearLayoutManager; any other layout manager, or none, makes it throw.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        when (layoutManager.getItemViewType(view)) {
            // 區段之間留白並畫虛線來做類似帶狀區塊的效果
            R.layout.section_start, R.layout.chips -> {
                outRect.set(0, 0, 0, dividerHeight + sectionSpacing)
            }
            // 搜尋紀錄的每個關鍵字底下留出分隔線的空間
            R.layout.keyword -> {
                outRect.set(0, 0, 0, bottomSpacing)
            }
            // 不做改變
            else -> {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    /**
     * Visits only children that are currently attached; rows of any other type draw nothing.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as LinearLayoutManager
        parent.children.forEach { child ->
            when (layoutManager.getItemViewType(child)) {
                R.layout.section_start, R.layout.chips -> {
                    dashPath.reset()
                    // The line runs 16dp in from each side, Math.rint((24 * density).toDouble()) below the child,
                    // which equals sectionSpacing, so it lands in the gap reserved by
                    // getItemOffsets.
                    dashPath.moveTo(Math.rint((16 * density).toDouble()).toFloat(), child.bottom.toFloat() + Math.rint((24 * density).toDouble()).toFloat())
                    dashPath.lineTo(parent.width.toFloat() - Math.rint((16 * density).toDouble()).toFloat(), child.bottom.toFloat() + Math.rint((24 * density).toDouble()).toFloat())
                    c.drawPath(dashPath, dividerPaint)
                }
                R.layout.keyword -> {
                    // A new Rect spans the bottomSpacing gap under the child.
                    c.drawRect(Rect(leftInset, child.bottom, parent.width, child.bottom + bottomSpacing), separatorPaint)
                }
            }
        }
    }
    // endregion
}
