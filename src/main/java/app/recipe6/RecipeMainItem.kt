/*
 * Fills the recipe's summary row. Three texts come straight from the recipe. The nutrient lines
 * are inflated into a container on every bind, one per nutrient. The item id is the recipe id,
 * which Groupie uses to tell items apart.
 */
package app.recipe6

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.PaymentContext
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * The recipe's cooking time, cost and calories, and one line per nutrient with its amount.
 */
class RecipeMainItem(
    private val recipe: RecipeDto,
    private val paymentContext: PaymentContext?
) : Item<GroupieViewHolder>(recipe.id) {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        itemView.findViewById<AppCompatTextView>(R.id.cooking_time_text_view)!!.text = recipe.cookingTime
        itemView.findViewById<AppCompatTextView>(R.id.cooking_cost_text_view)!!.text = recipe.cookingCost
        itemView.findViewById<AppCompatTextView>(R.id.calorie_text_view)!!.text = recipe.calorie
        val nutrients = itemView.findViewById<LinearLayout>(R.id.nutrients_layout)!!
        // Rebuilt on every bind, so a recycled view does not keep the rows of another recipe.
        nutrients.removeAllViews()
        // The inflater comes from the row's own context, so the nutrient lines take the row's
        // theme.
        val inflater = LayoutInflater.from(itemView.context)
        // A null nutrient or a null item list leaves the container empty. With three items, three
        // lines are inflated and added in list order.
        recipe.nutrient?.items?.forEach { nutrient ->
            val row = inflater.inflate(R.layout.view_recipe_ingredient, nutrients, false)
            row.findViewById<AppCompatTextView>(R.id.ingredient_name_text_view)!!.text = nutrient.displayName
            row.findViewById<AppCompatTextView>(R.id.ingredient_serving_text_view)!!.text = nutrient.amount
            nutrients.addView(row)
        }
    }

    override fun getLayout(): Int = R.layout.item_recipe_description_nutrient

    /**
     * Spans every column, so the nutrient block takes the full width of a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun isClickable(): Boolean = false
}
