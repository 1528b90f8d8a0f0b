/*
 * Binds a two-line header row from a nullable subtitle and a required title into a TwoTextBinding
 * layout, hiding the subtitle line when it has no visible text; equality and hashing use both
 * strings.
 */
package app.recipe.detail

import android.view.View
import app.binding3.TwoTextBinding
import app.res.LayoutIds
import com.xwray.groupie.viewbinding.BindableItem

class CustomMealMenuRecipeDetailHeaderItem constructor(
    private val subtitle: String?,
    private val title: String
) : BindableItem<TwoTextBinding>() {

    override fun bind(viewBinding: TwoTextBinding, position: Int) {
        // A null, empty or whitespace-only subtitle collapses the first line with GONE so it takes
        // no space; the else branch sets VISIBLE again because a recycled view may have been
        // hidden by an earlier bind.
        if (subtitle.isNullOrBlank()) {
            viewBinding.firstText.visibility = View.GONE
        } else {
            viewBinding.firstText.text = subtitle
            viewBinding.firstText.visibility = View.VISIBLE
        }
        viewBinding.secondText.text = title
    }

    override fun initializeViewBinding(view: View): TwoTextBinding {
        return TwoTextBinding.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMealMenuRecipeDetailHeaderItem

        if (subtitle != other.subtitle) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null subtitle hashes as 0, and the two fields are combined with the 31 multiplier,
        // field for field as equals compares them.
        var result = subtitle?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        return result
    }

    override fun getLayout(): Int {
        return LayoutIds.item_header
    }
}
