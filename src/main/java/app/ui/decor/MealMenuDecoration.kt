/*
 * Reserves a band of headerHeight pixels above header and tag rows and paints it with the header
 * color or gray. It also draws dashed lines between weekly menu rows. getItemOffsets makes the
 * space that onDraw fills, so both must use the same headerHeight and view-type ordinals. The
 * alternate flag makes every band use the header color. Without it, only a header at position 0
 * gets that color.
 */
package app.ui.decor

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
import app.mealmenu.ui.MealMenusAdapter.MealMenuViewType
import app.res.ColorIds
import app.res.DimenIds

class MealMenuDecoration(
  context: Context,
  private val alternate: Boolean
) : RecyclerView.ItemDecoration() {
  private val startInset: Int = context.resources.getDimensionPixelSize(DimenIds.startInset)
  private val dividerHeight: Int = context.resources.getDimensionPixelSize(DimenIds.strokeWidth)
  private val headerHeight: Int = context.resources.getDimensionPixelSize(DimenIds.headerHeight)

  private val headerPaint: Paint = Paint().apply {
    color = ContextCompat.getColor(context, ColorIds.headerColor)
    style = Paint.Style.FILL
    isAntiAlias = true
  }

  private val grayPaint: Paint = Paint().apply {
    // This gray is a fixed opaque value and is not read from resources like the other colors.
    color = Color.argb(255, 170, 170, 170)
    style = Paint.Style.FILL
    isAntiAlias = true
  }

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

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // View types are matched against MealMenuViewType ordinals, so the adapter must return those
    // ordinals as its view types. All other rows get no offset.
    val viewType = parent.layoutManager?.getItemViewType(view)
    when (viewType) {
      MealMenuViewType.WEEKLY_MEAL_MENUS_HEADER.ordinal,
      MealMenuViewType.MEAL_MENU_TAGS.ordinal -> outRect.set(0, headerHeight, 0, 0)
      else -> Unit
    }
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val layoutManager = parent.layoutManager as LinearLayoutManager
    parent.children.forEach { view ->
      val position = layoutManager.getPosition(view)
      val viewType = layoutManager.getItemViewType(view)
      when (viewType) {
        MealMenuViewType.WEEKLY_MEAL_MENUS.ordinal -> {
          // This reads the type of the row above, which is used to decide whether a divider
          // belongs here.
          val previousViewType = parent.adapter?.getItemViewType(position - 1)
          // A menu row gets a dashed line only when it is not at position 0 and the row above is
          // not a weekly header. So no divider appears directly under a header band.
          if ((previousViewType != MealMenuViewType.WEEKLY_MEAL_MENUS_HEADER.ordinal) && position != 0) {
            linePath.reset()
            linePath.moveTo(startInset.toFloat(), view.top.toFloat())
            linePath.lineTo(parent.width.toFloat() - startInset, view.top.toFloat())
            canvas.drawPath(linePath, dashPaint)
          }
        }
        MealMenuViewType.WEEKLY_MEAL_MENUS_HEADER.ordinal -> {
          // The rectangle runs from view.top - headerHeight to view.top across the full width,
          // which is exactly the top offset set in getItemOffsets. With headerHeight 24 and a
          // header whose top is at 100, it fills y from 76 to 100.
          canvas.drawRect(
            Rect(0, view.top - headerHeight, parent.width, view.top),
            if (position == 0 || alternate) headerPaint else grayPaint
          )
        }
        MealMenuViewType.MEAL_MENU_TAGS.ordinal -> {
          canvas.drawRect(
            Rect(0, view.top - headerHeight, parent.width, view.top),
            if (alternate) headerPaint else grayPaint
          )
        }
        else -> Unit
      }
    }
  }


}
