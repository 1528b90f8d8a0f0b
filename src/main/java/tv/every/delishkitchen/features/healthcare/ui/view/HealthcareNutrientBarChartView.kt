/*
 * Shows a single nutrient bar in the same bar layout as the calorie chart, but only the blue
 * segment is changed. The bar's width shrinks only when the sum exceeds the target, and its
 * background marks whether the sum is under, at or over the target.
 */
package tv.every.delishkitchen.features.healthcare.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding6.CalorieBarChartBinding
import app.resources.BackgroundIds

class HealthcareNutrientBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = CalorieBarChartBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun updateBars(
        currentSum: Float,
        target: Float
    ) {
        val blueBarParams = binding.blueBar.layoutParams as LayoutParams

        val drawableColorId: Int

        if (currentSum > target) {
            // For example, 150 against 100 gives a weight of about 66.7.
            blueBarParams.weight = (target / currentSum) * 100
            drawableColorId = BackgroundIds.nutrientBarOver
        } else if (currentSum == target) {
            blueBarParams.weight = 100f
            drawableColorId = BackgroundIds.nutrientBarReached
        } else {
            // Under the target the bar stays at full weight, so only the background tells this
            // case apart from the reached one.
            blueBarParams.weight = 100f
            drawableColorId = BackgroundIds.nutrientBarUnder
        }

        binding.blueBar.layoutParams = blueBarParams
        binding.blueBar.background = ContextCompat.getDrawable(context, drawableColorId)
    }
}
