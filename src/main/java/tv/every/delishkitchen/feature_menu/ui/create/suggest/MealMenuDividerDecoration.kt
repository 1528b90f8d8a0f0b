/*
 * Reserves and paints a light-grey band under each RecyclerView row whose view type is the
 * action_button_item layout. getItemOffsets adds dividerHeight of bottom space to those rows only,
 * and onDraw fills exactly that space. Both methods use the same view-type test and the same
 * height, so the painted band matches the gap left between rows.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest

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
import kotlin.math.round
import resource.R
import util.ScreenUtils

class MealMenuDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * This is the screen density, the number of pixels per dp, used as the scale for the divider.
     */
    private val spacing: Float = ScreenUtils.getDensity(context)

    /**
     * The divider is 8 dp rounded to whole pixels. For example, a density of 2.75 gives 22.0,
     * which becomes 22 px.
     */
    private val dividerHeight = round(spacing * 8).toInt()

    private val paint: Paint = Paint().apply {
        color = Color.argb(255, 244, 244, 244)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The view type of an item is its layout id
        val viewType = parent.layoutManager?.getItemViewType(view)

        // Only the header row (action_button_item) reserve space below them; every other row gets no offset.
        if (viewType != R.layout.action_button_item) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the list uses any other kind of layout manager.
        val layoutManager = parent.layoutManager as LinearLayoutManager

        parent.children.forEach { child ->
            if (layoutManager.getItemViewType(child) == R.layout.action_button_item) {
                // onDraw runs before the children are drawn. The band spans the full list width
                // from the row's bottom edge down by dividerHeight, which is the space
                // getItemOffsets reserved.
                c.drawRect(
                    RectF(
                        0f,
                        child.bottom.toFloat(),
                        parent.width.toFloat(),
                        child.bottom.toFloat() + dividerHeight,
                    ),
                    paint,
                )
            }
        }
    }
}
