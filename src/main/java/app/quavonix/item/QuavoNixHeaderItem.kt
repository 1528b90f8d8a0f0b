/*
 * A Groupie row that heads a recipe's report list, filling two TextViews from the recipe and from
 * the reports summary.
 */
package app.quavonix.item

import android.widget.TextView
import app.resid.ItemViewTypes
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** The first row of a recipe's report list: the recipe's title, its average rating and report count. */
class QuavoNixHeaderItem(
    private val recipe: RecipeDto,
    private val cookingReports: CookingReportsDto
) : Item<GroupieViewHolder>() {
    /**
     * The layout comes from ItemViewTypes.WIDE_SPACING_ITEM and must contain both header
     * TextViews, or the !! in bind throws.
     */
    override fun getLayout(): Int = ItemViewTypes.WIDE_SPACING_ITEM

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val root = viewHolder.root
        root.findViewById<TextView>(R.id.quavo_nix_header_title)!!.text = recipe.title
        // rateAverage and totalReportCount fill the summary string's format arguments, in that
        // order.
        root.findViewById<TextView>(R.id.quavo_nix_header_summary)!!.text = root.context.getString(
            R.string.cooking_report_summary, cookingReports.rateAverage, cookingReports.totalReportCount)
    }
}
