/*
 * Clips the drawing of child views to a rounded rectangle. The corner radius comes from the first
 * RoundClipLayout attribute or from the radius property. The clip path is rebuilt whenever the
 * radius or the view size changes, and it is applied in dispatchDraw.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import tv.every.delishkitchen.R

class RoundClipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val clipBounds = RectF()

    /**
     * The value is in pixels; assigning the current value returns early, with no rebuild or
     * redraw.
     */
    var radius = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            this.updateClipPath()
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundClipLayout, defStyleAttr, 0).apply {
            // 最初の属性を角丸の半径として読む
            radius = getDimensionPixelSize(0, 0)
            recycle()
        }
    }

    private fun updateClipPath() {
        clipPath.reset()
        clipPath.addRoundRect(clipBounds, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        clipPath.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Saving and restoring around the clip keeps it from affecting anything drawn on this
        // canvas afterwards.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds stay empty until the first size change, so the path built when init sets the
        // radius only fits the view after this rebuild.
        clipBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updateClipPath()
    }
}
