/*
 * Adds a fixed top gap above RecyclerView rows of certain view types and paints an opaque band for
 * most of those types. getItemOffsets reserves the space. onDraw, which runs before the rows
 * themselves are drawn, either fills that space or paints a strip further up.
 */
package recipedetail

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
import app.res.LayoutIds
import util.ScreenUtils
import kotlin.math.round

class SectionSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density: Float = ScreenUtils.getDensity(context)
    /**
     * Eight dp is rounded to whole pixels, so at density 2.75 this is round(22.0) = 22 px.
     */
    private val spacing: Int = round(SPACE_DP * density).toInt()
    private val paint = Paint()
        .apply {
            color = Color.argb(0xFF, 0xF4, 0xF4, 0xF4)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A missing layout manager gives a null view type and so no offset. spacingOnly gets the
        // gap, but onDraw paints nothing for it.
        when (parent.layoutManager?.getItemViewType(view)) {
            LayoutIds.bandAboveMarginFirst,
            LayoutIds.spacingOnly,
            LayoutIds.bandAboveMarginSecond,
            LayoutIds.bandAboveMarginThird,
            LayoutIds.bandAtTopFirst,
            LayoutIds.bandAtTopThird,
            LayoutIds.bandAtTopSecond -> outRect.set(0, spacing, 0, 0)
            else -> outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Unlike getItemOffsets, this cast assumes a LinearLayoutManager and throws for any other
        // layout manager or for none.
        val layoutManager = parent.layoutManager as LinearLayoutManager

        for (child in parent.children) {
            val viewType = layoutManager.getItemViewType(child)
            val top = child.top.toFloat()

            when (viewType) {
                LayoutIds.bandAboveMarginFirst -> {
                    // The band sits 24 dp above the row rather than in its own inset. At density 2
                    // with top 500 it spans 500 - 48 - 16 = 436 to 452.
                    val pos = top - round(INTERVAL * density) - spacing
                    val hei = top - round(INTERVAL * density)
                    canvas.drawRect(RectF(0f, pos, parent.width.toFloat(), hei), paint)
                }
                LayoutIds.bandAboveMarginSecond -> {
                    val pos = top - round(INTERVAL * density) - spacing
                    val hei = top - round(INTERVAL * density)
                    canvas.drawRect(RectF(0f, pos, parent.width.toFloat(), hei), paint)
                }
                LayoutIds.bandAboveMarginThird -> {
                    val pos = top - round(INTERVAL * density) - spacing
                    val hei = top - round(INTERVAL * density)
                    canvas.drawRect(RectF(0f, pos, parent.width.toFloat(), hei), paint)
                }
                LayoutIds.bandAtTopFirst, LayoutIds.bandAtTopSecond -> {
                    // These types paint exactly the reserved inset, from spacing pixels above the
                    // row's top down to that top.
                    val rectPos = child.top - spacing
                    canvas.drawRect(Rect(0, rectPos, parent.width, child.top), paint)
                }
                LayoutIds.bandAtTopThird -> {
                    val pos = child.top - spacing
                    val hei = child.top.toFloat()
                    val rect = RectF(0f, pos.toFloat(), parent.width.toFloat(), hei)
                    canvas.drawRect(rect, paint)
                }
            }
        }
    }

    companion object {
        private const val SPACE_DP = 8
        private const val INTERVAL = 24f
    }
}
