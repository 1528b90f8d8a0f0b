/*
 * Draws a horizontal calorie bar in which a blue segment and a gray segment share a total layout
 * weight of 100, with the blue showing the day's total against the target. The bar layout is
 * inflated once and attached in init. Each updateBars call recomputes both weights and backgrounds
 * from the two values, writes the layout params back, and shows or hides the target separator.
 */
package tv.every.delishkitchen.features.healthcare.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding6.CalorieBarChartBinding
import app.resources.BackgroundIds

class HealthcareCalorieBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with no parent, so it has no layout params of its own until addView in init
     * attaches it.
     */
    private val binding = CalorieBarChartBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun updateBars(
        currentDailyTotalCalories: Float,
        targetCalories: Float,
        showTargetCalories: Boolean = true,
        colorChange: Boolean = false
    ) {
        // Inside a LinearLayout subclass, LayoutParams means LinearLayout.LayoutParams, so this
        // cast needs both bars to sit in a LinearLayout.
        val blueBarParams = binding.blueBar.layoutParams as LayoutParams
        val grayBarParams = binding.grayBar.layoutParams as LayoutParams

        val drawableColorId: Int
        val drawableListColorId: Int

        if (currentDailyTotalCalories > targetCalories) {
            // Over target, the blue share is the target's fraction of the total. For example, 2500
            // against 2000 gives a weight of 80, and the gray weight is 0.
            blueBarParams.weight = (targetCalories / currentDailyTotalCalories) * 100
            drawableColorId = BackgroundIds.calorieBarOver
            grayBarParams.weight = 0f
            drawableListColorId = BackgroundIds.calorieRemainderBar
        } else if (currentDailyTotalCalories == targetCalories) {
            // Equal values, including 0 against 0, fill the blue bar fully.
            blueBarParams.weight = 100f
            drawableColorId = BackgroundIds.calorieBar
            grayBarParams.weight = 0f
            drawableListColorId = BackgroundIds.calorieRemainderBar
        } else {
            // Under target, 1500 against 2000 gives a blue weight of 75 and a gray weight of 25,
            // which is the remainder up to 100.
            blueBarParams.weight = (currentDailyTotalCalories / targetCalories) * 100
            drawableColorId = BackgroundIds.calorieBar
            grayBarParams.weight = 100f - blueBarParams.weight
            // colorChange only affects this under-target case.
            drawableListColorId =
                if (colorChange) {
                    BackgroundIds.calorieRemainderBarAlternate
                } else {
                    BackgroundIds.calorieRemainderBar
                }
        }

        // Assigning the params back requests a new layout, which changing the weight fields alone
        // does not do.
        binding.blueBar.layoutParams = blueBarParams
        binding.blueBar.background = ContextCompat.getDrawable(context, drawableColorId)
        binding.grayBar.layoutParams = grayBarParams
        binding.grayBar.background = ContextCompat.getDrawable(context, drawableListColorId)
        binding.separator.visibility = if (showTargetCalories) View.VISIBLE else View.GONE
    }
}
