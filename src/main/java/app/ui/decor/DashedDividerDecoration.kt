/*
 * Draws a dashed horizontal line along the top edge of every visible RecyclerView child except the
 * one at adapter position 0. The line is inset by startInset on both sides. The paint and path are
 * built once, and the path is reset and reused for each child on every draw pass.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.res.DimenIds

class DashedDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
  private val startInset: Int = context.resources.getDimensionPixelSize(DimenIds.startInset)
  private val dividerHeight: Int = context.resources.getDimensionPixelSize(DimenIds.strokeWidth)

  private val dashPaint: Paint = Paint().apply {
    color = ContextCompat.getColor(context, ColorIds.dividerColor)
    style = Paint.Style.STROKE
    strokeWidth = dividerHeight.toFloat()
    pathEffect = DashPathEffect(
      floatArrayOf(
        context.resources.getDimensionPixelSize(DimenIds.dashLength).toFloat(),
        context.resources.getDimensionPixelSize(DimenIds.gapLength).toFloat()
      ),
      0f
    )
    isAntiAlias = true
  }

  private val linePath: Path = Path()

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // The cast requires a LinearLayoutManager, so any other layout manager, or none, throws here.
    val layoutManager = parent.layoutManager as LinearLayoutManager
    parent.children.forEach { view ->
      if (0 != layoutManager.getPosition(view)) {
        // Without reset the path would keep the segments of earlier children, and each child would
        // redraw all of them.
        linePath.reset()
        linePath.moveTo(startInset.toFloat(), view.top.toFloat())
        // The line runs from x = startInset to parent.width - startInset. For example, a width of
        // 1080 with an inset of 48 gives x from 48 to 1032.
        linePath.lineTo(parent.width.toFloat() - startInset, view.top.toFloat())
        canvas.drawPath(linePath, dashPaint)
      }
    }
  }
}
