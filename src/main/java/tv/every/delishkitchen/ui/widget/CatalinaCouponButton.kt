/*
 * A button that inflates its own layout and switches between two looks whenever checked is
 * assigned. Off shows the coupon icon and label on the off background. On hides both and shows a
 * check icon on the on background.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.bindView
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.font.FontIconView

class CatalinaCouponButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated here because the bindView properties refer to children of this
     * layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_catalina_coupon_button, this)
    }

    private val parentLayout: ConstraintLayout by bindView(R.id.parent_layout)
    private val couponIcon: FontIconView by bindView(R.id.coupon_icon)
    private val useText: TextView by bindView(R.id.use_text)
    private val checkedIcon: FontIconView by bindView(R.id.checked_icon)
    /**
     * The setter redraws on every assignment, even if the value is unchanged. Before the first
     * assignment, the look is whatever the layout file defines.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            updateState()
        }

    private fun updateState() {
        if (checked) {
            parentLayout.setBackgroundResource(R.drawable.bg_shopping_list_recipe_button_on)
            // INVISIBLE rather than GONE keeps the hidden views' space, so the button keeps its
            // size in both states.
            couponIcon.visibility = View.INVISIBLE
            useText.visibility = View.INVISIBLE
            checkedIcon.visibility = View.VISIBLE
        } else {
            parentLayout.setBackgroundResource(R.drawable.bg_shopping_list_recipe_button_off)
            couponIcon.visibility = View.VISIBLE
            useText.visibility = View.VISIBLE
            checkedIcon.visibility = View.INVISIBLE
        }
    }
}
