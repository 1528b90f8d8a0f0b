/*
 * A Groupie item that sets its root view's top margin and shows or hides an optional child view.
 * Both are driven by two flags fixed at construction. bind does all its work through
 * applyTopMargin.
 */
package app.ui.margin

import android.view.View
import android.view.ViewGroup
import app.binding.recipe.TopMarginItemBinding
import app.param.MarginDimens
import app.param.ResourceIds2
import com.xwray.groupie.viewbinding.BindableItem

class TopMarginItem(
  private val topMarginEnabled: Boolean = false,
  private val showVisibility: Boolean = false,
) : BindableItem<TopMarginItemBinding>() {

  override fun bind(viewBinding: TopMarginItemBinding, position: Int) {
    applyTopMargin(viewBinding, position)
  }

  fun applyTopMargin(viewBinding: TopMarginItemBinding, position: Int) = with(viewBinding) {
    val context = root.context
    // getDimension returns pixels as a float, and toInt truncates them. When the flag is off, the
    // margin is 0.
    val topMargin = if (topMarginEnabled) context.resources.getDimension(MarginDimens.topMargin).toInt() else 0
    // The cast requires the parent to supply MarginLayoutParams. setMargins also sets the start,
    // end and bottom margins to 0.
    root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
      setMargins(0, topMargin, 0, 0)
    }
    // GONE removes the view from layout, so it takes no space.
    optionalView.visibility = if (showVisibility) View.VISIBLE else View.GONE
  }

  override fun initializeViewBinding(view: View): TopMarginItemBinding = TopMarginItemBinding.bind(view)

  override fun getLayout(): Int = ResourceIds2.topMarginLayout
}
