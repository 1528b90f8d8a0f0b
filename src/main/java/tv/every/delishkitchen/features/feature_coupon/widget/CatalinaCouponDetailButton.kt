/*
 * A two-state detail toggle that swaps only the background and the label between used and unused,
 * sharing those label strings with CatalinaCouponButton. Text colour is left as the layout defines
 * it.
 */
package tv.every.delishkitchen.features.feature_coupon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import tv.every.delishkitchen.features.feature_coupon.R
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCatalinaCouponDetailButtonBinding

class CatalinaCouponDetailButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Not applied at construction, so the layout's defaults show until setChecked runs.
     */
    private var checked: Boolean = false

    private val binding: LayoutCatalinaCouponDetailButtonBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_catalina_coupon_detail_button,
        this,
        true
    )

    /**
     * Each branch sets both the background and the text, so the view never mixes parts of the two
     * looks.
     */
    private fun updateView() {
        if (checked) {
            binding.layoutParent.setBackgroundResource(R.drawable.catalina_coupon_detail_background_checked)
            binding.entryText.text = context.getString(R.string.feature_coupon_catalina_coupon_used)
        } else {
            binding.layoutParent.setBackgroundResource(R.drawable.catalina_coupon_detail_background_unchecked)
            binding.entryText.text = context.getString(R.string.feature_coupon_catalina_coupon_unused)
        }
    }

    /**
     * Updates state and views through setChecked, then invalidate() requests a redraw.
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
