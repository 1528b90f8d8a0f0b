// Stand-in for Spotlight (com.takusemba.spotlight), which no registry serves: a coach-mark tour over the activity.
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Dims the window, lights one target at a time through a hole of its shape and shows the target's overlay view;
 * [next] moves to the following target, [finish] (or passing the last one) takes the tour away.
 */
class Spotlight private constructor(
    private val container: ViewGroup,
    private val view: SpotlightView,
    private val targets: List<Target>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val listener: OnSpotlightListener?
) {
    private var index = -1

    fun start() {
        if (view.parent != null) return
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
        listener?.onStarted()
        next()
    }

    /**
     * Switches to the next hole at once, while the library first shrinks the current target's hole
     * and only then grows the next one.
     */
    fun next() {
        if (view.parent == null) return
        index++
        if (index >= targets.size) {
            finish()
            return
        }
        view.show(targets[index])
    }

    fun show(index: Int) {
        if (view.parent == null || index !in targets.indices) return
        this.index = index
        view.show(targets[index])
    }

    /**
     * Takes the view away at once after cancelling any running fade, while the library fades the
     * spotlight out first and removes it only when that animation ends.
     */
    fun finish() {
        if (view.parent == null) return
        view.animate().cancel()
        view.removeAllViews()
        container.removeView(view)
        listener?.onEnded()
    }

    internal class SpotlightView(context: Context, private val backgroundColor: Int) : FrameLayout(context) {
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private var target: Target? = null
        private var value = 0f

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_HARDWARE, null)
        }

        fun show(target: Target) {
            removeAllViews()
            this.target = target
            target.overlay?.let { overlay ->
                (overlay.parent as? ViewGroup)?.removeView(overlay)
                addView(overlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = target.shape.duration
                interpolator = target.shape.interpolator
                addUpdateListener { value = it.animatedValue as Float; invalidate() }
                start()
            }
        }

        override fun dispatchDraw(canvas: Canvas) {
            canvas.drawColor(backgroundColor)
            target?.let { it.shape.draw(canvas, it.anchor, value, holePaint) }
            super.dispatchDraw(canvas)
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        private var backgroundColor = Color.argb(0x99, 0, 0, 0)
        private var listener: OnSpotlightListener? = null

        fun setTargets(vararg targets: Target): Builder = apply { this.targets = targets.toList() }

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets.toList() }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration }

        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }

        fun setBackgroundColorRes(@ColorRes colorRes: Int): Builder = apply { backgroundColor = ContextCompat.getColor(activity, colorRes) }

        fun setBackgroundColor(color: Int): Builder = apply { backgroundColor = color }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight {
            val container = activity.window.decorView as ViewGroup
            return Spotlight(container, SpotlightView(activity, backgroundColor), targets, duration, interpolator, listener)
        }
    }
}
