/*
 * A custom ConstraintLayout that inflates its own layout and switches between a checked look and
 * an unchecked look by swapping background, label and text colour. Callers drive it through
 * setChecked or setCheckedAndRefresh.
 */
package tv.every.delishkitchen.features.feature_coupon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import tv.every.delishkitchen.features.feature_coupon.R
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutAddedShopButtonBinding

class AddShopButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Starts false, but updateView does not run at construction, so the inflated layout's own
     * defaults show until setChecked is first called.
     */
    private var checked: Boolean = false

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    private val binding: LayoutAddedShopButtonBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_added_shop_button,
        this,
        true
    )

    /**
     * Checked uses the primary text colour and the checked label; unchecked uses black and the
     * unchecked label.
     */
    private fun updateView() {
        if (checked) {
            binding.layoutParent.setBackgroundResource(R.drawable.add_shop_button_background_checked)
            binding.selectText.text = context.getString(R.string.feature_coupon_add_shop_button_checked)
            binding.selectText.setTextColor(ContextCompat.getColor(context, R.color.catalina_coupon_text_primary))
        } else {
            binding.layoutParent.setBackgroundResource(R.drawable.add_shop_button_background_unchecked)
            binding.selectText.text = context.getString(R.string.feature_coupon_add_shop_button_unchecked)
            binding.selectText.setTextColor(ContextCompat.getColor(context, R.color.catalina_coupon_text_black))
        }
    }

    /**
     * Same as setChecked, plus invalidate(), which requests a redraw of this view.
     */
    fun setCheckedAndRefresh(checked_: Boolean) {
        setChecked(checked_)
        invalidate()
    }

    fun setChecked(checked_: Boolean) {
        checked = checked_
        updateView()
    }
}
