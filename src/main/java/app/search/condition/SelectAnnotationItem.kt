package app.search.condition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ChipBinding
import app.binding3.ChipScrollBinding
import app.res.DimenRes
import app.res.LayoutIds
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationDto

/**
 * The item id comes from the annotation's hashCode, so annotations that hash equal share an id.
 */
data class SelectAnnotationItem(
    private val listener: SelectionChangeListener,
    private val recipeAnnotation: RecipeAnnotationDto,
    private val selectedIds: List<Long>?
) : BindableItem<ChipScrollBinding>(
    recipeAnnotation.hashCode().toLong()
) {

    override fun getLayout() = LayoutIds.itemSelectAnnotation

    override fun initializeViewBinding(view: View) = ChipScrollBinding.bind(view)

    override fun bind(viewBinding: ChipScrollBinding, position: Int) {
        val context = viewBinding.root.context ?: return

        viewBinding.footerText.text = recipeAnnotation.name

        // Unless the annotation allows multiple picks, the group keeps at most one chip checked.
        viewBinding.chipGroup.isSingleSelection = !recipeAnnotation.canMultipleSelect

        recipeAnnotation.kinds.forEachIndexed { i, kind ->

            if (kind.isPremium) {
                // skip premium content
            } else {
                ChipBinding.inflate(LayoutInflater.from(context)).root.apply {
                    text = kind.name
                    // A null selectedIds means no chip starts checked.
                    isChecked = selectedIds?.contains(kind.id) ?: false
                    // The chip gets its layoutParams from the group here, so the margin cast below
                    // must come after this call.
                    viewBinding.chipGroup.addView(this)

                    // The listener is attached after isChecked is set, so restoring a saved
                    // selection does not report a change.
                    setOnCheckedChangeListener { _, isChecked ->
                        listener.onSelectionChanged(kind.id, isChecked)
                    }

                    // First and last are judged against the full kinds list, premium ones
                    // included.
                    val isFirst = i == 0
                    val isLast = i == recipeAnnotation.kinds.size - 1

                    // Only the end chips get the extra chipMargin on their outer side. A list of
                    // one kind gets both margins.
                    if (isFirst || isLast) {
                        val lp = layoutParams as ViewGroup.MarginLayoutParams
                        if (isFirst) {
                            lp.marginStart = context.resources.getDimension(DimenRes.chipMargin).toInt()
                        }
                        if (isLast) {
                            lp.marginEnd = context.resources.getDimension(DimenRes.chipMargin).toInt()
                        }
                        // Reassigning the params makes the margin change take effect.
                        layoutParams = lp
                    }
                }
            }
        }
    }
}
