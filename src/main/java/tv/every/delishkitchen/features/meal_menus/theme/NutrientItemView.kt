/*
 * Displays one nutrient as a row with an icon, a name and an amount. Assigning data stores the DTO
 * and redraws the row at once. The icon is chosen by matching the nutrient name against the
 * NutrientType labels. Null data hides the row with GONE.
 */
package tv.every.delishkitchen.features.meal_menus.theme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import tv.every.delishkitchen.core.model.recipe.NutrientItemDto
import tv.every.delishkitchen.features.meal_menus.BindingIds
import tv.every.delishkitchen.features.meal_menus.DrawableIds
import app.binding6.NutrientItemBinding
import tv.every.delishkitchen.features.meal_menus.nutrient.NutrientType

class NutrientItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view during
     * construction.
     */
    private val binding: NutrientItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), BindingIds.NUTRIENT_ITEM, this, true
        )

    private var nutrient: NutrientItemDto? = null

    /**
     * The setter redraws on every assignment, even when the same object is set again.
     */
    var data: NutrientItemDto?
        get() = nutrient
        set(value) {
            nutrient = value
            updateViews()
        }

    private fun updateViews() {
        nutrient?.run {
            // Visibility is restored here because an earlier null assignment may have set it to
            // GONE.
            visibility = View.VISIBLE
            binding.nutrientImage.setImageResource(
                when (this.name) {
                    NutrientType.CALORIE.label() -> DrawableIds.ICON_CALORIE
                    NutrientType.CARBOHYDRATE.label() -> DrawableIds.ICON_CARBOHYDRATE
                    NutrientType.LIPID.label() -> DrawableIds.ICON_LIPID
                    NutrientType.PROTEIN.label() -> DrawableIds.ICON_PROTEIN
                    NutrientType.SUGARINESS.label() -> DrawableIds.ICON_SUGARINESS
                    NutrientType.SALT.label() -> DrawableIds.ICON_SALT
                    else -> 0
                }
            )
            // Pads with full-width spaces to five characters. For example, a three-character name
            // gets two spaces appended, while names of five or more characters are left unchanged.
            binding.nutrientNameText.text = this.name.padEnd(5, '　')
            binding.nutrientAmountText.text = this.amount
        } ?: run {
            // GONE hides the row and also removes the space it took in its parent layout.
            visibility = View.GONE
        }
    }
}
