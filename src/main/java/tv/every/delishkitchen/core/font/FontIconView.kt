/*
 * Displays a font icon as a TextView and can render its current text into a bitmap. At
 * construction it sets its typeface from a font path string resource. getBitmap gathers the text,
 * text color, size, typeface and background color. createTextBitmap draws them onto a bitmap
 * fitted to the text, and getBitMapDrawable wraps that result as a drawable.
 */
package tv.every.delishkitchen.core.font

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.TextView

import tv.every.delishkitchen.common.R

class FontIconView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : TextView(context, attrs, defStyle) {

  init {
    typeface = FontLoader.getTypeface(context, context.getString(R.string.font_path_delish))
  }

  fun getBitMapDrawable(): BitmapDrawable {
    return BitmapDrawable(this.resources, getBitmap())
  }

  fun getBitmap(): Bitmap {
    return createTextBitmap(text.toString(), currentTextColor, getBackgroundColor(), textSize, typeface)
  }

  private fun createTextBitmap(text: String, textColor: Int, backgroundColor: Int, textSize: Float, typeface: Typeface): Bitmap {
    val paint = Paint().apply {
      isAntiAlias = true
      setTypeface(typeface)
      color = textColor
      setTextSize(textSize)
    }
    val fontMetrics = paint.fontMetrics

    // Width is the measured text advance and height spans the font metrics from top to bottom.
    val bitmap = Bitmap.createBitmap(paint.measureText(text).toInt(), (fontMetrics.bottom + Math.abs(fontMetrics.top)).toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap).apply {
      drawColor(backgroundColor)
    }
    // Puts the midpoint of ascent and descent on the vertical center, e.g. height 40, ascent -30,
    // descent 10 gives baseline 20 + 10 = 30.
    canvas.drawText(text, 0f, bitmap.height / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2f, paint)

    return bitmap
  }

  private fun getBackgroundColor(): Int {
    // A set background is read as a ColorDrawable; with none, the transparent color resource is
    // used.
    return if (background != null) {
      (background as ColorDrawable).color
    } else {
      androidx.core.content.ContextCompat.getColor(context, R.color.background_transparent)
    }
  }

  override fun performClick(): Boolean {
    return super.performClick()
  }
}
