package app.image

import android.view.View
import android.view.ViewGroup

/**
 * Throws ClassCastException unless the layout params are MarginLayoutParams. toInt truncates, so
 * 12.9f gives 12.
 */
fun View.setBottomMargin(offset: Float) {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        bottomMargin = offset.toInt()
    }
}
