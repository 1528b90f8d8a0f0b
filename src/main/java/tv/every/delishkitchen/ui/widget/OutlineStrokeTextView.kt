/*
 * Draws text with an outline. onDraw first paints the text normally, then switches the shared
 * Paint to stroke mode with the configured width, miter and color and paints the text again on
 * top. Afterwards it restores the fill style and the original text color. The stroke settings come
 * from styled attributes read once at construction.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import tv.every.delishkitchen.R

class OutlineStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private val strokeWidth: Float
    private val strokeColor: Int
    private val strokeMiter: Float

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.OutlineStrokeTextView)) {
            // Defaults apply when an attribute is absent: a 1 px stroke width, black stroke color,
            // and a miter of 10 px converted to float.
            strokeWidth = getDimensionPixelSize(3, 1).toFloat()
            strokeColor = getColor(1, Color.BLACK)
            strokeMiter = getDimensionPixelSize(2, 10).toFloat()
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val color = currentTextColor
        with(getPaint()) {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.MITER
            strokeMiter = this@OutlineStrokeTextView.strokeMiter
            // This sets the paint color that the second, stroked pass uses. The saved color is put
            // back after drawing.
            this@OutlineStrokeTextView.setTextColor(strokeColor)
            strokeWidth = this@OutlineStrokeTextView.strokeWidth
            super.onDraw(canvas)
            // The style goes back to FILL so the next frame's first pass draws solid text again.
            this.style = Paint.Style.FILL
        }
        setTextColor(color)
    }
}
