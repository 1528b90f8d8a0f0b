/*
 * A coach-mark view that inflates its layout into itself and has two setters: one moves its arrow
 * to the start or end of the row, the other shows styled text.
 */
package tv.every.delishkitchen.features.deals.ui

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import dealsbinding.ViewDealsCoachMarkBinding

class ViewDealsCoachMark
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    private val binding =
        ViewDealsCoachMarkBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    // Requires the arrow's params to be LinearLayout.LayoutParams; they are reassigned so the new
    // gravity takes effect, with true giving START and false giving END.
    fun setStartAligned(value: Boolean) {
        binding.arrow.layoutParams =
            (binding.arrow.layoutParams as LinearLayout.LayoutParams).apply {
                gravity =
                    if (value) {
                        Gravity.START
                    } else {
                        Gravity.END
                    }
            }
    }

    fun setText(text: Spanned) {
        binding.coachMarkText.text = text
    }
}
