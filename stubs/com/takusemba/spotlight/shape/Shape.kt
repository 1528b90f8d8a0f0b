// Stand-in for Spotlight (com.takusemba.spotlight), which no registry serves: the form of a lit hole.
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface Shape {
    val duration: Long
    val interpolator: TimeInterpolator

    /** Draws the hole centred on [point], grown to [value] (0..1) of its size. */
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
