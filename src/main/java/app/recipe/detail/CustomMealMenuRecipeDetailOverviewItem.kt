/*
 * Binds a description block: an optional headline above a body text, with the headline hidden when
 * blank and the body shown as empty text when null. Equality and hashing cover both nullable
 * strings.
 */
package app.recipe.detail

import android.view.View
import app.binding3.TwoLabelBinding
import app.res.LayoutIds
import com.xwray.groupie.viewbinding.BindableItem

class CustomMealMenuRecipeDetailOverviewItem constructor(
    private val headline: String?,
    private val body: String?
) : BindableItem<TwoLabelBinding>() {

    override fun bind(viewBinding: TwoLabelBinding, position: Int) {
        // Whitespace-only headlines count as blank, so labelSecond is GONE and takes no space;
        // VISIBLE is set again in the else branch for recycled views.
        if (headline.isNullOrBlank()) {
            viewBinding.labelSecond.visibility = View.GONE
        } else {
            viewBinding.labelSecond.text = headline
            viewBinding.labelSecond.visibility = View.VISIBLE
        }
        // A null body sets an empty string rather than leaving old text from a recycled view, and
        // the body label stays visible either way.
        viewBinding.labelFirst.text = body ?: ""
    }

    override fun initializeViewBinding(view: View): TwoLabelBinding {
        return TwoLabelBinding.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMealMenuRecipeDetailOverviewItem

        if (headline != other.headline) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        var result = headline?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun getLayout(): Int {
        return LayoutIds.item_description
    }
}
