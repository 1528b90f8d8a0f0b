/*
 * Renders one nutrient row from a NutrientItemDto. Assigning data re-runs updateViews, which hides
 * the whole row for null and otherwise fills in the icon, the padded name and the amount. The
 * locked flag switches between two states: the amount in primary colours, or a lock icon with the
 * name and icon greyed to the secondary colour.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import binder.ViewBinder
import tv.every.delishkitchen.R
import tv.every.delishkitchen.common.type.NutrientType
import tv.every.delishkitchen.core.font.FontIconView
import tv.every.delishkitchen.core.model.recipe.NutrientItemDto

class RecipeDescNutrientItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val nutrientItemIcon: FontIconView by ViewBinder.bindView(this, R.id.nutrient_item_icon)
    private val nutrientNameText: TextView by ViewBinder.bindView(this, R.id.nutrient_name_text)
    private val nutrientAmountText: TextView by ViewBinder.bindView(this, R.id.nutrient_amount_text)
    private val nutrientLockIcon: FontIconView by ViewBinder.bindView(this, R.id.nutrient_lock_icon)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recipe_desc_nutrient_item_view, this)
    }

    private fun updateViews() {
        val nutrientItemDto = data
        if (nutrientItemDto != null) {
            visibility = VISIBLE

            // The icon is chosen by comparing the raw name with each NutrientType string value.
            // Any other name gives an empty icon, and the row is still shown.
            nutrientItemIcon.text = when (nutrientItemDto.name) {
                NutrientType.CALORIE.toStringValue() -> context.getString(R.string.ic_font_calorie)
                NutrientType.CARBOHYDRATE.toStringValue() -> context.getString(R.string.ic_bread)
                NutrientType.LIPID.toStringValue() -> context.getString(R.string.ic_oil)
                NutrientType.PROTEIN.toStringValue() -> context.getString(R.string.ic_egg)
                NutrientType.SUGARINESS.toStringValue() -> context.getString(R.string.ic_candy)
                NutrientType.SALT.toStringValue() -> context.getString(R.string.ic_salt)
                else -> ""
            }
            // 名前を全角スペースで5文字に揃える
            nutrientNameText.text = nutrientItemDto.name.padEnd(5, '　')
            // The amount is written even for a locked item; only its visibility changes below.
            nutrientAmountText.text = nutrientItemDto.amount

            // Both branches set every visibility and colour because the same view is rebound
            // whenever data changes, so a row that was locked before must be fully restored.
            if (nutrientItemDto.isLocked) {
                nutrientAmountText.visibility = GONE
                nutrientLockIcon.visibility = VISIBLE
                nutrientItemIcon.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                nutrientNameText.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            } else {
                nutrientAmountText.visibility = VISIBLE
                nutrientLockIcon.visibility = GONE
                nutrientItemIcon.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                nutrientNameText.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            }
        } else {
            visibility = GONE
        }
    }

    /**
     * Setting this, including to null, redraws the row at once; there is no separate bind call.
     */
    var data: NutrientItemDto? = null
        set(value) {
            field = value
            updateViews()
        }
}
