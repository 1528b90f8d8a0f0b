/*
 * A coupon toggle with three looks (validating, used and unused), each set by background drawable,
 * label text and text colour. Two flags feed one updateView, in which underValidation outranks
 * checked. Callers can therefore set either flag in any order, and the shown state is recomputed
 * from both.
 */
package tv.every.delishkitchen.features.feature_coupon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import tv.every.delishkitchen.features.feature_coupon.R
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCatalinaCouponButtonBinding

class CatalinaCouponButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var checked: Boolean = false
    private var underValidation: Boolean = false

    private val binding: LayoutCatalinaCouponButtonBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_catalina_coupon_button,
        this,
        true
    )

    /**
     * Example: checked = true with underValidation = true shows the validating look; clearing
     * underValidation then shows the used look without touching checked.
     */
    private fun updateView() {
        if (underValidation) {
            binding.layoutParent.setBackgroundResource(R.drawable.catalina_coupon_background_validating)
            binding.useText.setTextColor(ContextCompat.getColor(context, R.color.catalina_coupon_text_primary))
            // getText returns a CharSequence, so any styling in the string resource is kept,
            // unlike with getString.
            binding.useText.text = context.getText(R.string.feature_coupon_catalina_coupon_under_validation)
        } else if (checked) {
            binding.layoutParent.setBackgroundResource(R.drawable.catalina_coupon_background_checked)
            binding.useText.setTextColor(ContextCompat.getColor(context, R.color.catalina_coupon_text_black))
            binding.useText.text = context.getText(R.string.feature_coupon_catalina_coupon_used)
        } else {
            binding.layoutParent.setBackgroundResource(R.drawable.catalina_coupon_background_unchecked)
            binding.useText.setTextColor(ContextCompat.getColor(context, R.color.catalina_coupon_text_black))
            binding.useText.text = context.getText(R.string.feature_coupon_catalina_coupon_unused)
        }
    }

    fun setCheckedAndRefresh(checked_: Boolean) {
        setChecked(checked_)
        invalidate()
    }

    /**
     * Same as setUnderValidation followed by invalidate(), which requests a redraw.
     */
    fun setUnderValidationAndRefresh(underValidation_: Boolean) {
        setUnderValidation(underValidation_)
        invalidate()
    }

    fun setChecked(checked_: Boolean) {
        checked = checked_
        updateView()
    }

    fun setUnderValidation(underValidation_: Boolean) {
        underValidation = underValidation_
        updateView()
    }
}
