// Stand-in for Spotlight (com.takusemba.spotlight), which no registry serves: one lit place of a tour, with its overlay view.
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.RoundedRectangle
import com.takusemba.spotlight.shape.Shape

class Target(val anchor: PointF, val shape: Shape, val overlay: View?) {

    class Builder {
        private var anchor = PointF(0f, 0f)
        private var shape: Shape = RoundedRectangle(100f, 100f, 0f)
        private var overlay: View? = null

        /** Lights the centre of this view, as it is placed in the window now. */
        fun setAnchor(view: View): Builder = apply {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            anchor = PointF(location[0] + view.width / 2f, location[1] + view.height / 2f)
        }

        fun setAnchor(x: Float, y: Float): Builder = apply { anchor = PointF(x, y) }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build() = Target(anchor, shape, overlay)
    }
}
