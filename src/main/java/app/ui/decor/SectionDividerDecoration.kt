/*
 * Gives rows whose view type is spacedItemLayout a top offset of headerHeight and fills a band of
 * that height below them. It also draws a dashed line under dashedItemLayout rows. View types are
 * compared with layout resource ids, so the adapter must report those ids as its view types. Rows
 * of any other type get neither an offset nor a drawing.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.res.DimenIds
import app.res.LayoutIds

class SectionDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
  private val startInset: Int = context.resources.getDimensionPixelSize(DimenIds.startInset)
  private val strokeWidth: Int = context.resources.getDimensionPixelSize(DimenIds.strokeWidth)
  private val headerHeight: Int = context.resources.getDimensionPixelSize(DimenIds.headerHeight)

  private val fillPaint: Paint = Paint().apply {
    color = ContextCompat.getColor(context, ColorIds.dividerColor)
    style = Paint.Style.FILL
    isAntiAlias = true
  }

  private val dashPaint: Paint = Paint().apply {
    color = ContextCompat.getColor(context, ColorIds.dividerColor)
    style = Paint.Style.STROKE
    // The this@ qualifier is needed because inside apply, a plain strokeWidth would refer to the
    // Paint's own property, not the class field.
    strokeWidth = this@SectionDividerDecoration.strokeWidth.toFloat()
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

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val viewType = parent.layoutManager?.getItemViewType(view)
    // Only spaced rows get an offset, and only on top; every other side stays 0.
    if (viewType == LayoutIds.spacedItemLayout) {
      outRect.set(0, headerHeight, 0, 0)
    }
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val layoutManager = parent.layoutManager as LinearLayoutManager
    // index counts attached children, not adapter positions. Here "last" means the last child laid
    // out on screen.
    parent.children.forEachIndexed { index, view ->
      val viewType = layoutManager.getItemViewType(view)
      when (viewType) {
        LayoutIds.dashedItemLayout -> {
          // The last attached child gets no dashed line, even when more items follow off-screen.
          if (index != parent.childCount - 1) {
            linePath.reset()
            // Unlike the other decorations, this line is drawn at the child's bottom edge rather
            // than its top.
            linePath.moveTo(startInset.toFloat(), view.bottom.toFloat())
            linePath.lineTo(parent.width.toFloat() - startInset, view.bottom.toFloat())
            canvas.drawPath(linePath, dashPaint)
          }
        }
        LayoutIds.spacedItemLayout -> {
          // The band runs from view.bottom down by headerHeight. For example, a bottom of 300 with
          // headerHeight 16 fills y from 300 to 316.
          canvas.drawRect(Rect(0, view.bottom, parent.width, view.bottom + headerHeight), fillPaint)
        }
      }
    }
  }
}
