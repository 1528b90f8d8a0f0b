/*
 * Shows a recipe's cooking time, up to six nutrient rows and the nutrient-unit note. When any row
 * is locked, it also shows a premium button with terms and restore links. Both data and
 * paymentContext feed updateViews, which recomputes everything from the current recipe and does
 * nothing until data is non-null. The lock state is gathered while the child
 * RecipeDescNutrientItemView rows are bound, and it then drives the button, the click listeners
 * and the terms visibility.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import binder.ViewBinder
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.PaymentContext
import tv.every.delishkitchen.core.model.recipe.NutrientItemDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class RecipeDescNutrientUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val cookingInfoLayout: LinearLayout by ViewBinder.bindView(this, R.id.cooking_info_layout)
    private val cookingTimeText: TextView by ViewBinder.bindView(this, R.id.cooking_time_text)
    private val nutrientInfoLayout: LinearLayout by ViewBinder.bindView(this, R.id.nutrient_info_layout)
    private val nutrientUnitText: TextView by ViewBinder.bindView(this, R.id.nutrient_unit_text)
    /**
     * Exactly six row views exist, so nutrient items past the sixth are never shown.
     */
    private val nutrientItem: List<RecipeDescNutrientItemView> by ViewBinder.bindViews(
        this,
        R.id.nutrient_item1,
        R.id.nutrient_item2,
        R.id.nutrient_item3,
        R.id.nutrient_item4,
        R.id.nutrient_item5,
        R.id.nutrient_item6
    )
    private val recipeNutrientButtonLayout: LinearLayout by ViewBinder.bindView(this, R.id.recipe_nutrient_premium_button_layout)
    private val recipeNutrientPremiumButtonText: TextView by ViewBinder.bindView(this, R.id.recipe_nutrient_premium_button_text)
    private val termsLayout: LinearLayout by ViewBinder.bindView(this, R.id.terms_layout)
    private val subscriptionTerms: TextView by ViewBinder.bindView(this, R.id.subscription_terms)
    private val restoreButton: TextView by ViewBinder.bindView(this, R.id.restore_button)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recipe_desc_nutrient_unit_view, this)
    }

    var data: RecipeDto? = null
        set(value) {
            field = value
            updateViews()
        }

    /**
     * A null assignment is ignored, so once set, the payment context can be replaced but never
     * cleared.
     */
    var paymentContext: PaymentContext? = null
        set(value) {
            value ?: return

            field = value
            updateViews()
        }

    private fun updateViews() {
        val recipeDto: RecipeDto? = data

        // With data null, no view is touched, and whatever was shown for the previous recipe stays
        // on screen.
        if (recipeDto != null) {
            cookingTimeText.text = recipeDto.cookingTime

            val cookingInfoLayoutParams = cookingInfoLayout.layoutParams
            val recipeNutrient = recipeDto.nutrient
            val recipeNutrientItems: List<NutrientItemDto>? = recipeNutrient?.items

            // Rows are shown only when both the nutrient object and its item list are present. An
            // empty list still shows the section, with every row hidden.
            val isLocked: Boolean = if (recipeNutrient != null && recipeNutrientItems != null) {
                cookingInfoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The params are reassigned so that the width change triggers a new layout. The
                // cooking info fills the row when nutrients are shown and wraps its content
                // otherwise.
                cookingInfoLayout.layoutParams = cookingInfoLayoutParams
                nutrientInfoLayout.visibility = VISIBLE

                // Each row gets the item at its index, or null, which hides it; the fold becomes
                // true if any bound item is locked. For example, four items with the third locked
                // hide rows five and six and give true.
                nutrientItem.foldIndexed(false) { index, isLocked, item ->
                    item.data = recipeNutrientItems.getOrNull(index)
                    item.data?.isLocked == true || isLocked
                }
            } else {
                cookingInfoLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                cookingInfoLayout.layoutParams = cookingInfoLayoutParams
                nutrientInfoLayout.visibility = GONE

                false
            }

            val nutrientUnit = recipeDto.nutrientUnit
            if (nutrientUnit != null) {
                nutrientUnitText.visibility = VISIBLE
                nutrientUnitText.text =
                    context.resources.getString(R.string.recipe_nutrient_attention, nutrientUnit)
            } else {
                nutrientUnitText.visibility = GONE
            }

            // Only locked rows get a click listener; unlocked rows are cleared so that a listener
            // from an earlier recipe does not remain.
            if (isLocked) {
                recipeNutrientButtonLayout.visibility = VISIBLE
                recipeNutrientButtonLayout.setOnClickListener(NutrientButtonClickListener(this, recipeDto))
                nutrientItem.forEach {
                    val isItemLocked = it.data?.isLocked ?: false
                    if (isItemLocked) {
                        it.setOnClickListener(NutrientItemClickListener(this, recipeDto))
                    } else {
                        it.setOnClickListener(null)
                    }
                }
            } else {
                recipeNutrientButtonLayout.visibility = GONE
                nutrientItem.forEach { it.setOnClickListener(null) }
            }

            // Falls back to the default string when no payment context is set or it supplies no
            // text.
            recipeNutrientPremiumButtonText.text = paymentContext?.nutrientButtonText
                ?: context.getString(R.string.recipe_nutrient_premium_button)

            if (isLocked) {
                termsLayout.visibility = VISIBLE
                restoreButton.visibility = VISIBLE
                restoreButton.setOnClickListener(RestoreClickListener(recipeDto))
                subscriptionTerms.setOnClickListener(SubscriptionTermsClickListener)
            } else {
                termsLayout.visibility = GONE
                restoreButton.visibility = GONE
            }
        }
    }
}
