/*
 * A coupon button with two jobs. Setting checked swaps its icon, label text and colors between a
 * gotten state and a use state. animateIn and animateOut slide it with the bottom_in and
 * bottom_out animations. Two flags, shared with the nested listeners, gate those calls: locked
 * rejects any call while an animation runs, and showing rejects calls in the direction already
 * taken. The listeners set both flags when an animation starts and ends, and they switch the
 * view's visibility.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import binding.bindView
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.font.FontIconView

class CatalinaCouponDetailButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_catalina_coupon_detail_button, this)
    }

    private val parentLayout: ConstraintLayout by bindView(R.id.parent_layout)
    private val couponIcon: FontIconView by bindView(R.id.coupon_icon)
    private val useText: TextView by bindView(R.id.use_text)
    // アニメーション中はtrue
    private var locked = false
    // 表示中はtrue
    private var showing = true
    /**
     * As in the simpler button, every assignment reapplies the look, and nothing is applied until
     * the first assignment.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            updateState()
        }

    private fun updateState() {
        if (checked) {
            parentLayout.setBackgroundResource(R.drawable.bg_shopping_list_recipe_button_on)
            couponIcon.text = context.getString(R.string.ic_check_2)
            couponIcon.setTextColor(ContextCompat.getColor(context, R.color.text_accent))
            useText.text = context.getString(R.string.coupon_detail_button_get)
            useText.setTextColor(ContextCompat.getColor(context, R.color.text_accent))
        } else {
            parentLayout.setBackgroundResource(R.drawable.bg_shopping_list_recipe_button_off)
            couponIcon.text = context.getString(R.string.ic_coupon2)
            couponIcon.setTextColor(ContextCompat.getColor(context, R.color.catalina_main_green))
            useText.text = context.getString(R.string.catalina_coupon_detail_use)
            useText.setTextColor(ContextCompat.getColor(context, R.color.catalina_main_green))
        }
    }

    /**
     * showing starts true, so animateIn does nothing until an animateOut has run.
     */
    fun animateIn() {
        if (locked) return
        if (showing) return
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_in)
            .also { it.setAnimationListener(AnimateInListener(this)) })
    }

    /**
     * For example, on a fresh button this passes both checks. The listener then sets locked and
     * clears showing, so a second animateOut is ignored.
     */
    fun animateOut() {
        if (locked) return
        if (!showing) return
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_out)
            .also { it.setAnimationListener(AnimateOutListener(this)) })
    }


    /**
     * A Kotlin nested class may write the outer class's private flags, which is how the listener
     * updates locked and showing on the button it holds.
     */
    class AnimateInListener(val parent: CatalinaCouponDetailButton): Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            parent.locked = false
            parent.showing = true
        }

        override fun onAnimationStart(animation: Animation) {
            parent.locked = true
            parent.showing = true
            // The button is made visible at the start so the slide-in is drawn even after an
            // earlier slide-out hid it.
            parent.visibility = View.VISIBLE
        }
    }

    class AnimateOutListener(val parent: CatalinaCouponDetailButton): Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            parent.locked = false
            parent.showing = false
            // The button is set invisible at the end so it stays hidden once the slide-out
            // finishes.
            parent.visibility = View.INVISIBLE
        }

        override fun onAnimationStart(animation: Animation) {
            // showing is cleared at the start. When locked is released at the end, the next
            // allowed call is animateIn.
            parent.locked = true
            parent.showing = false
        }
    }
}
