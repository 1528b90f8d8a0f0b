/*
 * Draws a TextView's text with an outline. The stroke width, color and miter limit are read once
 * from XML attributes at construction and kept in read-only fields. Each onDraw pass paints the
 * text twice, first as a fill and then as a stroke in the outline color, and restores the paint
 * style and text color afterwards.
 */
package tv.every.delishkitchen.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import tv.every.delishkitchen.core.R

class OutlineStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    private val strokeWidth: Float
    private val strokeColor: Int
    private val strokeMiter: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.OutlineStrokeTextView)
        // Read as a whole pixel size. It defaults to 1px when the attribute is absent.
        strokeWidth = a.getDimensionPixelSize(R.styleable.OutlineStrokeTextView_strokeWidth, 1).toFloat()
        strokeColor = a.getColor(R.styleable.OutlineStrokeTextView_strokeColor, Color.BLACK)
        // Read as a dimension in pixels rather than a plain float, so the default miter limit is
        // 10.
        strokeMiter = a.getDimensionPixelSize(R.styleable.OutlineStrokeTextView_strokeMiter, 10).toFloat()
        a.recycle()
    }

    // Draws the text normally, then draws it again as a stroke in the outline color
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textColor = getCurrentTextColor()
        val paint = getPaint()
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.MITER
        paint.strokeMiter = strokeMiter
        // Swapping the text color makes the second super.onDraw paint the outline in strokeColor.
        setTextColor(strokeColor)
        paint.strokeWidth = strokeWidth
        super.onDraw(canvas)
        // Resetting to FILL and the saved color leaves the paint ready for the next pass, whose
        // first super.onDraw expects normal filled text.
        paint.style = Paint.Style.FILL
        setTextColor(textColor)
    }
}
