/*
 * Draws a horizontal divider of fixed height and colour under list items in a RecyclerView.
 * getItemOffsets reserves the divider's height below every item. onDraw then paints a filled
 * rectangle into that gap for each attached child except the last one.
 */
package app.healthcare.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.SpacingDimens

class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Subtracted only from the right edge; the divider starts at the parent's left.
     */
    private val horizontalInset = context.resources.getDimensionPixelSize(SpacingDimens.divider_right_inset)
    private val dividerHeight = context.resources.getDimensionPixelSize(SpacingDimens.divider_height)
    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(context, DrawableIds.divider_color)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Space is reserved under every item, including the last, even though no divider is drawn
        // there.
        outRect.bottom = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.left
        val right = parent.right - horizontalInset
        // No divider below the last child
        val childCount = parent.childCount - 1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin. For example, a child bottom
            // of 200 with margin 0 and a height of 2 gives a rectangle from 200 to 202.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            val rect = Rect(left, top, right, bottom)
            canvas.drawRect(rect, dividerPaint)
        }
    }
}
